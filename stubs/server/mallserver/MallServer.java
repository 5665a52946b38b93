package mallserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the shop's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the paths the app calls with the code/message/data JSON its beans read. It routes on the
 * path alone (the part after the host; "/index.php?s=X" routes as X), reads form, multipart and
 * JSON bodies, keeps what the app writes in memory, and answers reads from that state and from the
 * shop's content in stubs/server/mall-data.json. The app reaches it through the "mall.server"
 * system property.
 */
public class MallServer {

    /** One answer per path. */
    public interface Route {
        JsonObject answer(Req req);
    }

    /** A request as the routes see it. */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement json;
        /** The session cookie the app sent (its cookie jar keeps what a login set), or null. */
        public String session;
        /** Set by a route to start a session: sent back as the "session" cookie. */
        public String newSession;

        public String get(String key) {
            return params.get(key);
        }

        public int getInt(String key, int def) {
            String v = params.get(key);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final String ADDONS = "/wapapi/addons/execute/addons/";

    private static final Gson GSON = new Gson();

    /** The shop's content and everything written since the start. */
    public final JsonObject data;
    /** Session cookie value to member uid. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Sessions that gave the right payment password, until their next balance payment. */
    public final Set<String> passwordChecked = new HashSet<>();
    /** The cart rows a member's last cart checkout shows, removed when that order is placed. */
    public final Map<String, JsonArray> checkoutCarts = new HashMap<>();
    /** The last code sent by SMS or e-mail, by "type:address" (e.g. "login:13800000001"). */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    private MallServer(JsonObject data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        Routes.register(this);
        AccountRoutes.register(this);
        MemberRoutes.register(this);
        PointsRoutes.register(this);
        GoodsRoutes.register(this);
        ShopRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        AssetsRoutes.register(this);
        PromotionRoutes.register(this);
        MicroShopRoutes.register(this);
        DistributionRoutes.register(this);
        ChannelRoutes.register(this);
    }

    /** Starts a server on a free port with the content of stubs/server/mall-data.json. */
    public static MallServer start() throws IOException {
        return start(0);
    }

    public static MallServer start(int port) throws IOException {
        File file = new File("stubs/server/mall-data.json");
        if (!file.exists()) {
            file = new File(System.getProperty("basedir", "."), "stubs/server/mall-data.json");
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        MallServer server = new MallServer(JsonParser.parseString(text).getAsJsonObject(), port);
        server.http.start();
        return server;
    }

    /** The address to give the app as "mall.server". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a path; an add-on path is given as "addon/action". */
    public void on(String path, Route route) {
        if (routes.put(path, route) != null) {
            throw new IllegalStateException("path answered twice: " + path);
        }
    }

    public void onAddon(String addon, String action, Route route) {
        on(ADDONS + addon + "/controller/" + addon + "/action/" + action, route);
    }

    public static JsonObject ok(Object data) {
        JsonObject o = answer(1, "success");
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    public static JsonObject answer(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        String path = ex.getRequestURI().getPath();
        JsonObject uploads = data.getAsJsonObject("uploads");
        if (uploads != null && uploads.has(path)) {
            // 上传的图片
            byte[] image = Base64.getDecoder().decode(uploads.get(path).getAsString());
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, image.length);
            ex.getResponseBody().write(image);
            ex.close();
            return;
        }
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type != null && type.startsWith("application/json")) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        if ("/index.php".equals(path) && req.params.containsKey("s")) {
            path = req.params.get("s");
        }
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";\\s*")) {
                if (c.startsWith("session=")) {
                    req.session = c.substring(8);
                }
            }
        }
        Route route = routes.get(path);
        JsonObject out;
        int status = 200;
        if (route == null) {
            status = 404;
            out = answer(-1, "no such path: " + path);
        } else {
            synchronized (this) {
                out = route.answer(req);
            }
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (req.newSession != null) {
            ex.getResponseHeaders().add("Set-Cookie", "session=" + req.newSession + "; Path=/");
        }
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = between(head, "name=\"");
            String fileName = between(head, "filename=\"");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                req.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf('"', i + start.length()));
    }

    /** Runs the stand-in on its own: java mallserver.MallServer [port]. */
    public static void main(String[] args) throws IOException {
        MallServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("mall server at " + server.url());
    }

    /** The logged-in member of a request (the stored object), or null. */
    public JsonObject member(Req req) {
        String uid = req.session == null ? null : sessions.get(req.session);
        return uid == null ? null : memberBy("uid", uid);
    }

    /** The stored member whose field has the value, or null. */
    public JsonObject memberBy(String field, String value) {
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The answer to a request that needs a logged-in member when none is. */
    public static JsonObject notLoggedIn() {
        return answer(-1000, "请先登录");
    }

    /** A copy of a list in the shop's content, so answers never hand out the stored objects. */
    public JsonArray list(String key) {
        JsonElement e = data.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray().deepCopy();
    }
}
