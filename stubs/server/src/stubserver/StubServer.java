/*
 * Stand-in for the app's backend, which can't be had here. One small server answers every URL the
 * app calls (https://api.example/api-v2/..., orders.example, cashsale.example, sales.example,
 * server.example, backend.example, avatars.example, and http://vahantrack.com for vehicle
 * positions): HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80, routing on the path alone
 * (/api-v2/<area>/<name>), whatever the host. The JVM is pointed at it by settings only
 * (-Djdk.net.hosts.file=stubs/server/hosts and a trust store made by keytool at build time).
 *
 * State: seed.json (beside this folder's src/) loaded into memory, changed by the writes; every
 * reply is computed from that state. Messages to phones (OTPs) go to an outbox instead of a phone.
 * The routes of each area are in the *Routes classes beside this one.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** A route: takes the request, gives the reply (a JsonElement, or byte[] for a file). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** What the app sent: form fields (form body, JSON body and query all land here), files. */
    public static final class Request {
        public final String path;
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            return form.get(name);
        }

        /** The field split on commas, as the app joins its lists ("a, b, c"). */
        public List<String> list(String name) {
            List<String> out = new ArrayList<>();
            String v = form.get(name);
            if (v == null || v.trim().isEmpty()) return out;
            for (String s : v.split(",")) out.add(s.trim());
            return out;
        }
    }

    public static final Path HOME = Paths.get("stubs", "server");
    /** The loopback address it listens on: the one the hosts file names (127.0.0.1 unless set). */
    private static final String ADDRESS = System.getProperty("stub.address", "127.0.0.1");
    private static StubServer instance;

    private final Map<String, Route> routes = new HashMap<>();
    /** Run before each request: changes stored for a date take effect once it has come. */
    private final List<Runnable> beforeEachRequest = new ArrayList<>();
    private JsonObject db;
    /** Messages the server would send to phones: {number, text}, oldest first. */
    public final List<String[]> outbox = new ArrayList<>();
    private HttpsServer https;
    private HttpServer http;

    /** Starts the server once per JVM (ports 443 and 80 of 127.0.0.1) with fresh seed state. */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            StubServer s = new StubServer();
            s.reset();
            AppRoutes.register(s);
            s.listen();
            instance = s;
        }
        return instance;
    }

    public static synchronized StubServer get() {
        return instance;
    }

    /** Back to the seed: every table as seed.json has it, empty outbox. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(HOME.resolve("seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        outbox.clear();
    }

    /** Answers a path; a path ending in "/*" answers every path in its folder not routed by name. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void beforeEachRequest(Runnable task) {
        beforeEachRequest.add(task);
    }

    /** The route of a path, for a variant of the same call (registered after it). */
    public Route route(String path) {
        return routes.get(path);
    }

    private void listen() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pass = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stub.keyStore", "target/stub-server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        http = HttpServer.create(new InetSocketAddress(ADDRESS, 80), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int api = path.indexOf("/api-v2/");
        String key = api >= 0 ? path.substring(api + 8) : path.substring(1);
        Request request = new Request(key);
        ex.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), request.form);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.form);
        } else if (type.startsWith("application/json")) {
            JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                request.form.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        }
        Route route = routes.get(key);
        if (route == null) route = routes.get(key.substring(0, key.lastIndexOf('/') + 1) + "*");
        Object reply;
        int code = 200;
        try {
            synchronized (this) {
                beforeEachRequest.forEach(Runnable::run);
                reply = route == null ? null : route.handle(request);
            }
            if (reply == null) {
                code = 404;
                reply = fail("No such service: " + key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = fail(String.valueOf(e));
        }
        byte[] out;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            ex.getResponseHeaders().add("Content-Type", key.endsWith(".png") ? "image/png" : "application/octet-stream");
        } else {
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                request.files.put(name, content);
                request.fileNames.put(name, fileName);
            } else if (name != null) {
                request.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- state -------------------------------------------------------------------------------

    public synchronized JsonObject db() {
        return db;
    }

    /** A table of the state (created empty when the seed has none). */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The rows of a table whose field equals the value (as text). */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) out.add(row);
        }
        return out;
    }

    public JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row with the next numeric "id" of its table and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonElement e : table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("id")) {
                try {
                    max = Math.max(max, Long.parseLong(r.get("id").getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        row.addProperty("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public synchronized void send(String number, String text) {
        outbox.add(new String[]{number, text});
    }

    /** The text of the last message sent to a number, or null. */
    public synchronized String lastMessageTo(String number) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i)[0].equals(number)) return outbox.get(i)[1];
        }
        return null;
    }

    // ---- replies -----------------------------------------------------------------------------

    public static JsonObject ok(String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "Success");
        o.addProperty("message", message);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "Failed");
        o.addProperty("message", message);
        return o;
    }

    public static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    public static byte[] file(String name) throws IOException {
        return Files.readAllBytes(HOME.resolve(name));
    }
}
