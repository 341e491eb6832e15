// The stand-in for the app's backend (MXM api/v4 and v1, MPM api/v1, the IM HTTP calls, the analytics agent).
package cn.calnelor.mobile.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Answers the app's server calls from the data it keeps: it starts from data.json (the file named by
 * -Dbackend.data, else the copy on the class path), keeps every change in memory and, with
 * -Dbackend.save=FILE, writes the data to that file after each change (uploads to FILE.files/) and
 * starts from it next time.
 * With -Dbackend.mqtt=tcp://host:port it also publishes each delivered IM message to the receiver's
 * topic /push/im/u/ID. Paths are matched from their "api/" part on, so one server answers the MXM,
 * MPM and IM hosts (for example http://127.0.0.1:8380/mxm, /mpm and /mchl). Encryption is off.
 */
public final class Backend {

    interface Handler { Object handle(Req r) throws Exception; }

    /** One request: its route key, its merged parameters (query, form, JSON body, jsonparm) and the signed-in user. */
    record Req(String key, String base, JsonObject p, JsonObject user, byte[] body, String contentType) {
        String s(String... names) {
            for (String n : names) {
                JsonElement e = p.get(n);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }
        int i(String name, int def) {
            try { String v = s(name); return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }
        long l(String name, long def) {
            try { String v = s(name); return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }
        JsonArray a(String... names) {
            for (String n : names) {
                JsonElement e = p.get(n);
                if (e != null && e.isJsonArray()) return e.getAsJsonArray();
                if (e != null && e.isJsonPrimitive()) {
                    JsonArray one = new JsonArray();
                    for (String v : e.getAsString().split(",")) if (!v.isBlank()) one.add(v.trim());
                    return one;
                }
            }
            return new JsonArray();
        }
        String uid() { return user == null ? "" : str(user, "id"); }
    }

    /** A reply that is not JSON (a stored file). */
    record Raw(String type, byte[] data) { }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Map<String, byte[]> FILES = new HashMap<>();
    static JsonObject db;
    static String lastLogin;
    static Path saveFile;
    static MqttClient mqtt;
    private static HttpServer server;
    private static java.util.concurrent.ExecutorService workers;

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8380);
        System.out.println("backend listening on http://127.0.0.1:" + port);
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and returns the bound port. */
    public static synchronized int start(int port) {
        try {
            String save = System.getProperty("backend.save");
            saveFile = save == null ? null : Path.of(save);
            String data = System.getProperty("backend.data");
            String text;
            if (saveFile != null && Files.exists(saveFile)) text = Files.readString(saveFile);
            else if (data != null) text = Files.readString(Path.of(data));
            else try (InputStream in = Backend.class.getResourceAsStream("/data.json")) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            db = JsonParser.parseString(text).getAsJsonObject();
            lastLogin = null;
            FILES.clear();
            long now = System.currentTimeMillis();
            for (JsonElement u : arr("users")) if (!u.getAsJsonObject().has("updateTime")) u.getAsJsonObject().addProperty("updateTime", now);
            routes();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", Backend::serve);
            server.setExecutor(workers = Executors.newFixedThreadPool(4));
            server.start();
            return server.getAddress().getPort();
        } catch (Exception e) {
            throw new IllegalStateException("backend did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        if (workers != null) {
            workers.shutdown();
            // lets the answers in flight reach their callers before the next test starts
            try {
                workers.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        server = null;
        try { if (mqtt != null) mqtt.disconnect(); } catch (Exception ignored) { }
        mqtt = null;
    }

    // ---------------------------------------------------------------- HTTP

    static void serve(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            int at = path.indexOf("/api/");
            int mchl = path.lastIndexOf("/mchl/");
            int files = path.indexOf("/files/");
            String key = at >= 0 ? path.substring(at + 1) : files >= 0 ? path.substring(files + 1) : mchl >= 0 ? path.substring(mchl + 1) : path.substring(1);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + path.substring(0, Math.max(at, 0));
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject p = params(ex.getRequestURI().getRawQuery(), body, type);
            Object reply;
            synchronized (Backend.class) {
                Req r = new Req(key, base, p, signedIn(ex), body, type);
                Handler h = ROUTES.get(key);
                if (h == null && key.startsWith("files/")) h = Backend::file;
                if (h == null && key.startsWith("api/v4/workspace/package/")) h = Mxm::appPackage;
                reply = h == null ? null : h.handle(r);
                if (h != null && !"GET".equals(ex.getRequestMethod())) save();
            }
            if (reply == null) { send(ex, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8)); return; }
            if (reply instanceof Raw raw) { send(ex, 200, raw.type(), raw.data()); return; }
            if (reply instanceof Object[] login) { // a login reply with its session cookie
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + login[1] + "; Path=/");
                reply = login[0];
            }
            String out = reply instanceof JsonElement j ? GSON.toJson(j) : reply.toString();
            send(ex, 200, reply instanceof JsonElement ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    /** Query, form fields and a JSON body in one object; a "jsonparm" field (JSON text) is merged in too. */
    static JsonObject params(String query, byte[] body, String type) {
        JsonObject p = new JsonObject();
        form(query, p);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) return p;
        if (text.startsWith("{")) {
            try { JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue())); } catch (Exception ignored) { }
        } else if (text.startsWith("[")) {
            try { p.add("list", JsonParser.parseString(text)); } catch (Exception ignored) { }
        } else form(text, p);
        JsonElement jp = p.get("jsonparm");
        if (jp != null) {
            try {
                JsonObject inner = jp.isJsonObject() ? jp.getAsJsonObject() : JsonParser.parseString(jp.getAsString()).getAsJsonObject();
                inner.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            } catch (Exception ignored) { }
        }
        return p;
    }

    static void form(String text, JsonObject p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String k = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            JsonElement old = p.get(k);
            if (old == null) p.addProperty(k, v);
            else { // repeated fields (code=1&code=2) become a list
                JsonArray list = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                if (!old.isJsonArray()) list.add(old);
                list.add(v);
                p.add(k, list);
            }
        }
    }

    /** The user of the session: cookie SESSION, or the token/login headers the app sends; else the last one to log in. */
    static JsonObject signedIn(HttpExchange ex) {
        JsonObject sessions = obj("sessions");
        String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
        for (String c : cookie.split(";\\s*")) if (c.startsWith("SESSION=") && sessions.has(c.substring(8))) return user(str(sessions, c.substring(8)));
        for (String h : new String[] {"X-xSimple-AuthToken", "X-Authorization"}) {
            String t = ex.getRequestHeaders().getFirst(h);
            if (t != null && sessions.has(t)) return user(str(sessions, t));
        }
        String login = ex.getRequestHeaders().getFirst("X-xSimple-LoginName");
        JsonObject u = login == null ? null : userByLogin(login);
        return u != null ? u : lastLogin == null ? null : user(lastLogin);
    }

    // ---------------------------------------------------------------- the stored data

    static JsonArray arr(String name) { return arr(db, name); }
    static JsonObject obj(String name) { return obj(db, name); }

    static JsonArray arr(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    static JsonObject obj(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonObject()) o.add(name, new JsonObject());
        return o.getAsJsonObject(name);
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) if (e.isJsonObject() && str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static JsonArray filter(JsonArray list, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (e.isJsonObject() && keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    static boolean contains(JsonArray list, String value) {
        for (JsonElement e : list) if (!e.isJsonNull() && e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        return false;
    }

    static void remove(JsonArray list, Predicate<JsonElement> drop) {
        for (int i = list.size() - 1; i >= 0; i--) if (drop.test(list.get(i))) list.remove(i);
    }

    /** One page: number 1 (or 0) is the first page for 1-based callers, number 0 the first for 0-based ones. */
    static JsonArray page(JsonArray list, int number, int size, boolean zeroBased) {
        if (size <= 0) return list;
        int from = (zeroBased ? Math.max(number, 0) : Math.max(number - 1, 0)) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) out.add(list.get(i));
        return out;
    }

    static long now() { return System.currentTimeMillis(); }
    static String newId() { return UUID.randomUUID().toString().replace("-", "").substring(0, 16); }
    static int seq(String name) { JsonObject s = obj("seq"); int n = s.has(name) ? s.get(name).getAsInt() + 1 : 1; s.addProperty(name, n); return n; }

    static void save() throws Exception {
        if (saveFile != null) Files.writeString(saveFile, GSON.toJson(db));
    }

    static JsonObject user(String id) { return find(arr("users"), "id", id); }

    static JsonObject userByLogin(String name) {
        for (String f : new String[] {"loginName", "userId", "phone", "id"}) {
            JsonObject u = find(arr("users"), f, name);
            if (u != null) return u;
        }
        return null;
    }

    static JsonObject org(String id) { return find(arr("orgs"), "id", id); }

    /** A user as the app's Member: every stored field but the password, with the name of the first org and its orgs (with their first manager's name). */
    static JsonObject member(JsonObject u) {
        JsonObject m = u.deepCopy();
        m.remove("password");
        JsonArray orgIds = arr(u, "orgIds");
        JsonObject o = orgIds.size() == 0 ? null : org(orgIds.get(0).getAsString());
        if (o != null) { m.addProperty("orgId", str(o, "id")); m.addProperty("orgName", str(o, "name")); m.addProperty("orgType", str(o, "orgType")); }
        JsonArray orgList = new JsonArray();
        for (JsonElement id : orgIds) {
            JsonObject oo = org(id.getAsString());
            if (oo == null) continue;
            JsonObject c = oo.deepCopy();
            JsonObject manager = arr(oo, "managers").size() == 0 ? null : user(arr(oo, "managers").get(0).getAsString());
            c.addProperty("managerName", manager == null ? "" : str(manager, "userName"));
            orgList.add(c);
        }
        m.add("orgList", orgList);
        return m;
    }

    static JsonArray members(JsonArray users) {
        JsonArray out = new JsonArray();
        for (JsonElement u : users) out.add(member(u.getAsJsonObject()));
        return out;
    }

    static void touch(JsonObject u) { u.addProperty("updateTime", now()); }

    static JsonArray usersOf(String orgId) { return filter(arr("users"), u -> contains(arr(u, "orgIds"), orgId)); }

    // ---------------------------------------------------------------- reply shapes

    /** MXM api/v4: {res, msg, message, data}; res 1 is success. */
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("res", 1);
        o.addProperty("msg", "");
        o.addProperty("message", "");
        o.add("data", data instanceof JsonElement j ? j : data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(int res, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("res", res);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** MPM api/v1: {status, errorCode, errorMessage, list}. */
    static JsonObject mpm(JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("errorCode", "");
        o.addProperty("errorMessage", "");
        o.add("list", list);
        return o;
    }

    static JsonObject mpmFail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("errorCode", "1");
        o.addProperty("errorMessage", msg);
        return o;
    }

    /** IM: {code, msg, data}; code "0" is success. */
    static JsonObject im(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject imFail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "1");
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement j ? j : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    // ---------------------------------------------------------------- the handler table

    static void route(Handler h, String... keys) { for (String k : keys) ROUTES.put(k, h); }

    static void routes() {
        ROUTES.clear();
        Mxm.routes();
        Mpm.routes();
        Im.routes();
        ImFile.routes();
        route(Backend::agent, "coragent");
    }

    /** A stored upload, served back by GET files/ID. */
    static Object file(Req r) {
        String id = r.key().substring("files/".length());
        if (id.startsWith("head/")) { // a user's picture, as the app loads it (files/head/USERID.jpg): the one that user stored
            String img = str(user(id.substring(5).replaceFirst("\\.jpg$", "")), "imageAddress");
            if (!img.isEmpty() && !img.contains("/files/")) return new Raw("image/jpeg", java.util.Base64.getMimeDecoder().decode(img)); // sent as base64
            id = img.replaceFirst("^.*/files/", "");
        }
        JsonObject meta = find(arr("files"), "id", id);
        byte[] data = FILES.get(id);
        Path kept = saveFile == null ? null : Path.of(saveFile + ".files", id);
        if (data == null && kept != null && Files.exists(kept)) try { data = Files.readAllBytes(kept); } catch (Exception ignored) { }
        if (meta == null) return Mxm.emoticon(id);
        return data == null ? null : new Raw(str(meta, "contentType"), data);
    }

    /** Keeps an uploaded body (the first file part of a multipart body, else the whole body) and returns its record. */
    static JsonObject upload(Req r) {
        byte[] data = r.body();
        String name = r.s("name", "fileName", "filename");
        String type = r.contentType();
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(data, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(headers);
                String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (m.find() && m.group(3) == null) { r.p().addProperty(m.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)); continue; }
                if (m.group(3) != null) name = m.group(3);
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("Content-Type: *(\\S+)", java.util.regex.Pattern.CASE_INSENSITIVE).matcher(headers);
                type = ct.find() ? ct.group(1) : "application/octet-stream";
                data = content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        String id = newId();
        if (name == null || name.isEmpty()) name = id;
        FILES.put(id, data);
        if (saveFile != null) try { Files.createDirectories(Path.of(saveFile + ".files")); Files.write(Path.of(saveFile + ".files", id), data); } catch (Exception e) { System.out.println("backend: file not kept: " + e); }
        JsonObject meta = of("id", id, "name", name, "size", data.length, "contentType", type, "userId", r.uid(),
                "url", r.base() + "/files/" + id, "path", "/files/" + id, "createTime", now());
        arr("files").add(meta);
        return meta;
    }

    /** The analytics agent: keeps each upload; "appTactics" answers the upload policy from data.json. */
    static Object agent(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "200");
        o.addProperty("message", "");
        if ("appTactics".equals(r.s("serviceName"))) o.addProperty("data", str(obj("agent"), "tactics"));
        else {
            JsonObject log = r.p().deepCopy();
            log.addProperty("time", now());
            arr("agentLogs").add(log);
            o.addProperty("data", "");
        }
        return o;
    }
}
