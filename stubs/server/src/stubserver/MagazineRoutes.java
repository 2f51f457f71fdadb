/*
 * Part of the stand-in backend (see StubServer): magazines of a unit (the "magazines" master with
 * rate and commission), advance bookings (of the unit, then per hawker of a depot), issues to a
 * depot and from the depot to its hawkers, and the per-hawker reports of both.
 *
 * Tables: magazineBookings (unit bookings), magazineHawkerBookings, magazineIssues (to a depot),
 * magazineHawkerIssues. The magazine screens send the hawker's code as hawker_id, with one
 * leading zero dropped.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

final class MagazineRoutes {

    private MagazineRoutes() {
    }

    static void register(StubServer s) {
        s.route("magazine/getMagazineList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : s.where("magazines", "unit_id", r.get("unit_id"))) out.add(m.deepCopy());
            return ok("Magazines", out);
        });

        // ---- advance bookings ------------------------------------------------------------

        s.route("magazine/magazineAdvanceBooking", r -> {
            JsonObject magazine = s.find("magazines", "edtn_code", r.get("edtn_code"));
            if (magazine == null) return fail("Please select a magazine");
            if (r.get("publ_date") == null) return fail("Please select a date");
            JsonObject row = new JsonObject();
            row.addProperty("unit_id", r.get("unit_id"));
            row.addProperty("edtn_id", text(magazine, "edtn_id"));
            row.addProperty("edtn_code", text(magazine, "edtn_code"));
            row.addProperty("publ_code", text(magazine, "publ_code"));
            row.addProperty("publ_date", r.get("publ_date"));
            row.addProperty("created_by", r.get("user_id"));
            row.addProperty("creation_date", now());
            return ok("Magazine booked", s.insert("magazineBookings", row));
        });

        s.route("magazine/magazineAdvanceBookingList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : s.where("magazineBookings", "unit_id", r.get("unit_id"))) {
                JsonObject row = b.deepCopy();
                row.addProperty("edtn_name", text(s.find("magazines", "edtn_code", text(b, "edtn_code")), "edtn_name"));
                out.add(row);
            }
            return ok("Advance bookings", out);
        });

        s.route("magazine/mgadDepotBookingCount", r -> {
            JsonObject magazine = s.find("magazines", "edtn_code", r.get("edtn_code"));
            if (magazine == null) return fail("Magazine not found");
            JsonObject count = new JsonObject();
            count.addProperty("AdvanceBookCopy", String.valueOf(copies(rows(s, "magazineHawkerBookings",
                    r.get("depot_id"), r.get("edtn_code"), r.get("publ_date")))));
            JsonObject rate = new JsonObject();
            rate.addProperty("edtn_rate", text(magazine, "edtn_rate"));
            rate.addProperty("edtn_comm", text(magazine, "edtn_comm"));
            JsonObject data = new JsonObject();
            data.add("AdBookingCount", count);
            data.add("EdtnRateList", rate);
            return ok("Advance booked copies", data);
        });

        s.route("magazine/mgAdHawkerLastBookCopy", r ->
                lastWeek(s, "magazineHawkerBookings", r.get("hawker_id"), r.get("edtn_code"), r.get("publ_date")));

        s.route("magazine/magazineAdBkDetails", r -> {
            JsonObject booking = s.find("magazineBookings", "id", r.get("booking_id"));
            if (booking == null) return fail("Booking not found");
            JsonObject magazine = s.find("magazines", "edtn_code", text(booking, "edtn_code"));
            String error = hawkerRowError(s, r);
            if (error != null) return fail(error);
            int copies = Integer.parseInt(r.get("no_of_copies").trim());
            float rate = Float.parseFloat(text(magazine, "edtn_rate"));
            float comm = Float.parseFloat(text(magazine, "edtn_comm"));
            JsonObject row = hawkerRow(r, text(booking, "edtn_code"), text(booking, "publ_code"), text(booking, "publ_date"), copies);
            row.addProperty("booking_id", text(booking, "id"));
            row.addProperty("booking_date", StubServer.today());
            row.addProperty("net_amount", String.valueOf((rate - comm) * copies));
            row.addProperty("gross_amount", String.valueOf(rate * copies));
            return ok("Advance booking saved", s.insert("magazineHawkerBookings", row));
        });

        s.route("magazine/AdBkHawkerReport", r -> report(s, "magazineHawkerBookings", r,
                "No advance booking of this magazine for " + r.get("publ_date")));

        // ---- issues ----------------------------------------------------------------------

        s.route("magazine/magazineIssueSave", r -> {
            JsonObject magazine = s.find("magazines", "edtn_code", r.get("edtn_code"));
            if (magazine == null) return fail("Please select a magazine");
            JsonObject depot = s.find("depots", "id", r.get("depot_id"));
            if (depot == null) return fail("Depot not found");
            int copies = number(r.get("no_of_copies"));
            if (copies <= 0) return fail("Please enter the number of copies");
            JsonObject row = new JsonObject();
            row.addProperty("depot_id", text(depot, "id"));
            row.addProperty("depot_code", text(depot, "code"));
            row.addProperty("unit_id", r.get("unit_id"));
            row.addProperty("edtn_id", text(magazine, "edtn_id"));
            row.addProperty("edtn_code", text(magazine, "edtn_code"));
            row.addProperty("publ_date", r.get("publ_date"));
            row.addProperty("copy", String.valueOf(copies));
            row.addProperty("created_by", r.get("user_id"));
            row.addProperty("creation_date", now());
            return ok("Magazine issued to the depot", s.insert("magazineIssues", row));
        });

        s.route("magazine/magazineIssueList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject issue : s.where("magazineIssues", "depot_id", r.get("depot_id"))) {
                JsonObject magazine = s.find("magazines", "edtn_code", text(issue, "edtn_code"));
                JsonObject row = issue.deepCopy();
                row.addProperty("edtn_name", text(magazine, "edtn_name"));
                row.addProperty("publ_code", text(magazine, "publ_code"));
                row.addProperty("edtn_rate", text(magazine, "edtn_rate"));
                row.addProperty("edtn_comm", text(magazine, "edtn_comm"));
                out.add(row);
            }
            return ok("Issued magazines", out);
        });

        s.route("magazine/mgDepotDetails", r -> {
            List<JsonObject> issues = new ArrayList<>();
            for (JsonObject issue : s.where("magazineIssues", "depot_id", r.get("depot_id"))) {
                if (same(issue, "edtn_code", r.get("edtn_code")) && same(issue, "publ_date", r.get("publ_date"))) issues.add(issue);
            }
            if (issues.isEmpty()) return fail("No issue of this magazine for " + r.get("publ_date"));
            int po = 0;
            for (JsonObject issue : issues) po += Integer.parseInt(text(issue, "copy"));
            int sold = sold(s, r.get("depot_id"), r.get("edtn_code"), r.get("publ_date"));
            JsonObject data = new JsonObject();
            data.addProperty("EdtnPoCopy", String.valueOf(po));
            data.addProperty("EdtnSoldCopy", String.valueOf(sold));
            data.addProperty("EdtnBalCopy", String.valueOf(po - sold));
            return ok("Depot copies", data);
        });

        s.route("magazine/mgIssuedHawkerLastBookCopy", r ->
                lastWeek(s, "magazineHawkerIssues", r.get("hawker_id"), r.get("edtn_code"), r.get("publ_date")));

        s.route("magazine/mgHawkerIssuedSave", r -> {
            JsonObject issue = s.find("magazineIssues", "id", r.get("issue_id"));
            if (issue == null) return fail("Issue not found");
            String error = hawkerRowError(s, r);
            if (error != null) return fail(error);
            int copies = Integer.parseInt(r.get("no_of_copies").trim());
            int po = 0;
            for (JsonObject i : rows(s, "magazineIssues", text(issue, "depot_id"), text(issue, "edtn_code"), text(issue, "publ_date"))) {
                po += Integer.parseInt(text(i, "copy"));
            }
            int balance = po - sold(s, text(issue, "depot_id"), text(issue, "edtn_code"), text(issue, "publ_date"));
            if (copies > balance) return fail("Only " + balance + " copies left");
            JsonObject magazine = s.find("magazines", "edtn_code", text(issue, "edtn_code"));
            JsonObject row = hawkerRow(r, text(issue, "edtn_code"), text(magazine, "publ_code"), text(issue, "publ_date"), copies);
            row.addProperty("issue_id", text(issue, "id"));
            row.addProperty("net_amount", r.get("net_amount"));
            row.addProperty("gross_amount", r.get("gross_amount"));
            s.insert("magazineHawkerIssues", row);
            return ok(copies + " copies issued", null);
        });

        s.route("magazine/mgIssueHawkerReport", r -> report(s, "magazineHawkerIssues", r,
                "No magazine issued to hawkers for " + r.get("publ_date")));
    }

    /** Why a hawker booking or issue can't be stored (hawker of the depot, copies), or null. */
    private static String hawkerRowError(StubServer s, StubServer.Request r) {
        if (hawker(s, r.get("depot_id"), r.get("hawker_id")) == null) return "Please select a hawker";
        if (number(r.get("no_of_copies")) <= 0) return "Please enter the number of copies";
        return null;
    }

    /** A hawker's row (booking or issue) in the keys of the report rows. */
    private static JsonObject hawkerRow(StubServer.Request r, String edtnCode, String publCode, String publDate, int copies) {
        JsonObject row = new JsonObject();
        row.addProperty("unit_id", r.get("unit_id"));
        row.addProperty("depot_id", r.get("depot_id"));
        row.addProperty("hawker_id", r.get("hawker_id"));
        row.addProperty("mg_edtn_code", edtnCode);
        row.addProperty("mg_publ_code", publCode);
        row.addProperty("pulication_date", publDate);
        row.addProperty("no_of_copies", String.valueOf(copies));
        row.addProperty("created_by", r.get("user_id"));
        row.addProperty("created_date", now());
        row.addProperty("status", "1");
        return row;
    }

    /** The depot's hawker whose code is the one sent (the screens drop one leading zero). */
    private static JsonObject hawker(StubServer s, String depotId, String code) {
        if (code == null) return null;
        for (JsonObject h : s.where("hawkers", "depot_id", depotId)) {
            String c = text(h, "code");
            if (c.equals(code) || (c.startsWith("0") && c.substring(1).equals(code))) return h;
        }
        return null;
    }

    /** The per-hawker rows of a depot, magazine and date, with the hawker's name and mobile. */
    private static JsonObject report(StubServer s, String table, StubServer.Request r, String none) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows(s, table, r.get("depot_id"), r.get("edtn_code"), r.get("publ_date"))) {
            JsonObject h = hawker(s, text(row, "depot_id"), text(row, "hawker_id"));
            JsonObject line = row.deepCopy();
            line.addProperty("hawker_name", DepotRoutes.name(h));
            line.addProperty("hawker_mobile1", text(h, "mobile"));
            line.addProperty("edtn_name", text(s.find("magazines", "edtn_code", text(row, "mg_edtn_code")), "edtn_name"));
            out.add(line);
        }
        return ok(out.size() == 0 ? none : "Report", out);
    }

    /** A hawker's copies of a magazine a week before the date ("0" when none). */
    private static JsonObject lastWeek(StubServer s, String table, String hawkerCode, String edtnCode, String publDate) {
        String weekBefore = LocalDate.parse(publDate).minusDays(7).toString();
        int copies = 0;
        for (JsonElement e : s.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (same(row, "hawker_id", hawkerCode) && same(row, "mg_edtn_code", edtnCode)
                    && same(row, "pulication_date", weekBefore)) copies += Integer.parseInt(text(row, "no_of_copies"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("LastWeekBookCopy", String.valueOf(copies));
        return ok("Last week's copies", data);
    }

    /** Rows of a table for a depot, magazine and date (depot issues or hawker rows). */
    private static List<JsonObject> rows(StubServer s, String table, String depotId, String edtnCode, String publDate) {
        boolean hawkerRows = table.startsWith("magazineHawker");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.where(table, "depot_id", depotId)) {
            if (same(row, hawkerRows ? "mg_edtn_code" : "edtn_code", edtnCode)
                    && same(row, hawkerRows ? "pulication_date" : "publ_date", publDate)) out.add(row);
        }
        return out;
    }

    private static int sold(StubServer s, String depotId, String edtnCode, String publDate) {
        return copies(rows(s, "magazineHawkerIssues", depotId, edtnCode, publDate));
    }

    private static int copies(List<JsonObject> rows) {
        int sum = 0;
        for (JsonObject row : rows) sum += Integer.parseInt(text(row, "no_of_copies"));
        return sum;
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(text(row, field));
    }

    /** The copies as a whole number, or -1 when none or not a number. */
    private static int number(String copies) {
        try {
            return Integer.parseInt(copies.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
