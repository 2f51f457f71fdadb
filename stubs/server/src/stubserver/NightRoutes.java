/*
 * Part of the stand-in backend (see StubServer): a printing plant's night operation (its
 * vehicles, GPS devices, routes and drop points, route-vehicle-GPS mappings and delays), the
 * depots' view of it (drop points, delay notifications), and the vehicle-position service that
 * http://vahantrack.com/api/api.php stands for.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

final class NightRoutes {

    private static final String DELAY_REASON = "NightOperationDelayReason";

    private NightRoutes() {
    }

    static void register(StubServer s) {
        s.route("night/plantdetails", r -> {
            String plantId = r.get("plant_id");
            Set<String> routeCodes = new HashSet<>();
            for (JsonObject route : s.where("routes", "plant_id", plantId)) routeCodes.add(text(route, "route_code"));
            JsonObject data = new JsonObject();
            data.addProperty("PLANDID", plantId);
            data.addProperty("NOOFDEVICE", s.where("gpsDevices", "plant_id", plantId).size());
            data.addProperty("NOOFROUTE", routeCodes.size());
            data.addProperty("NOOFVECHILE", s.where("vehicles", "plant_id", plantId).size());
            return ok("Plant details", data);
        });

        s.route("night/plantvehicledetails", r -> {
            JsonObject plant = s.find("plants", "id", r.get("plant_id"));
            if (plant == null) return fail("Plant not found");
            JsonArray rows = new JsonArray();
            for (JsonObject v : s.where("vehicles", "plant_id", text(plant, "id"))) {
                JsonObject mapping = s.find("mappings", "vehicle_number", text(v, "vehicle_number"));
                JsonObject row = new JsonObject();
                row.addProperty("id", text(v, "id"));
                row.addProperty("plant_id", text(plant, "id"));
                row.addProperty("plantName", text(plant, "name"));
                row.addProperty("plant_lat", text(plant, "latitude"));
                row.addProperty("plant_long", text(plant, "longitude"));
                row.addProperty("vehicle_number", text(v, "vehicle_number"));
                row.addProperty("sub_vehicle_number", "");
                row.addProperty("route_code", mapping == null ? null : text(mapping, "route_code"));
                row.addProperty("device_id", mapping == null ? null : deviceNumber(s, mapping));
                row.addProperty("status", "1");
                row.addProperty("creation_date", text(v, "creation_date"));
                rows.add(row);
            }
            return ok("Plant vehicles", plantList(text(plant, "id"), "VECHILEDETAILS", rows));
        });

        s.route("night/vehicleMasterList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject v : s.where("vehicles", "plant_id", r.get("plant_id"))) rows.add(v.deepCopy());
            return ok("Vehicle master", plantList(r.get("plant_id"), "VECHILELIST", rows));
        });

        s.route("night/vehicleMasterAdd", r -> {
            if (s.find("plants", "id", r.get("plant_id")) == null) return fail("Plant not found");
            if (s.find("vehicles", "vehicle_number", r.get("vehicle_number")) != null) {
                return fail("Vehicle " + r.get("vehicle_number") + " is already registered");
            }
            JsonObject row = new JsonObject();
            row.addProperty("plant_id", r.get("plant_id"));
            row.addProperty("vehicle_number", r.get("vehicle_number"));
            row.addProperty("driver_name", r.get("driver_name"));
            row.addProperty("driver_number", r.get("driver_number"));
            row.addProperty("creation_date", StubServer.today());
            s.insert("vehicles", row);
            return ok("Vehicle added successfully", null);
        });

        s.route("night/gpsDeviceMasterList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject d : s.where("gpsDevices", "plant_id", r.get("plant_id"))) rows.add(d.deepCopy());
            return ok("GPS devices", plantList(r.get("plant_id"), "GPSDEVICE", rows));
        });

        s.route("night/gpsDeviceMasterAdd", r -> {
            if (s.find("plants", "id", r.get("plant_id")) == null) return fail("Plant not found");
            if (s.find("gpsDevices", "device_number", r.get("device_number")) != null) {
                return fail("Device " + r.get("device_number") + " already exists");
            }
            JsonObject row = new JsonObject();
            row.addProperty("plant_id", r.get("plant_id"));
            row.addProperty("device_number", r.get("device_number"));
            row.addProperty("device_type", r.get("device_type"));
            s.insert("gpsDevices", row);
            return ok("Device added successfully", null);
        });

        s.route("night/plantRoutedetails", r -> {
            JsonObject plant = s.find("plants", "id", r.get("plant_id"));
            if (plant == null) return fail("Plant not found");
            JsonArray rows = new JsonArray();
            for (JsonObject route : s.where("routes", "plant_id", text(plant, "id"))) {
                JsonObject row = route.deepCopy();
                row.addProperty("plantName", text(plant, "name"));
                rows.add(row);
            }
            return ok("Plant routes", plantList(text(plant, "id"), "VECHILEDETAILS", rows));
        });

        s.route("night/routeVehicleGpsMappingList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject m : s.where("mappings", "plant_id", r.get("plant_id"))) rows.add(mappingRow(s, m));
            return ok("Route vehicle GPS mappings", plantList(r.get("plant_id"), "ROUTEVEHICLEGPS", rows));
        });

        s.route("night/VehicleMappingDetails", r -> {
            JsonObject m = s.find("mappings", "id", r.get("id"));
            if (m == null) return fail("Mapping not found");
            JsonObject data = new JsonObject();
            data.add("RouteMapingDetails", mappingRow(s, m));
            return ok("Mapping details", data);
        });

        s.route("night/routeVehicleGpsMappingADD", r -> {
            String plantId = r.get("plant_id");
            JsonObject vehicle = vehicle(s, plantId, r.get("vehicle_number"));
            JsonObject device = device(s, plantId, r.get("device_id"));
            if (vehicle == null) return fail("Please select a vehicle of the plant");
            if (device == null) return fail("Please select a GPS device of the plant");
            if (route(s, plantId, r.get("route_code")) == null) return fail("Please select a route of the plant");
            String clash = clash(s, vehicle, device, null);
            if (clash != null) return fail(clash);
            JsonObject row = new JsonObject();
            row.addProperty("plant_id", plantId);
            row.addProperty("route_code", r.get("route_code"));
            row.addProperty("vehicle_number", text(vehicle, "vehicle_number"));
            row.addProperty("device_id", text(device, "id"));
            row.addProperty("status", "1");
            row.addProperty("creation_date", StubServer.today());
            s.insert("mappings", row);
            return ok("Mapping added successfully", null);
        });

        // A value not sent (nothing picked) keeps the mapping's current one.
        s.route("night/routeVehicleGpsMappingChange", r -> {
            JsonObject m = s.find("mappings", "id", r.get("id"));
            if (m == null) return fail("Mapping not found");
            String plantId = text(m, "plant_id");
            JsonObject vehicle = r.get("vehicle_number") == null ? vehicle(s, plantId, text(m, "vehicle_number"))
                    : vehicle(s, plantId, r.get("vehicle_number"));
            JsonObject device = r.get("device_id") == null ? device(s, plantId, text(m, "device_id"))
                    : device(s, plantId, r.get("device_id"));
            if (vehicle == null) return fail("Please select a vehicle of the plant");
            if (device == null) return fail("Please select a GPS device of the plant");
            String routeCode = r.get("route_code") == null || r.get("route_code").isEmpty()
                    ? text(m, "route_code") : r.get("route_code");
            if (route(s, plantId, routeCode) == null) return fail("Please select a route of the plant");
            String clash = clash(s, vehicle, device, text(m, "id"));
            if (clash != null) return fail(clash);
            m.addProperty("vehicle_number", text(vehicle, "vehicle_number"));
            m.addProperty("device_id", text(device, "id"));
            m.addProperty("route_code", routeCode);
            return ok("Mapping updated successfully", null);
        });

        // A plant's delays (plant_id), or those of every plant of a unit (unit_id), newest first.
        s.route("night/nightOperationDelayList", r -> {
            if (r.get("unit_id") != null) return ok("Night operation delays", unitDelays(s, r.get("unit_id")));
            List<String> plants = new ArrayList<>();
            plants.add(r.get("plant_id"));
            return ok("Night operation delays", delayRows(s, plants));
        });

        s.route("night/nightOperationDelayAdd", r -> {
            if (s.find("plants", "id", r.get("plant_id")) == null) return fail("Plant not found");
            if (delayReason(s, r.get("reason_id")) == null) return fail("Please select the reason");
            JsonObject row = new JsonObject();
            row.addProperty("plant_id", r.get("plant_id"));
            row.addProperty("reason_id", r.get("reason_id"));
            row.addProperty("remark", r.get("remark") == null ? "" : r.get("remark"));
            row.addProperty("emp_id", r.get("emp_id"));
            row.addProperty("creation_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            s.insert("nightOperationDelays", row);
            return ok("Delay added successfully", null);
        });

        // The depot's drop points on the plants' routes.
        s.route("depot/depotRoute", r -> {
            if (s.find("depots", "id", r.get("DepotId")) == null) return fail("Depot not found");
            JsonArray rows = new JsonArray();
            for (JsonObject route : s.where("routes", "depot_id", r.get("DepotId"))) rows.add(route.deepCopy());
            return ok("Depot routes", rows);
        });

        // The print delays of the plants of the depot's unit and the taxi delays of the vehicles
        // that run the routes with a drop point at the depot.
        s.route("depot/delayNotification", r -> {
            JsonObject depot = s.find("depots", "id", r.get("DepotId"));
            if (depot == null) return fail("Depot not found");
            List<String> plants = new ArrayList<>();
            for (JsonObject p : s.where("plants", "unit_id", text(depot, "unit_id"))) plants.add(text(p, "id"));
            Set<String> vehicles = new HashSet<>();
            for (JsonObject route : s.where("routes", "depot_id", text(depot, "id"))) {
                for (JsonObject m : s.where("mappings", "route_code", text(route, "route_code"))) {
                    vehicles.add(text(m, "vehicle_number"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("printDelay", printDelays(s, plants));
            data.add("taxiDelay", taxiDelays(s, vehicles));
            return ok("Delay notifications", data);
        });

        // The vehicle-position service: {"<device>": {lat, lng, speed}} for each device named in
        // cmd=OBJECT_GET_LOCATIONS,<device>[,<device>...] that has a position.
        s.route("api/api.php", r -> {
            JsonObject out = new JsonObject();
            String cmd = r.get("cmd") == null ? "" : r.get("cmd");
            if (!cmd.startsWith("OBJECT_GET_LOCATIONS,")) return out;
            for (String device : cmd.substring(cmd.indexOf(',') + 1).split(",")) {
                JsonObject p = s.find("positions", "device_number", device.trim());
                if (p == null) continue;
                JsonObject loc = new JsonObject();
                loc.addProperty("lat", text(p, "lat"));
                loc.addProperty("lng", text(p, "lng"));
                loc.addProperty("speed", text(p, "speed"));
                out.add(device.trim(), loc);
            }
            return out;
        });
    }

    /**
     * The delays of every plant of a unit: the night incharge's notifications, listed by unit and
     * counted at sign-in.
     */
    static JsonArray unitDelays(StubServer s, String unitId) {
        List<String> plants = new ArrayList<>();
        for (JsonObject p : s.where("plants", "unit_id", unitId)) plants.add(text(p, "id"));
        return delayRows(s, plants);
    }

    /** The delays of the plants, newest first, each with its reason's name. */
    private static JsonArray delayRows(StubServer s, List<String> plants) {
        JsonArray rows = new JsonArray();
        for (JsonObject d : delays(s, plants)) {
            JsonObject row = d.deepCopy();
            row.addProperty("reason", text(delayReason(s, text(d, "reason_id")), "reduction_reason"));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject plantList(String plantId, String key, JsonArray rows) {
        JsonObject data = new JsonObject();
        data.addProperty("PLANDID", plantId);
        data.add(key, rows);
        return data;
    }

    /** A mapping joined with its plant, vehicle and device (the device by its number). */
    private static JsonObject mappingRow(StubServer s, JsonObject m) {
        JsonObject plant = s.find("plants", "id", text(m, "plant_id"));
        JsonObject vehicle = s.find("vehicles", "vehicle_number", text(m, "vehicle_number"));
        JsonObject row = m.deepCopy();
        row.addProperty("device_id", deviceNumber(s, m));
        row.addProperty("sub_vehicle_number", "");
        row.addProperty("plantName", text(plant, "name"));
        row.addProperty("plantLat", text(plant, "latitude"));
        row.addProperty("plantLong", text(plant, "longitude"));
        row.addProperty("DriverName", text(vehicle, "driver_name"));
        row.addProperty("DrierNumber", text(vehicle, "driver_number"));
        return row;
    }

    private static String deviceNumber(StubServer s, JsonObject mapping) {
        return text(s.find("gpsDevices", "id", text(mapping, "device_id")), "device_number");
    }

    /** A device of the plant named by its row id (as the add screen sends it) or its number (the edit screen). */
    private static JsonObject device(StubServer s, String plantId, String idOrNumber) {
        for (JsonObject d : s.where("gpsDevices", "plant_id", plantId)) {
            if (text(d, "id").equals(idOrNumber) || text(d, "device_number").equals(idOrNumber)) return d;
        }
        return null;
    }

    private static JsonObject vehicle(StubServer s, String plantId, String number) {
        for (JsonObject v : s.where("vehicles", "plant_id", plantId)) {
            if (text(v, "vehicle_number").equals(number)) return v;
        }
        return null;
    }

    private static JsonObject route(StubServer s, String plantId, String routeCode) {
        for (JsonObject route : s.where("routes", "plant_id", plantId)) {
            if (text(route, "route_code").equals(routeCode)) return route;
        }
        return null;
    }

    /** Why the vehicle or device can't be mapped: another mapping already has it (null if none). */
    private static String clash(StubServer s, JsonObject vehicle, JsonObject device, String mappingId) {
        for (JsonObject m : s.where("mappings", "vehicle_number", text(vehicle, "vehicle_number"))) {
            if (!text(m, "id").equals(mappingId)) return "Vehicle " + text(vehicle, "vehicle_number") + " is already mapped";
        }
        for (JsonObject m : s.where("mappings", "device_id", text(device, "id"))) {
            if (!text(m, "id").equals(mappingId)) return "Device " + text(device, "device_number") + " is already mapped";
        }
        return null;
    }

    private static JsonObject delayReason(StubServer s, String id) {
        for (JsonObject reason : s.where("reasons", "id", id)) {
            if (DELAY_REASON.equals(text(reason, "kind"))) return reason;
        }
        return null;
    }

    /** The night operation delays of the plants, newest first. */
    private static List<JsonObject> delays(StubServer s, List<String> plants) {
        List<JsonObject> out = new ArrayList<>();
        for (String plantId : plants) out.addAll(s.where("nightOperationDelays", "plant_id", plantId));
        out.sort(Comparator.comparing((JsonObject d) -> text(d, "creation_date"))
                .thenComparing(d -> Long.parseLong(text(d, "id"))).reversed());
        return out;
    }

    /** Per edition delayed by a night operation delay of the plants: how long, why, the remark. */
    private static JsonArray printDelays(StubServer s, List<String> plants) {
        JsonArray out = new JsonArray();
        for (JsonObject d : delays(s, plants)) {
            for (JsonObject p : s.where("printDelays", "delay_id", text(d, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("edtn_code", text(p, "edtn_code"));
                row.addProperty("delay_duration", text(p, "delay_duration"));
                row.addProperty("reasonName", text(delayReason(s, text(d, "reason_id")), "reduction_reason"));
                row.addProperty("remark", text(d, "remark"));
                out.add(row);
            }
        }
        return out;
    }

    /** The taxi delays of the vehicles, with their drivers, latest publication date first. */
    private static JsonArray taxiDelays(StubServer s, Set<String> vehicles) {
        List<JsonObject> delays = new ArrayList<>();
        for (JsonElement e : s.table("taxiDelays")) {
            if (vehicles.contains(text(e.getAsJsonObject(), "vehicle_number"))) delays.add(e.getAsJsonObject());
        }
        delays.sort(Comparator.comparing((JsonObject t) -> text(t, "publ_date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject t : delays) {
            JsonObject vehicle = s.find("vehicles", "vehicle_number", text(t, "vehicle_number"));
            JsonObject row = new JsonObject();
            row.addProperty("vehicle_number", text(t, "vehicle_number"));
            row.addProperty("driver_name", text(vehicle, "driver_name"));
            row.addProperty("driver_number", text(vehicle, "driver_number"));
            row.addProperty("po", text(t, "po"));
            row.addProperty("edtn_code", text(t, "edtn_code"));
            row.addProperty("publ_date", text(t, "publ_date"));
            row.addProperty("vehicle_departure", text(t, "vehicle_departure"));
            row.addProperty("reasonName", text(delayReason(s, text(t, "reason_id")), "reduction_reason"));
            row.addProperty("taxi_delay_remark", text(t, "remark"));
            out.add(row);
        }
        return out;
    }
}
