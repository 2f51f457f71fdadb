/*
 * Part of the stand-in backend (see StubServer): reductions. A hawker's copies per edition reduced
 * for a few days (Temporary) or from a date on (Permanent), which lower his base copies on those
 * dates (see reduced, read by pricing/edtnCommInseCombineRate), and the customers who reduce or
 * stop the paper, recorded per hawker.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

final class ReductionRoutes {

    /** The dates of ReductionCreateActivity's pickers: "5/3/2025". */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d/M/yyyy");
    /** The longest temporary reduction: its TO date picker allows the FROM date plus three days. */
    private static final int TEMPORARY_DAYS = 3;
    private static final String MOBILE = "[6-9]\\d{9}";

    private ReductionRoutes() {
    }

    static void register(StubServer s) {
        // All reasons; the screens keep those of the flag they need (t, p, or s for copy shifting).
        s.route("depot/reductionReason", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement reason : s.table("reductionReasons")) data.add(reason.deepCopy());
            return ok("Reasons", data);
        });

        // data = {"<edtn_code>": {"copy": "n"}, ...}: the copies of each edition the hawker takes
        // less from startdate (to todate for a Temporary one). Editions left at 0 are not kept.
        s.route("hawker/hawkerreduction", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("hawkerId"));
            if (hawker == null || !text(hawker, "depot_id").equals(r.get("DepotId"))) return fail("Hawker not found");
            String type = r.get("ReductionType");
            boolean temporary = "Temporary".equals(type);
            if (!temporary && !"Permanent".equals(type)) return fail("Please select reduction type");
            if (!isReason(s, r.get("ReasonId"), temporary ? "t" : "p")) return fail("Please select reason");
            LocalDate from = date(r.get("startdate"));
            if (from == null) return fail("Please select From date");
            if (from.isBefore(LocalDate.now())) return fail("From date has passed");
            LocalDate to = null;
            if (temporary) {
                to = date(r.get("todate"));
                if (to == null) return fail("Please select To date");
                if (to.isBefore(from) || to.isAfter(from.plusDays(TEMPORARY_DAYS))) {
                    return fail("To date must be within " + TEMPORARY_DAYS + " days of From date");
                }
            }
            JsonObject copies = new JsonObject();
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.get("data")).getAsJsonObject().entrySet()) {
                    if (s.find("editions", "code", e.getKey()) == null) return fail("Unknown edition " + e.getKey());
                    int n = Integer.parseInt(e.getValue().getAsJsonObject().get("copy").getAsString().trim());
                    if (n < 0) throw new NumberFormatException();
                    if (n > 0) copies.addProperty(e.getKey(), n);
                }
            } catch (RuntimeException e) {
                return fail("Copies must be whole numbers");
            }
            if (copies.size() == 0) return fail("Please enter the copies to reduce");
            JsonObject reduction = new JsonObject();
            reduction.addProperty("depot_id", text(hawker, "depot_id"));
            reduction.addProperty("hawker_id", text(hawker, "id"));
            reduction.addProperty("user_id", r.get("UserId"));
            reduction.addProperty("type", type);
            reduction.addProperty("reason_id", r.get("ReasonId"));
            reduction.addProperty("start_date", from.toString());
            if (to != null) reduction.addProperty("end_date", to.toString());
            reduction.add("copies", copies);
            reduction.addProperty("creation_date", StubServer.today());
            s.insert("reductions", reduction);
            return ok("Reduction saved", null);
        });

        s.route("hawker/reductionList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject reduction : s.where("reductions", "depot_id", r.get("DepotId"))) {
                JsonObject hawker = s.find("hawkers", "id", text(reduction, "hawker_id"));
                StringBuilder copies = new StringBuilder();
                for (Map.Entry<String, JsonElement> e : reduction.getAsJsonObject("copies").entrySet()) {
                    copies.append(copies.length() > 0 ? ", " : "").append(e.getKey()).append(' ').append(e.getValue().getAsInt());
                }
                JsonObject row = new JsonObject();
                row.addProperty("REDUCTIONTYPE", text(reduction, "type"));
                row.addProperty("HAWKERNAME", DepotRoutes.name(hawker));
                row.addProperty("REDUCECOPY", copies.toString());
                row.addProperty("HAWKERCODE", text(hawker, "code"));
                data.add(row);
            }
            return ok(data.size() + " reductions", data);
        });

        s.route("hawker/reductionForm", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("HawkerId"));
            if (hawker == null) return fail("Hawker not found");
            if (blank(r.get("firstname")) || blank(r.get("area")) || blank(r.get("city"))) {
                return fail("First name, area and city are required");
            }
            if (r.get("mobile") == null || !r.get("mobile").matches(MOBILE)) return fail("Invalid mobile number");
            String type = r.get("reduction_type");
            if (!"t".equals(type) && !"p".equals(type)) return fail("Please select reduction type");
            if (!isReason(s, r.get("ReasonId"), type)) return fail("Please select reason");
            if (s.find("editions", "code", r.get("edtn_code")) == null) return fail("Please select edition");
            JsonObject customer = new JsonObject();
            customer.addProperty("hawker_id", text(hawker, "id"));
            customer.addProperty("depot_id", r.get("DepotId"));
            customer.addProperty("user_id", r.get("UserId"));
            customer.addProperty("first_name", r.get("firstname"));
            customer.addProperty("last_name", r.get("lastname"));
            customer.addProperty("mobile_no", r.get("mobile"));
            customer.addProperty("house_no", r.get("houseno"));
            customer.addProperty("street", r.get("street"));
            customer.addProperty("society", r.get("society"));
            customer.addProperty("area", r.get("area"));
            customer.addProperty("pincode", r.get("pincode"));
            customer.addProperty("city", r.get("city"));
            customer.addProperty("edtn_code", r.get("edtn_code"));
            customer.addProperty("reason_id", r.get("ReasonId"));
            customer.addProperty("reduction_type", type);
            customer.addProperty("date", StubServer.today());
            s.insert("reductionCustomers", customer);
            return ok("Customer saved", null);
        });

        s.route("hawker/reductionCustomerList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject customer : s.where("reductionCustomers", "hawker_id", r.get("HawkerId"))) {
                data.add(customer.deepCopy());
            }
            return ok(data.size() + " customers", data);
        });
    }

    /**
     * The copies of an edition that the hawker's reductions take off his base copies on a date:
     * those starting on or before it and, when temporary, ending on or after it.
     */
    static int reduced(StubServer s, String hawkerId, String edtnCode, LocalDate date) {
        int sum = 0;
        for (JsonObject reduction : s.where("reductions", "hawker_id", hawkerId)) {
            String end = text(reduction, "end_date");
            JsonObject copies = reduction.getAsJsonObject("copies");
            if (!LocalDate.parse(text(reduction, "start_date")).isAfter(date)
                    && (end == null || !LocalDate.parse(end).isBefore(date)) && copies.has(edtnCode)) {
                sum += copies.get(edtnCode).getAsInt();
            }
        }
        return sum;
    }

    private static boolean isReason(StubServer s, String id, String flag) {
        JsonObject reason = s.find("reductionReasons", "id", id);
        return reason != null && flag.equals(text(reason, "flag"));
    }

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.trim(), DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
