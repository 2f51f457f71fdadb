/*
 * Part of the stand-in backend (see StubServer): the variants of a hawker's order. Orders for a
 * reopened past date (the same calls as the daily order with that date), the hawkers with an order
 * today, their orders grouped by payment, and cancelling them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

final class OrderVariantRoutes {

    private OrderVariantRoutes() {
    }

    static void register(StubServer s) {
        // The depot's dates reopened for orders (reopenings) that are still open, oldest first.
        s.route("depot/reopenDeoptDate", r -> {
            JsonArray data = new JsonArray();
            List<JsonObject> reopenings = s.where("reopenings", "depot_id", r.get("DepotId"));
            reopenings.sort((a, b) -> text(a, "date").compareTo(text(b, "date")));
            for (JsonObject reopening : reopenings) {
                if (!isReopened(s, r.get("DepotId"), text(reopening, "date"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("REOPENID", text(reopening, "id"));
                row.addProperty("REOPENDATE", text(reopening, "date"));
                row.addProperty("REOPENTIME", text(reopening, "open_time"));
                row.addProperty("REENDTIME", text(reopening, "end_time"));
                data.add(row);
            }
            return ok(data.size() + " reopened dates", data);
        });

        // The daily order's calls for a reopened date: the depot's day and hawkers, editions (base
        // of that date's week day), prices and the supply, each refused for a date not reopened.
        dateWise(s, "depot/dateWiseCopy", "depot/dateWiseCopy", "DepotId", "date");
        dateWise(s, "pricing/dateWiseEdtn", "pricing/edtnCommInseCombineRate", "depotId", "date");
        dateWise(s, "pricing/datewiseRate", "pricing/calculateRate", "depotId", "date");
        dateWise(s, "user/dateWiseaddsupplyCopy", "user/addsupplyCopy", "DEPOT_ID", "DATE");

        // The depot's hawkers with an order today (supplies not cancelled).
        s.route("depot/depotOrderHawker", r -> {
            JsonObject depot = DepotRoutes.depotOf(s, r);
            if (depot == null) return fail("Depot not found");
            JsonArray data = new JsonArray();
            for (JsonElement h : DepotRoutes.hawkers(s, text(depot, "id"))) {
                if (!todaysSupplies(s, text(h.getAsJsonObject(), "HawkerId")).isEmpty()) data.add(h);
            }
            JsonObject reply = new JsonObject();
            reply.add("depotAllHawker", data);
            return ok("Hawkers with an order today", reply);
        });

        // The hawker's orders today: one group per payment, its supply rows and their sums.
        s.route("pricing/editFatchData", r -> {
            Map<String, List<JsonObject>> orders = new LinkedHashMap<>();
            for (JsonObject supply : todaysSupplies(s, r.get("HawkerID"))) {
                orders.computeIfAbsent(text(supply, "payment_id"), k -> new ArrayList<>()).add(supply);
            }
            if (orders.isEmpty()) return fail("No order found");
            JsonArray data = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> order : orders.entrySet()) {
                JsonArray rows = new JsonArray();
                int copies = 0, exchange = 0;
                BigDecimal gross = BigDecimal.ZERO, net = BigDecimal.ZERO;
                for (JsonObject supply : order.getValue()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("ORDERID", order.getKey());
                    row.addProperty("EDTN", text(supply, "edtn_code"));
                    row.addProperty("HAWKERID", text(supply, "hawker_id"));
                    row.addProperty("SUPPLYID", text(supply, "id"));
                    row.addProperty("SUPLCOPIES", text(supply, "copies"));
                    row.addProperty("EXCHANGECOPIES", text(supply, "exchange"));
                    row.addProperty("GROSSAMOUNT", text(supply, "gross_amount"));
                    row.addProperty("TOTALAMOUNT", text(supply, "net_amount"));
                    rows.add(row);
                    copies += supply.get("copies").getAsInt();
                    exchange += supply.get("exchange").getAsInt();
                    gross = gross.add(OrderRoutes.amount(text(supply, "gross_amount")));
                    net = net.add(OrderRoutes.amount(text(supply, "net_amount")));
                }
                JsonObject sum = new JsonObject();
                sum.addProperty("SUMSUPPLYCOPY", String.valueOf(copies));
                sum.addProperty("SUMEXCHANGECOPY", String.valueOf(exchange));
                sum.addProperty("SUMGROSSAMOUNT", OrderRoutes.money(gross));
                sum.addProperty("SUMTOTALAMOUNT", OrderRoutes.money(net));
                JsonObject group = new JsonObject();
                group.addProperty("ORDER_ID", order.getKey());
                group.add("ORDER", rows);
                group.add("ORDERSUM", sum);
                data.add(group);
            }
            return ok("Orders", data);
        });

        // Cancels the hawker's order of today that ORDER_ID names: its supply rows and payment get
        // "cancelled" with the user who cancelled them.
        s.route("pricing/canclledOrder", r -> {
            List<JsonObject> supplies = todaysSupplies(s, r.get("HawkerId"));
            supplies.removeIf(supply -> !String.valueOf(text(supply, "payment_id")).equals(r.get("ORDER_ID")));
            if (supplies.isEmpty()) return fail("No order to cancel");
            for (JsonObject supply : supplies) {
                supply.addProperty("cancelled", r.get("USER_ID"));
                JsonObject payment = s.find("payments", "id", text(supply, "payment_id"));
                if (payment != null) payment.addProperty("cancelled", r.get("USER_ID"));
            }
            return ok("Order cancelled", null);
        });
    }

    /** Serves a date-wise path as the daily call it varies, for a reopened date of the depot. */
    private static void dateWise(StubServer s, String path, String dailyPath, String depotField, String dateField) {
        StubServer.Route daily = s.route(dailyPath);
        s.route(path, r -> {
            String date = r.get(dateField);
            if (date == null || !isReopened(s, r.get(depotField), date)) {
                return fail("Date " + date + " is not reopened for orders");
            }
            return daily.handle(r);
        });
    }

    /** A past date of the depot reopened for orders (reopenings) is open until its end time. */
    static boolean isReopened(StubServer s, String depotId, String date) {
        for (JsonObject reopening : s.where("reopenings", "depot_id", depotId)) {
            if (date.equals(text(reopening, "date"))) {
                return LocalTime.now().isBefore(LocalTime.parse(text(reopening, "end_time")));
            }
        }
        return false;
    }

    /** The hawker's supply rows of today that are not cancelled. */
    private static List<JsonObject> todaysSupplies(StubServer s, String hawkerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject supply : s.where("supplies", "hawker_id", hawkerId)) {
            if (StubServer.today().equals(text(supply, "date")) && !supply.has("cancelled")) out.add(supply);
        }
        return out;
    }
}
