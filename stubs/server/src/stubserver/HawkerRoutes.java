/*
 * Part of the stand-in backend (see StubServer): hawker records (create, details, update, mobile
 * number, free-value check), their uploaded documents, and a new hawker's copies per edition.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

final class HawkerRoutes {

    /**
     * A hawker row's fields and the form fields that fill them: {row field, add_hawker field,
     * updateHawker field}. hawkerdetails answers with the add_hawker name, except for the four
     * documents, which it answers with the row field's name (kyc_form, id_proof, ...).
     */
    private static final String[][] FIELDS = {
            {"mobile", "hawker_mobile1", "MobileNo"},
            {"mobile2", "hawker_mobile2", "MobileNo2"},
            {"email", "hawker_email", "HawkerEmail"},
            {"address", "hawker_address1", "HawkerAddress"},
            {"address2", "hawker_addres2", "hawker_addres2"},
            {"aadhaar", "hawker_adhar_no", "hawker_adhar_no"},
            {"pan_no", "hawker_pan_no", "hawker_pan_no"},
            {"bank", "hawker_bank", "HawkerBank"},
            {"account_no", "hawker_account_no", "HawkerAccountNo"},
            {"ifsc", "bank_ifsc", "BankIfsc"},
            {"father_name", "hw_father_name", "hw_father_name"},
            {"dob", "hawker_dob", "hawker_dob"},
            {"dom", "hawker_dom", "hawker_dom"},
            {"education", "hawkr_education", "hawkr_education"},
            {"kyc_form", "hawker_kyc_form", "hawker_kyc_form"},
            {"id_proof", "hawker_indentity_proof", "hawker_indentity_proof"},
            {"address_proof", "hawker_address_proof", "hawker_address_proof"},
            {"bank_proof", "hawker_address_passbook_proof", "hawker_address_passbook_proof"},
    };
    private static final int DOCUMENTS = 14;
    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    private static final String MOBILE = "[6-9]\\d{9}";

    private HawkerRoutes() {
    }

    static void register(StubServer s) {
        s.route("hawker/checkDuplicateVal", r -> {
            boolean mobile = r.get("MobileNo") != null;
            String value = mobile ? r.get("MobileNo") : r.get("AdharNo");
            if (value == null) return fail("Send MobileNo or AdharNo");
            String what = mobile ? "Mobile number" : "Aadhaar number";
            return taken(s, mobile ? "mobile" : "aadhaar", value, r.get("HawkerId"))
                    ? ok(what + " is already registered", "0") : ok(what + " is available", "1");
        });

        s.route("hawker/upload_files", r -> {
            byte[] content = r.files.get("file");
            if (content == null || content.length == 0) return fail("No file received");
            JsonObject file = new JsonObject();
            file.addProperty("filetype", r.get("filetype"));
            file.addProperty("content", Base64.getEncoder().encodeToString(content));
            s.insert("files", file);
            file.addProperty("name", text(file, "id") + "_" + r.fileNames.get("file").replaceAll("[^A-Za-z0-9._-]", "_"));
            JsonObject data = new JsonObject();
            data.addProperty("filePath", "https://avatars.example/files/" + text(file, "name"));
            data.addProperty("fileType", r.get("filetype"));
            return ok("File uploaded", data);
        });
        s.route("files/*", r -> {
            JsonObject file = s.find("files", "name", r.path.substring("files/".length()));
            return file == null ? null : Base64.getDecoder().decode(text(file, "content"));
        });

        s.route("hawker/add_hawker", r -> {
            String error = invalid(s, r.get("hawker_name"), r.get("hawker_mobile1"), r.get("hawker_address1"),
                    r.get("hawker_adhar_no"), null);
            if (error != null) return fail(error);
            JsonObject depot = s.find("depots", "id", r.get("depot_id"));
            if (depot == null) return fail("Depot not found");
            JsonObject hawker = new JsonObject();
            hawker.addProperty("depot_id", text(depot, "id"));
            hawker.addProperty("depot_hawker_code", nextDepotHawkerCode(s, text(depot, "code")));
            hawker.addProperty("copy_type", "1");
            store(hawker, r, 1, "hawker_name");
            hawker.addProperty("created_by", r.get("user_id"));
            hawker.addProperty("creation_date", StubServer.today());
            s.insert("hawkers", hawker);
            hawker.addProperty("code", "H" + text(hawker, "id"));
            return ok("Hawker " + text(hawker, "code") + " created", text(hawker, "id"));
        });

        s.route("hawker/hawkerdetails", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("hawkerId"));
            if (hawker == null) return fail("Hawker not found");
            JsonObject depot = s.find("depots", "id", text(hawker, "depot_id"));
            JsonObject data = new JsonObject();
            data.addProperty("hawker_id", text(hawker, "id"));
            data.addProperty("hawker_code", text(hawker, "code"));
            data.addProperty("hawker_depot_code", text(hawker, "depot_hawker_code"));
            data.addProperty("depot_id", text(hawker, "depot_id"));
            data.addProperty("unit_id", text(depot, "unit_id"));
            data.addProperty("hawker_name", DepotRoutes.name(hawker).trim());
            for (int i = 0; i < FIELDS.length; i++) {
                String value = text(hawker, FIELDS[i][0]);
                if (i < DOCUMENTS) {
                    data.addProperty(FIELDS[i][1], value == null ? "" : value);
                } else if (value != null && !value.isEmpty()) {
                    data.addProperty(FIELDS[i][0], value);
                }
            }
            for (String field : new String[]{"created_by", "creation_date"}) {
                if (text(hawker, field) != null) data.addProperty(field, text(hawker, field));
            }
            return ok("Hawker details", data);
        });

        s.route("hawker/updateHawker", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("HawkerId"));
            if (hawker == null) return fail("Hawker not found");
            String error = invalid(s, r.get("HawkerName"), r.get("MobileNo"), r.get("HawkerAddress"),
                    r.get("hawker_adhar_no"), text(hawker, "id"));
            if (error != null) return fail(error);
            store(hawker, r, 2, "HawkerName");
            hawker.addProperty("updated_by", r.get("user_id"));
            return ok("Hawker " + text(hawker, "code") + " updated", null);
        });

        s.route("hawker/updateHawkerMobile", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("HawkerId"));
            if (hawker == null) return fail("Hawker not found");
            String mobile = r.get("MobileNo");
            if (mobile == null || !mobile.matches(MOBILE)) return fail("Invalid mobile number");
            if (taken(s, "mobile", mobile, text(hawker, "id"))) return fail("Mobile number is already registered");
            hawker.addProperty("mobile", mobile);
            return ok("Mobile number updated", null);
        });

        s.route("depot/depotEdtn", r -> {
            JsonObject depot = DepotRoutes.depotOf(s, r);
            if (depot == null) return fail("Depot not found");
            JsonArray editions = new JsonArray();
            JsonArray all = s.table("editions");
            for (int i = 0; i < all.size(); i++) {
                JsonObject edition = all.get(i).getAsJsonObject();
                if (!text(depot, "unit_id").equals(text(edition, "unit_id"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(i + 1));
                row.addProperty("edtn_code", text(edition, "code"));
                row.addProperty("edtn_name", text(edition, "name"));
                row.addProperty("publ_code", text(edition, "publ_code"));
                row.addProperty("publ_name", text(s.find("publications", "code", text(edition, "publ_code")), "name"));
                row.addProperty("unit_id", text(edition, "unit_id"));
                row.addProperty("edition_status", "1");
                row.addProperty("default_insertion", text(edition, "insertion_rate"));
                editions.add(row);
            }
            JsonArray days = new JsonArray();
            for (String day : DAYS) days.add(day);
            JsonObject data = new JsonObject();
            data.add("DepotEdtn", editions);
            data.add("WeekDays", days);
            return ok("Editions of " + text(depot, "name"), data);
        });

        // UserId carries the hawker's id here (DepotWiseEditionActivity sends it so)
        s.route("hawker/edtnHawkerCopySave", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("UserId"));
            if (hawker == null) return fail("Hawker not found");
            JsonObject copies;
            try {
                copies = JsonParser.parseString(r.get("data")).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : copies.entrySet()) {
                    if (s.find("editions", "code", e.getKey()) == null) return fail("Unknown edition " + e.getKey());
                    for (String day : DAYS) {
                        if (Integer.parseInt(e.getValue().getAsJsonObject().get(day).getAsString()) < 0) throw new NumberFormatException();
                    }
                }
            } catch (RuntimeException e) {
                return fail("Copies must be whole numbers");
            }
            for (Map.Entry<String, JsonElement> e : copies.entrySet()) {
                s.table("baseCopies").remove(baseCopyRow(s, text(hawker, "id"), e.getKey()));
                JsonObject row = new JsonObject();
                row.addProperty("hawker_id", text(hawker, "id"));
                row.addProperty("edtn_code", e.getKey());
                for (String day : DAYS) row.addProperty(day, Integer.parseInt(e.getValue().getAsJsonObject().get(day).getAsString()));
                s.table("baseCopies").add(row);
            }
            return ok("Copies saved", null);
        });
    }

    /** Whether another hawker (not exceptId) already has this value; an empty value never is. */
    static boolean taken(StubServer s, String field, String value, String exceptId) {
        if (value == null || value.isEmpty()) return false;
        for (JsonObject hawker : s.where("hawkers", field, value)) {
            if (!text(hawker, "id").equals(exceptId)) return true;
        }
        return false;
    }

    /** Why a hawker record can't be stored, or null. */
    private static String invalid(StubServer s, String name, String mobile, String address, String aadhaar, String hawkerId) {
        if (blank(name) || blank(mobile) || blank(address)) return "Name, mobile number and address are required";
        if (!mobile.matches(MOBILE)) return "Invalid mobile number";
        if (taken(s, "mobile", mobile, hawkerId)) return "Mobile number is already registered";
        if (taken(s, "aadhaar", aadhaar, hawkerId)) return "Aadhaar number is already registered";
        return null;
    }

    /** Fills a hawker row from add_hawker (column 1) or updateHawker (column 2) form fields. */
    private static void store(JsonObject hawker, StubServer.Request r, int column, String nameField) {
        String[] name = r.get(nameField).trim().split("\\s+", 2);
        hawker.addProperty("first_name", name[0]);
        hawker.addProperty("last_name", name.length > 1 ? name[1] : "");
        for (String[] field : FIELDS) {
            if (r.get(field[column]) != null) hawker.addProperty(field[0], r.get(field[column]));
        }
    }

    /** The depot's code and the next number after its hawkers' ("BPL01-4" after "BPL01-3"). */
    private static String nextDepotHawkerCode(StubServer s, String depotCode) {
        int last = 0;
        for (JsonElement e : s.table("hawkers")) {
            String code = text(e.getAsJsonObject(), "depot_hawker_code");
            if (code != null && code.startsWith(depotCode + "-")) {
                last = Math.max(last, Integer.parseInt(code.substring(depotCode.length() + 1)));
            }
        }
        return depotCode + "-" + (last + 1);
    }

    private static JsonObject baseCopyRow(StubServer s, String hawkerId, String edtnCode) {
        for (JsonObject row : s.where("baseCopies", "hawker_id", hawkerId)) {
            if (edtnCode.equals(text(row, "edtn_code"))) return row;
        }
        return null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
