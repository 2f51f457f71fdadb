/*
 * Part of the stand-in backend (see StubServer): the depot's money and day end. The cash tally
 * against the day's payments, the close summary per edition (whose submit closes the depot's day),
 * the hawkers absent today, the cash and credit reports, and the hawkers' outstanding credit; all
 * read from the supplies and payments that OrderRoutes stores.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.OrderRoutes.money;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

final class DayEndRoutes {

    /** Payment modes (a payment's mode, its supplies' copy_type) as PaymentActivity sends them. */
    private static final List<String> CASH = Arrays.asList("1");
    private static final List<String> CREDIT = Arrays.asList("2", "3");
    private static final List<String> ALL = Arrays.asList("1", "2", "3");
    /** The copy type SamplingCopy sends for sample copies. */
    private static final String SAMPLE = "4";
    /** The counts and amounts of a cash tally, as PaymentTallyActivity sends and reads them. */
    private static final String[] TALLY = {"two_thousand", "five_hundred", "two_hundred", "one_hundred", "fifty",
            "twenty", "ten", "five", "two", "one", "cpn5", "cpn10", "cpn15", "cpn20", "cpn25", "imprest_money",
            "complimentriy", "scheme_coupon", "wallet_amount"};

    private DayEndRoutes() {
    }

    static void register(StubServer s) {
        // The day's cash, coupon and wallet taken, in whole rupees (the tally counts notes and
        // coins, and the app reads these with Long.parseLong), and the day's last stored tally.
        s.route("pricing/checkCashTally", r -> {
            if (s.find("depots", "id", r.get("depot_id")) == null) return fail("Depot not found");
            List<JsonObject> payments = payments(s, r.get("depot_id"), r.get("date"), ALL);
            JsonObject cash = new JsonObject();
            cash.addProperty("CASHAMOUNT", rupees(sum(payments, "cash")));
            cash.addProperty("COUPONAMOUNT", rupees(sum(payments, "coupon")));
            cash.addProperty("WALLETAMOUNT", rupees(sum(payments, "wallet")));
            JsonObject data = new JsonObject();
            data.add("CashSummary", cash);
            JsonObject last = null;
            for (JsonObject tally : s.where("cashTallies", "depot_id", r.get("depot_id"))) {
                if (tally.get("date").getAsString().equals(r.get("date"))) last = tally;
            }
            if (last != null) data.add("AmountSummary", last);
            return ok(last != null ? "Cash tally of the day" : "No cash tally yet today", data);
        });

        s.route("pricing/cashTally", r -> {
            if (s.find("depots", "id", r.get("depot_id")) == null) return fail("Depot not found");
            JsonObject tally = new JsonObject();
            tally.addProperty("depot_id", r.get("depot_id"));
            tally.addProperty("user_id", r.get("user_id"));
            tally.addProperty("created_by", r.get("user_id"));
            tally.addProperty("date", StubServer.today());
            for (String field : TALLY) tally.addProperty(field, r.get(field));
            s.insert("cashTallies", tally);
            return ok("Cash tally saved", null);
        });

        // The day's amounts and, per edition of the depot's unit: the depot's copies (its hawkers'
        // base copies of the week day), the copies sold (the day's supplies), their exchange
        // copies, the balance (as depotInfo counts it), and the close counts stored for it.
        s.route("depot/depotSummery", r -> {
            JsonObject depot = s.find("depots", "id", r.get("depot_id"));
            if (depot == null) return fail("Depot not found");
            String depotId = text(depot, "id");
            String date = StubServer.today();
            List<JsonObject> payments = payments(s, depotId, date, ALL);
            JsonObject info = new JsonObject();
            info.addProperty("cashAmount", money(sum(payments, "cash")));
            info.addProperty("couponAmount", money(sum(payments, "coupon")));
            info.addProperty("creditAmount", money(sum(payments, "credit")));
            info.addProperty("walletAmount", money(sum(payments, "wallet")));
            JsonArray rows = new JsonArray();
            for (JsonObject edition : s.where("editions", "unit_id", text(depot, "unit_id"))) {
                String code = text(edition, "code");
                int total = 0, sold = 0, exchange = 0;
                for (JsonObject h : s.where("hawkers", "depot_id", depotId)) {
                    total += DepotRoutes.baseCopy(s, text(h, "id"), code, DepotRoutes.day(date));
                }
                for (JsonObject supply : supplies(s, depotId, date)) {
                    if (code.equals(text(supply, "edtn_code"))) {
                        sold += supply.get("copies").getAsInt();
                        exchange += supply.get("exchange").getAsInt();
                    }
                }
                JsonObject closed = null;
                for (JsonObject c : s.where("depotSummaries", "depot_id", depotId)) {
                    if (date.equals(text(c, "date")) && code.equals(text(c, "edtn_code"))) closed = c;
                }
                JsonObject row = new JsonObject();
                row.addProperty("PUBLCODE", text(edition, "publ_code"));
                row.addProperty("PUBLNAME", text(s.find("publications", "code", text(edition, "publ_code")), "name"));
                row.addProperty("EDTNCODE", code);
                row.addProperty("EDTNNAME", text(edition, "name"));
                row.addProperty("TOTALCOPIES", String.valueOf(total));
                row.addProperty("NPS", String.valueOf(sold));
                row.addProperty("EXCHANGECOPIES", String.valueOf(exchange));
                row.addProperty("BALANCECOPIES", String.valueOf(total - sold));
                row.addProperty("BNR", closed != null ? text(closed, "bnr") : "0");
                row.addProperty("SHORT", closed != null ? text(closed, "short") : "0");
                row.addProperty("TORN", closed != null ? text(closed, "torn") : "0");
                row.addProperty("UNSOLD", closed != null ? text(closed, "unsold") : "0");
                rows.add(row);
            }
            info.add("PubliCationData", rows);
            JsonObject data = new JsonObject();
            data.add("DepotCopyInfo", info);
            return ok("Depot summary", data);
        });

        // The close counts per edition (each row is the summary's own row with the counts typed),
        // then the depot's day is closed.
        s.route("depot/depotSummeryDetails", r -> {
            JsonObject depot = s.find("depots", "id", r.get("depotID"));
            if (depot == null) return fail("Depot not found");
            if (!DepotRoutes.isOpen(s, depot)) return fail("Depot is already closed");
            String date = StubServer.today();
            for (JsonElement e : JsonParser.parseString(r.get("data")).getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("date", date);
                row.addProperty("depot_id", text(depot, "id"));
                row.addProperty("user_id", r.get("userId"));
                row.addProperty("edtn_code", text(sent, "EDTNCODE"));
                row.addProperty("balance", text(sent, "BALANCECOPIES"));
                for (String count : new String[]{"bnr", "short", "torn", "unsold", "edtn"}) {
                    row.addProperty(count, text(sent, count));
                }
                s.insert("depotSummaries", row);
            }
            JsonObject closing = new JsonObject();
            closing.addProperty("depot_id", text(depot, "id"));
            closing.addProperty("date", date);
            closing.addProperty("user_id", r.get("userId"));
            s.insert("depotClosings", closing);
            return ok("Depot closed for the day", null);
        });

        s.route("depot/absentHawkerListWithReason", r -> {
            JsonObject depot = s.find("depots", "id", r.get("depot_id"));
            if (depot == null) return fail("Depot not found");
            JsonArray data = new JsonArray();
            for (JsonObject absence : s.where("absences", "depot_id", text(depot, "id"))) {
                if (!text(absence, "date").equals(r.get("date"))) continue;
                JsonObject hawker = s.find("hawkers", "id", text(absence, "hawker_id"));
                JsonObject row = new JsonObject();
                row.addProperty("hawker_id", text(hawker, "id"));
                row.addProperty("HAWKERCODE", text(hawker, "code"));
                row.addProperty("HAWKERNAME", DepotRoutes.name(hawker));
                row.addProperty("depot_id", text(depot, "id"));
                row.addProperty("unit_id", text(depot, "unit_id"));
                row.addProperty("reductionName", text(s.find("reasons", "id", text(absence, "reason_id")), "reduction_reason"));
                data.add(row);
            }
            return ok(data.isEmpty() ? "No hawker is marked absent today" : "Absent hawkers", data);
        });

        // The depot's hawkers with no order on the date and not yet marked absent.
        s.route("depot/absentHawkerList", r -> {
            String depotId = r.get("depot_id");
            if (s.find("depots", "id", depotId) == null) return fail("Depot not found");
            JsonArray data = new JsonArray();
            for (JsonObject hawker : s.where("hawkers", "depot_id", depotId)) {
                if (hasOrder(s, depotId, text(hawker, "id"), r.get("date")) || absent(s, text(hawker, "id"), r.get("date"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("hawker_id", text(hawker, "id"));
                row.addProperty("HAWKERCODE", text(hawker, "code"));
                row.addProperty("HAWKERNAME", DepotRoutes.name(hawker));
                data.add(row);
            }
            return ok("Hawkers without an order", data);
        });

        s.route("depot/absentHawkerAdd", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("hawker_id"));
            if (hawker == null || !text(hawker, "depot_id").equals(r.get("depot_id"))) return fail("Hawker not found");
            if (!OrderRoutes.isReason(s, r.get("reason_id"), "absentReason")) return fail("Please select reason");
            if (absent(s, text(hawker, "id"), r.get("date"))) return fail("Hawker is already marked absent");
            JsonObject absence = new JsonObject();
            absence.addProperty("date", r.get("date"));
            absence.addProperty("depot_id", r.get("depot_id"));
            absence.addProperty("hawker_id", text(hawker, "id"));
            absence.addProperty("reason_id", r.get("reason_id"));
            absence.addProperty("user_id", r.get("user_id"));
            s.insert("absences", absence);
            return ok("Hawker marked absent", null);
        });

        s.route("depot/depotHawkerCashCopies", r -> report(s, r.get("DepotId"), CASH, true));
        s.route("depot/depotHawkerCreditCopies", r -> report(s, r.get("DepotId"), CREDIT, false));

        // Per hawker of the depot with credit (credit or MUR) orders: what those orders came to
        // and what was received for them.
        s.route("depot/deptOutstanding", r -> {
            if (s.find("depots", "id", r.get("DepotId")) == null) return fail("Depot not found");
            Map<String, BigDecimal[]> perHawker = new LinkedHashMap<>();
            for (JsonObject payment : payments(s, r.get("DepotId"), null, CREDIT)) {
                BigDecimal[] sums = perHawker.computeIfAbsent(text(payment, "hawker_id"),
                        k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                sums[0] = sums[0].add(owed(s, payment));
                sums[1] = sums[1].add(received(payment));
            }
            BigDecimal total = BigDecimal.ZERO, received = BigDecimal.ZERO;
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, BigDecimal[]> e : perHawker.entrySet()) {
                JsonObject hawker = s.find("hawkers", "id", e.getKey());
                JsonObject row = new JsonObject();
                row.addProperty("HAWKERID", text(hawker, "id"));
                row.addProperty("HAWKERNAME", DepotRoutes.name(hawker));
                row.addProperty("HAWKERCODE", text(hawker, "code"));
                row.addProperty("RECIVEDAMOUNT", money(e.getValue()[1]));
                row.addProperty("TOTALAMOUNT", money(e.getValue()[0]));
                rows.add(row);
                total = total.add(e.getValue()[0]);
                received = received.add(e.getValue()[1]);
            }
            JsonObject data = new JsonObject();
            data.addProperty("CASHAMOUNT", money(received));
            data.addProperty("CREDITAMOUNT", money(total.subtract(received)));
            data.addProperty("TOTALAMOUNT", money(total));
            data.add("HawkerDetails", rows);
            return ok("Depot outstanding", data);
        });

        // The hawker's credit orders, one row per payment.
        s.route("hawker/HawkerOutStanding", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("HawkerId"));
            if (hawker == null) return fail("Hawker not found");
            JsonArray rows = new JsonArray();
            for (JsonObject payment : s.where("payments", "hawker_id", text(hawker, "id"))) {
                if (!CREDIT.contains(text(payment, "mode")) || payment.has("cancelled")) continue;
                JsonObject row = new JsonObject();
                row.addProperty("HAWKERID", text(hawker, "id"));
                row.addProperty("HAWKERCODE", text(hawker, "code"));
                row.addProperty("HAWKERNAME", DepotRoutes.name(hawker));
                row.addProperty("PAYMENTDATE", text(payment, "date"));
                row.addProperty("TOTALAMOUNT", money(owed(s, payment)));
                row.addProperty("CASHAMOUNT", text(payment, "cash"));
                row.addProperty("WALLETAMOUNT", text(payment, "wallet"));
                row.addProperty("COUPONAMOUNT", text(payment, "coupon"));
                rows.add(row);
            }
            return ok(rows.isEmpty() ? "No outstanding for this hawker" : "Hawker outstanding", rows);
        });
    }

    /**
     * The report of the day's orders paid in the given modes: per hawker and publication the
     * copies, exchange copies and amount (and, in the cash report, the sample copies), with the
     * money taken for those orders and their copies in total.
     */
    private static JsonObject report(StubServer s, String depotId, List<String> modes, boolean samples) {
        if (s.find("depots", "id", depotId) == null) return fail("Depot not found");
        String date = StubServer.today();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        int copies = 0;
        for (JsonObject supply : supplies(s, depotId, date)) {
            boolean sample = samples && SAMPLE.equals(text(supply, "copy_type"));
            if (!sample && !modes.contains(text(supply, "copy_type"))) continue;
            JsonObject hawker = s.find("hawkers", "id", text(supply, "hawker_id"));
            JsonObject publication = s.find("publications", "code",
                    text(s.find("editions", "code", text(supply, "edtn_code")), "publ_code"));
            JsonObject row = rows.computeIfAbsent(text(hawker, "id") + "/" + text(publication, "code"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("HAWKERID", text(hawker, "id"));
                n.addProperty("HAWKERCODE", text(hawker, "code"));
                n.addProperty("HAWKERNAME", DepotRoutes.name(hawker));
                n.addProperty("PUBLICATIONNAME", text(publication, "name"));
                n.addProperty("TOTALCOPIES", "0");
                n.addProperty("EXCHANGECOPIES", "0");
                n.addProperty("TOTALAMOUNT", "0.00");
                if (samples) {
                    n.addProperty("SAMPLECOPIES", "0");
                    n.addProperty("SAMPLEAMOUNT", "0.00");
                }
                return n;
            });
            int n = supply.get("copies").getAsInt();
            BigDecimal amount = new BigDecimal(text(supply, "net_amount"));
            if (sample) {
                add(row, "SAMPLECOPIES", n);
                row.addProperty("SAMPLEAMOUNT", money(new BigDecimal(text(row, "SAMPLEAMOUNT")).add(amount)));
            } else {
                add(row, "TOTALCOPIES", n);
                add(row, "EXCHANGECOPIES", supply.get("exchange").getAsInt());
                row.addProperty("TOTALAMOUNT", money(new BigDecimal(text(row, "TOTALAMOUNT")).add(amount)));
                copies += n;
            }
        }
        List<JsonObject> payments = payments(s, depotId, date, modes);
        JsonObject data = new JsonObject();
        data.addProperty("depotCashAmount", money(sum(payments, "cash")));
        data.addProperty("depotWalletAmount", money(sum(payments, "wallet")));
        data.addProperty("depoCouponAmount", money(sum(payments, "coupon")));
        data.addProperty("depotTotalCopies", String.valueOf(copies));
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        data.add("depotAllHawkerCopies", list);
        return ok(list.isEmpty() ? "No orders today" : "Report", data);
    }

    private static void add(JsonObject row, String field, int n) {
        row.addProperty(field, String.valueOf(Integer.parseInt(text(row, field)) + n));
    }

    /** The depot's payments in the given modes, of the date (any date when null), the cancelled ones left out. */
    private static List<JsonObject> payments(StubServer s, String depotId, String date, List<String> modes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.where("payments", "depot_id", depotId)) {
            if ((date == null || date.equals(text(p, "date"))) && modes.contains(text(p, "mode"))
                    && !p.has("cancelled")) out.add(p);
        }
        return out;
    }

    /** The depot's supplies of the date, the cancelled ones left out. */
    private static List<JsonObject> supplies(StubServer s, String depotId, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject supply : s.where("supplies", "depot_id", depotId)) {
            if (date.equals(text(supply, "date")) && !supply.has("cancelled")) out.add(supply);
        }
        return out;
    }

    private static boolean hasOrder(StubServer s, String depotId, String hawkerId, String date) {
        for (JsonObject supply : supplies(s, depotId, date)) {
            if (hawkerId.equals(text(supply, "hawker_id"))) return true;
        }
        return false;
    }

    private static boolean absent(StubServer s, String hawkerId, String date) {
        for (JsonObject absence : s.where("absences", "hawker_id", hawkerId)) {
            if (text(absence, "date").equals(date)) return true;
        }
        return false;
    }

    /** What a payment's order came to: the net amounts of its supplies not cancelled. */
    private static BigDecimal owed(StubServer s, JsonObject payment) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject supply : s.where("supplies", "payment_id", text(payment, "id"))) {
            if (!supply.has("cancelled")) sum = sum.add(new BigDecimal(text(supply, "net_amount")));
        }
        return sum;
    }

    private static BigDecimal received(JsonObject payment) {
        return new BigDecimal(text(payment, "cash")).add(new BigDecimal(text(payment, "coupon")))
                .add(new BigDecimal(text(payment, "wallet")));
    }

    private static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : rows) sum = sum.add(new BigDecimal(text(row, field)));
        return sum;
    }

    private static String rupees(BigDecimal amount) {
        return amount.setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
