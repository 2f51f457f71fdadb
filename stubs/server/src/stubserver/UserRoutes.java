/*
 * Part of the stand-in backend (see StubServer): start, version check, sign-in, passwords.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

final class UserRoutes {

    private static final Random RANDOM = new Random();

    private UserRoutes() {
    }

    static void register(StubServer s) {
        s.route("depot/loginnotification", r -> {
            if (!s.db().has("loginNotification")) return fail("No notification to show");
            JsonObject data = new JsonObject();
            data.addProperty("image_url", "https://avatars.example/" + text(s.db().getAsJsonObject("loginNotification"), "image"));
            return ok("Notification", data);
        });
        s.route("files/notification.png", r -> StubServer.file("notification.png"));

        s.route("depot/checkApiversion", r -> {
            int min = s.db().get("minAppVersion").getAsInt();
            try {
                if (Integer.parseInt(r.get("version")) >= min) return ok("App is up to date", null);
            } catch (NumberFormatException ignored) {
            }
            return fail("Please update the app");
        });

        s.route("user/login", r -> {
            JsonObject user = s.find("users", "mobile", r.get("USER_MOBILE_NUMBER"));
            if (user == null || "6".equals(text(user, "role"))) return fail("User not registered");
            if (!text(user, "password").equals(r.get("USER_PASSWORD"))) return fail("Invalid password");
            JsonArray userData = new JsonArray();
            for (JsonElement depotId : user.getAsJsonArray("depots")) {
                JsonObject depot = s.find("depots", "id", depotId.getAsString());
                JsonObject unit = s.find("units", "id", text(depot, "unit_id"));
                JsonObject cashier = s.find("users", "id", text(depot, "cashier_id"));
                // A CI works a depot as its cashier: the row names the depot's cashier.
                JsonObject row = new JsonObject();
                row.addProperty("USER_ID", text(cashier, "id"));
                row.addProperty("DEPOTID", text(depot, "id"));
                row.addProperty("FirstName", text(cashier, "first_name"));
                row.addProperty("LastName", text(cashier, "last_name"));
                row.addProperty("DEPOTNAME", text(depot, "name"));
                row.addProperty("USERROLE", text(user, "role"));
                row.addProperty("CASHERNAME", text(cashier, "first_name") + " " + text(cashier, "last_name"));
                row.addProperty("CASHERMOBILE", text(cashier, "mobile"));
                row.addProperty("LoginUserName", text(user, "mobile"));
                row.addProperty("UNITNAME", text(unit, "name"));
                row.addProperty("UNITID", text(unit, "id"));
                userData.add(row);
            }
            JsonObject data = signedIn(s, user, "depot");
            data.add("USERDATA", userData);
            return ok("Login successfully", data);
        });

        s.route("night/login_noi", r -> {
            JsonObject user = s.find("users", "emp_id", r.get("emp_id"));
            if (user == null) return fail("Employee not registered");
            if (!text(user, "password").equals(r.get("password"))) return fail("Invalid password");
            JsonObject plant = s.find("plants", "id", text(user, "plant_id"));
            JsonObject userData = new JsonObject();
            userData.addProperty("id", text(user, "id"));
            userData.addProperty("emp_id", text(user, "emp_id"));
            userData.addProperty("plant_id", text(plant, "id"));
            userData.addProperty("plantName", text(plant, "name"));
            userData.addProperty("unit_id", text(plant, "unit_id"));
            JsonObject data = signedIn(s, user, "night");
            data.add("notificationData", NightRoutes.unitDelays(s, text(plant, "unit_id")));
            data.add("USERDATA", userData);
            return ok("Login successfully", data);
        });

        s.route("user/userLatlong", r -> {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"deviceId", "uid", "latitude", "longitude", "deviceModel", "appVersion"}) {
                row.addProperty(field, r.get(field));
            }
            s.insert("userLocations", row);
            return ok("Location saved", null);
        });

        s.route("otp/forgetPasswordOTP", r -> {
            JsonObject user = s.find("users", "mobile", r.get("MOBILENO"));
            if (user == null) return fail("Mobile number not registered");
            String otp = String.format("%04d", RANDOM.nextInt(10000));
            user.addProperty("reset_otp", otp);
            s.send(r.get("MOBILENO"), "Your password reset code is " + otp);
            return ok("OTP sent to your mobile number", null);
        });

        s.route("otp/forgetPasswordVerifyOTP", r -> {
            JsonObject user = s.find("users", "mobile", r.get("MOBILENO"));
            if (user == null || !user.has("reset_otp") || !text(user, "reset_otp").equals(r.get("OTP"))) {
                return fail("Invalid OTP");
            }
            user.remove("reset_otp");
            user.addProperty("password", r.get("NEW_PASSWORD"));
            return ok("Password changed successfully", null);
        });

        s.route("user/changePassword", r -> {
            JsonObject user = s.find("users", "mobile", r.get("USER_MOBILE_NUMBER"));
            if (user == null || !text(user, "password").equals(r.get("USER_PASSWORD"))) {
                return fail("Current password is wrong");
            }
            user.addProperty("password", r.get("NEW_PASSWORD"));
            return ok("Password changed successfully", null);
        });
    }

    /** The data of a sign-in reply that all roles share: the user, the role's menu, notifications. */
    static JsonObject signedIn(StubServer s, JsonObject user, String menu) {
        JsonObject details = new JsonObject();
        details.addProperty("id", text(user, "id"));
        details.addProperty("first_name", text(user, "first_name"));
        details.addProperty("last_name", text(user, "last_name"));
        details.addProperty("mobile_no1", text(user, "mobile"));
        details.addProperty("work_email", text(user, "work_email"));
        JsonObject data = new JsonObject();
        data.addProperty("USERROLE", text(user, "role"));
        data.add("LOGINUSERDETAILS", details);
        data.add("appMenuData", s.db().getAsJsonObject("menus").get(menu).deepCopy());
        data.add("notificationData", new JsonArray());
        return data;
    }
}
