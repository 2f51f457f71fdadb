/*
 * Part of the stand-in backend (see StubServer): a depot's day (open state, time left, hawkers,
 * copies per publication) and its hawker lists.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

final class DepotRoutes {

    private DepotRoutes() {
    }

    static void register(StubServer s) {
        StubServer.Route depotInfo = r -> {
            JsonObject depot = depotOf(s, r);
            if (depot == null) return fail("Depot not found");
            String date = r.get("date") != null ? r.get("date") : StubServer.today();
            JsonObject data = new JsonObject();
            JsonObject userDepotInfo = new JsonObject();
            userDepotInfo.addProperty("DEPOTID", text(depot, "id"));
            userDepotInfo.addProperty("DEPOTNAME", text(depot, "name"));
            userDepotInfo.addProperty("LOGOUTSTATUS", "1");
            data.add("UserDepotInfo", userDepotInfo);
            // A date's screen (dateWiseCopy, a reopened date) is not today's: no open state, so
            // today's closing neither hides its order nor replaces its date title.
            if (r.get("date") == null) data.addProperty("DepotOpenStatus", isOpen(s, depot));
            data.addProperty("DepotTimeLeft", timeLeft(depot));
            data.add("depotAllHawker", hawkers(s, text(depot, "id")));
            JsonObject copyInfo = new JsonObject();
            copyInfo.add("PubliCationData", publicationReport(s, text(depot, "id"), date));
            data.add("DepotCopyInfo", copyInfo);
            return ok("Depot info", data);
        };
        s.route("depot/depotInfo", depotInfo);
        s.route("depot/dateWiseCopy", depotInfo);

        s.route("depot/depotHawker", r -> {
            JsonObject depot = depotOf(s, r);
            if (depot == null) return fail("Depot not found");
            JsonObject data = new JsonObject();
            data.add("depotAllHawker", hawkers(s, text(depot, "id")));
            return ok("Depot hawkers", data);
        });

        s.route("depot/depotCloseCheck", r -> {
            JsonObject depot = depotOf(s, r);
            if (depot == null) return fail("Depot not found");
            return isOpen(s, depot) ? ok("Depot open", null) : fail("Depot closed");
        });
    }

    /** The depot a request names (DepotId), or else the first depot of the user (UserId). */
    static JsonObject depotOf(StubServer s, StubServer.Request r) {
        if (r.get("DepotId") != null) return s.find("depots", "id", r.get("DepotId"));
        JsonObject user = s.find("users", "id", r.get("UserId"));
        if (user == null || !user.has("depots")) return null;
        return s.find("depots", "id", user.getAsJsonArray("depots").get(0).getAsString());
    }

    /** Open until its closing time, unless its day was closed (depotClosings of today). */
    static boolean isOpen(StubServer s, JsonObject depot) {
        for (JsonObject closing : s.where("depotClosings", "depot_id", text(depot, "id"))) {
            if (StubServer.today().equals(text(closing, "date"))) return false;
        }
        return LocalTime.now().isBefore(LocalTime.parse(text(depot, "close_time")));
    }

    static String timeLeft(JsonObject depot) {
        Duration left = Duration.between(LocalTime.now(), LocalTime.parse(text(depot, "close_time")));
        if (left.isNegative()) return "Closed";
        return String.format("%d:%02d hrs left", left.toHours(), left.toMinutes() % 60);
    }

    /** The depot's hawkers in the keys that every hawker list of the app reads. */
    static JsonArray hawkers(StubServer s, String depotId) {
        JsonArray out = new JsonArray();
        JsonObject depot = s.find("depots", "id", depotId);
        for (JsonObject h : s.where("hawkers", "depot_id", depotId)) {
            JsonObject row = new JsonObject();
            row.addProperty("HawkerId", text(h, "id"));
            row.addProperty("HawkerCode", text(h, "code"));
            row.addProperty("DepotHawkerCode", text(h, "depot_hawker_code"));
            row.addProperty("DepotId", depotId);
            row.addProperty("DepotCode", text(depot, "code"));
            row.addProperty("HawkerName", name(h));
            row.addProperty("HawkerMobile", text(h, "mobile"));
            row.addProperty("HawkerEmail", text(h, "email"));
            row.addProperty("HawkeraAddress", text(h, "address"));
            row.addProperty("HawkerBank", text(h, "bank"));
            row.addProperty("HawkerAccountNo", text(h, "account_no"));
            row.addProperty("HawkerBankIfsc", text(h, "ifsc"));
            out.add(row);
        }
        return out;
    }

    static String name(JsonObject hawker) {
        return text(hawker, "first_name") + " " + text(hawker, "last_name");
    }

    /** A hawker's base copies of an edition on a week day ("mon".."sun"), 0 when none. */
    static int baseCopy(StubServer s, String hawkerId, String edtnCode, String day) {
        for (JsonObject b : s.where("baseCopies", "hawker_id", hawkerId)) {
            if (edtnCode.equals(text(b, "edtn_code"))) return b.get(day).getAsInt();
        }
        return 0;
    }

    static String day(String date) {
        return LocalDate.parse(date).getDayOfWeek().name().substring(0, 3).toLowerCase();
    }

    /**
     * Per publication of the depot's unit: the depot's copies of the day (its hawkers' base
     * copies), the copies sold through the app (the day's stored supplies), their exchange copies,
     * and the balance still to sell.
     */
    static JsonArray publicationReport(StubServer s, String depotId, String date) {
        JsonArray out = new JsonArray();
        List<JsonObject> hawkers = s.where("hawkers", "depot_id", depotId);
        for (JsonElement p : s.table("publications")) {
            String publCode = text(p.getAsJsonObject(), "code");
            int total = 0, sold = 0, exchange = 0;
            for (JsonObject edition : s.where("editions", "publ_code", publCode)) {
                String edtnCode = text(edition, "code");
                for (JsonObject h : hawkers) total += baseCopy(s, text(h, "id"), edtnCode, day(date));
                for (JsonObject supply : s.where("supplies", "depot_id", depotId)) {
                    if (edtnCode.equals(text(supply, "edtn_code")) && date.equals(text(supply, "date"))
                            && !supply.has("cancelled")) {
                        sold += supply.get("copies").getAsInt();
                        exchange += supply.get("exchange").getAsInt();
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("PUBLNAME", text(p.getAsJsonObject(), "name"));
            row.addProperty("TOTALCOPIES", String.valueOf(total));
            row.addProperty("NPS", String.valueOf(sold));
            row.addProperty("EXCHANGECOPIES", String.valueOf(exchange));
            row.addProperty("BALANCECOPIES", String.valueOf(total - sold));
            out.add(row);
        }
        return out;
    }
}
