/*
 * Part of the stand-in backend (see StubServer): a hawker's copies. His weekly base copies, the
 * unit's depots, the reduction and shifting reasons, copies shifted from one hawker to another and
 * hawkers shifted to another depot (both from a date), the depot's insertions per edition (its
 * copy rate) and sample copies given against a competitor.
 *
 * A shift waits in copyShifts / hawkerShifts until its date (the app allows tomorrow at the
 * earliest) and takes effect before the first request of that day: until then orders and depot
 * lists go on as before. The base copy list shows a hawker's base copies as they stand with the
 * copy shifts already booked, so the same copies can't be shifted away twice.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

final class HawkerCopyRoutes {

    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    /** The shifting date as the app sends it: year/month/day without zero padding. */
    private static final DateTimeFormatter SHIFT_DATE = DateTimeFormatter.ofPattern("y/M/d");

    private HawkerCopyRoutes() {
    }

    static void register(StubServer s) {
        s.beforeEachRequest(() -> applyDueShifts(s));

        s.route("hawker/baseCopyList", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("HawkerId"));
            if (hawker == null) return fail("Hawker not found");
            JsonArray data = new JsonArray();
            for (JsonObject b : s.where("baseCopies", "hawker_id", text(hawker, "id"))) {
                int booked = booked(s, text(hawker, "id"), text(b, "edtn_code"));
                JsonObject row = new JsonObject();
                row.addProperty("edtn_code", text(b, "edtn_code"));
                for (String day : DAYS) row.addProperty(day, String.valueOf(b.get(day).getAsInt() + booked));
                data.add(row);
            }
            return ok(data.isEmpty() ? "No base copies for this hawker" : "Base copies of " + DepotRoutes.name(hawker), data);
        });

        // data = {"<edtn_code>":{"mon":"n",...,"sun":"n"},...}: the base copies as they shall stand,
        // the booked copy shifts included (which still come on their date).
        s.route("hawker/baseCopyIncress", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("HawkerId"));
            if (hawker == null) return fail("Hawker not found");
            JsonObject copies;
            try {
                copies = JsonParser.parseString(r.get("data")).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : copies.entrySet()) {
                    if (s.find("editions", "code", e.getKey()) == null) return fail("Edition not found: " + e.getKey());
                    for (String day : DAYS) {
                        if (e.getValue().getAsJsonObject().get(day).getAsInt() < 0) return fail("Copies can not be negative");
                    }
                }
            } catch (RuntimeException e) {
                return fail("Copies must be whole numbers");
            }
            for (Map.Entry<String, JsonElement> e : copies.entrySet()) {
                JsonObject row = baseCopyRow(s, text(hawker, "id"), e.getKey());
                int booked = booked(s, text(hawker, "id"), e.getKey());
                for (String day : DAYS) row.addProperty(day, e.getValue().getAsJsonObject().get(day).getAsInt() - booked);
                row.addProperty("updated_by", r.get("UserId"));
            }
            return ok("Base copies saved", null);
        });

        s.route("depot/unitAllDepot", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject depot : s.where("depots", "unit_id", String.valueOf(r.get("unitId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("depot_id", text(depot, "id"));
                row.addProperty("depot_name", text(depot, "name"));
                data.add(row);
            }
            return data.isEmpty() ? fail("No depots in this unit") : ok("Depots of the unit", data);
        });

        s.route("hawker/copyShiftingSave", r -> {
            JsonObject from = s.find("hawkers", "id", r.get("hawker_from_id"));
            JsonObject to = s.find("hawkers", "id", r.get("hawker_to_id"));
            if (from == null || to == null) return fail("Hawker not found");
            if (from == to) return fail("Please select another hawker");
            if (s.find("editions", "code", r.get("hawker_to_edtn")) == null) return fail("Edition not found");
            JsonObject base = find(s, text(from, "id"), r.get("hawker_from_edtn"));
            if (base == null) return fail("The hawker has no base copies of this edition");
            int copies = OrderRoutes.count(r.get("copy_numbers"));
            if (copies <= 0) return fail("Please enter the number of copies");
            int booked = booked(s, text(from, "id"), r.get("hawker_from_edtn"));
            for (String day : DAYS) {
                if (copies > base.get(day).getAsInt() + booked) return fail("You can not transfer more copies than base copy");
            }
            LocalDate date = fromTomorrow(r.get("date"));
            if (date == null) return fail("Please select a date from tomorrow");
            if (!isShiftReason(s, r.get("reasonId"))) return fail("Please select a reason");
            JsonObject shift = new JsonObject();
            shift.addProperty("hawker_from_id", text(from, "id"));
            shift.addProperty("hawker_from_edtn", r.get("hawker_from_edtn"));
            shift.addProperty("hawker_to_id", text(to, "id"));
            shift.addProperty("hawker_to_edtn", r.get("hawker_to_edtn"));
            shift.addProperty("copies", copies);
            shift.addProperty("date", date.toString());
            shift.addProperty("reason_id", r.get("reasonId"));
            shift.addProperty("created_by", r.get("created_by"));
            s.insert("copyShifts", shift);
            return ok("Copies shifted from " + date, null);
        });

        // The hawker goes with his base copies (they are his) and gets a hawker code of the new
        // depot when the shift takes effect.
        s.route("hawker/hawkerShiftingSave", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("hawker_id"));
            JsonObject from = s.find("depots", "id", r.get("depot_from_id"));
            JsonObject to = s.find("depots", "id", r.get("depot_to_id"));
            if (hawker == null || from == null || !text(from, "id").equals(text(hawker, "depot_id"))) return fail("Hawker not found in this depot");
            if (to == null || to == from || !text(to, "unit_id").equals(text(from, "unit_id"))) return fail("Please select another depot of the unit");
            LocalDate date = fromTomorrow(r.get("date"));
            if (date == null) return fail("Please select a date from tomorrow");
            if (!isShiftReason(s, r.get("reasonId"))) return fail("Please select a reason");
            JsonObject shift = new JsonObject();
            shift.addProperty("hawker_id", text(hawker, "id"));
            shift.addProperty("depot_from_id", text(from, "id"));
            shift.addProperty("depot_to_id", text(to, "id"));
            shift.addProperty("date", date.toString());
            shift.addProperty("reason_id", r.get("reasonId"));
            shift.addProperty("remark", r.get("remark"));
            shift.addProperty("created_by", r.get("created_by"));
            s.insert("hawkerShifts", shift);
            return ok(DepotRoutes.name(hawker) + " moves to " + text(to, "name") + " from " + date, null);
        });

        // The depot's editions with their rates and insertions; NETAMOUNT is the copy rate the
        // depot pays: (cover - commission) - insertion rate x (insertions - default insertions).
        s.route("depot/deptEdtnInser", r -> {
            JsonObject depot = s.find("depots", "id", r.get("depot_id"));
            if (depot == null) return fail("Depot not found");
            JsonObject unit = s.find("units", "id", text(depot, "unit_id"));
            JsonArray data = new JsonArray();
            for (JsonObject ins : s.where("depotInsertions", "depot_id", text(depot, "id"))) {
                JsonObject edition = s.find("editions", "code", text(ins, "edtn_code"));
                BigDecimal net = new BigDecimal(text(edition, "cover_price")).subtract(new BigDecimal(text(edition, "commission_rate")))
                        .subtract(new BigDecimal(text(edition, "insertion_rate")).multiply(BigDecimal.valueOf(extraInsertions(ins))));
                JsonObject row = new JsonObject();
                row.addProperty("STATENAME", text(unit, "state"));
                row.addProperty("UNITNAME", text(unit, "name"));
                row.addProperty("DEPOTNAME", text(depot, "name"));
                row.addProperty("COVER_RATE", text(edition, "cover_price"));
                row.addProperty("COMM_RATE", text(edition, "commission_rate"));
                row.addProperty("INSERTION_RATE", text(edition, "insertion_rate"));
                row.addProperty("DEFAULTINSERTION", text(ins, "default_insertion"));
                row.addProperty("EDITION_CODE", text(edition, "code"));
                row.addProperty("EDITION_NAME", text(edition, "name"));
                row.addProperty("PUBLICATION_CODE", text(edition, "publ_code"));
                row.addProperty("NOOFINSERTIONS", text(ins, "insertions"));
                row.addProperty("INSERTIONID", text(ins, "id"));
                row.addProperty("NETAMOUNT", OrderRoutes.money(net));
                data.add(row);
            }
            return ok("Copy rates of " + text(depot, "name"), data);
        });

        s.route("depot/deptEdtnInserUpdate", r -> {
            JsonObject ins = s.find("depotInsertions", "id", r.get("INSERTIONID"));
            if (ins == null) return fail("Edition rate not found");
            int n = OrderRoutes.count(r.get("NOOFINSERTIONS"));
            if (n < 1 || n > 10) return fail("Number of insertions must be 1 to 10");
            ins.addProperty("insertions", String.valueOf(n));
            ins.addProperty("updated_by", r.get("EMPLOYEEID"));
            return ok("Copy rate of " + text(ins, "edtn_code") + " updated", null);
        });

        // The competing papers of the depot's unit: the sample copies are given against one.
        s.route("depot/deptcompatetar", r -> {
            JsonObject depot = s.find("depots", "id", r.get("DepotId"));
            if (depot == null) return fail("Depot not found");
            JsonArray data = new JsonArray();
            for (JsonObject c : s.where("competitors", "unit_id", text(depot, "unit_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", text(c, "id"));
                row.addProperty("publ", text(c, "publ"));
                row.addProperty("status", text(c, "status"));
                data.add(row);
            }
            return ok("Competitors", data);
        });

        // One supply of COPYTYPE 4 per priced edition row (calculateRate's EDTNROW): what the cash
        // report shows as sample copies. No payment is taken for them.
        s.route("ordersave/sampleCopySave", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("HAWKER_ID"));
            if (hawker == null || !text(hawker, "depot_id").equals(r.get("DEPOT_ID"))) return fail("Hawker not found");
            JsonObject competitor = s.find("competitors", "id", r.get("COMPTETAR_ID"));
            if (competitor == null) return fail("Please select competitor");
            JsonArray rows;
            try {
                rows = JsonParser.parseString(r.get("EDTN_WISE_COPY")).getAsJsonArray();
            } catch (RuntimeException e) {
                return fail("No copies to save");
            }
            if (rows.isEmpty()) return fail("No copies to save");
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                JsonObject supply = new JsonObject();
                supply.addProperty("date", StubServer.today());
                supply.addProperty("depot_id", text(hawker, "depot_id"));
                supply.addProperty("hawker_id", text(hawker, "id"));
                supply.addProperty("edtn_code", text(row, "EDITION_CODE"));
                supply.addProperty("copies", OrderRoutes.count(text(row, "NOOFCOPIES")));
                supply.addProperty("exchange", 0);
                supply.addProperty("cover_price", text(row, "COVER_PRICE"));
                supply.addProperty("commission_rate", text(row, "COMMISION_RATE"));
                supply.addProperty("insertion_rate", text(row, "INSERTION_RATE"));
                supply.addProperty("gross_amount", text(row, "GROSSAMOUNT"));
                supply.addProperty("net_amount", text(row, "NETAMOUNT"));
                supply.addProperty("copy_type", r.get("COPYTYPE"));
                supply.addProperty("competitor_id", text(competitor, "id"));
                supply.addProperty("user_id", r.get("USER_ID"));
                s.insert("supplies", supply);
            }
            return ok("Sample copies saved", null);
        });
    }

    /** Insertions the depot takes of an edition above its default (each lowers its copy rate). */
    static int extraInsertions(StubServer s, String depotId, String edtnCode) {
        for (JsonObject ins : s.where("depotInsertions", "depot_id", depotId)) {
            if (edtnCode.equals(text(ins, "edtn_code"))) return extraInsertions(ins);
        }
        return 0;
    }

    private static int extraInsertions(JsonObject ins) {
        return Integer.parseInt(text(ins, "insertions")) - Integer.parseInt(text(ins, "default_insertion"));
    }

    /** The copies of an edition shifted to the hawker less those shifted away, not yet in effect. */
    private static int booked(StubServer s, String hawkerId, String edtnCode) {
        int sum = 0;
        for (JsonElement e : s.table("copyShifts")) {
            JsonObject shift = e.getAsJsonObject();
            if (shift.has("applied")) continue;
            int n = shift.get("copies").getAsInt();
            if (hawkerId.equals(text(shift, "hawker_to_id")) && edtnCode.equals(text(shift, "hawker_to_edtn"))) sum += n;
            if (hawkerId.equals(text(shift, "hawker_from_id")) && edtnCode.equals(text(shift, "hawker_from_edtn"))) sum -= n;
        }
        return sum;
    }

    /** The shifts whose date has come: copies move between the hawkers, hawkers to the new depot. */
    private static void applyDueShifts(StubServer s) {
        String today = StubServer.today();
        for (JsonElement e : s.table("copyShifts")) {
            JsonObject shift = e.getAsJsonObject();
            if (shift.has("applied") || text(shift, "date").compareTo(today) > 0) continue;
            int n = shift.get("copies").getAsInt();
            JsonObject from = baseCopyRow(s, text(shift, "hawker_from_id"), text(shift, "hawker_from_edtn"));
            JsonObject to = baseCopyRow(s, text(shift, "hawker_to_id"), text(shift, "hawker_to_edtn"));
            for (String day : DAYS) {
                from.addProperty(day, from.get(day).getAsInt() - n);
                to.addProperty(day, to.get(day).getAsInt() + n);
            }
            shift.addProperty("applied", today);
        }
        for (JsonElement e : s.table("hawkerShifts")) {
            JsonObject shift = e.getAsJsonObject();
            if (shift.has("applied") || text(shift, "date").compareTo(today) > 0) continue;
            JsonObject hawker = s.find("hawkers", "id", text(shift, "hawker_id"));
            JsonObject depot = s.find("depots", "id", text(shift, "depot_to_id"));
            int number = s.where("hawkers", "depot_id", text(depot, "id")).size() + 1;
            hawker.addProperty("depot_id", text(depot, "id"));
            hawker.addProperty("depot_hawker_code", text(depot, "code") + "-" + number);
            shift.addProperty("applied", today);
        }
    }

    private static JsonObject find(StubServer s, String hawkerId, String edtnCode) {
        for (JsonObject b : s.where("baseCopies", "hawker_id", hawkerId)) {
            if (edtnCode.equals(text(b, "edtn_code"))) return b;
        }
        return null;
    }

    /** The hawker's base copy row of an edition, added with no copies when he has none. */
    private static JsonObject baseCopyRow(StubServer s, String hawkerId, String edtnCode) {
        JsonObject row = find(s, hawkerId, edtnCode);
        if (row != null) return row;
        row = new JsonObject();
        row.addProperty("hawker_id", hawkerId);
        row.addProperty("edtn_code", edtnCode);
        for (String day : DAYS) row.addProperty(day, 0);
        s.table("baseCopies").add(row);
        return row;
    }

    private static boolean isShiftReason(StubServer s, String id) {
        JsonObject reason = s.find("reductionReasons", "id", id);
        return reason != null && "s".equals(text(reason, "flag"));
    }

    /** The date sent (y/M/d) when it is tomorrow or later, else null. */
    private static LocalDate fromTomorrow(String date) {
        try {
            LocalDate d = LocalDate.parse(String.valueOf(date), SHIFT_DATE);
            return d.isAfter(LocalDate.now()) ? d : null;
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
