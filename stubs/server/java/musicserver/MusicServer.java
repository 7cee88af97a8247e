/*
 * Stands in for the app's backend servers (the API server of net/Apis and the shop server of
 * net/MarketApis): a small HTTP server on 127.0.0.1 whose state lives in memory, seeded from
 * seed.json. Replies {errorCode, message, data} (uploads {code, data}) are computed from that state
 * and the request. Payments only create unpaid orders; nothing is ever marked paid, save a course
 * paid with music points the user holds (deducted).
 */
package musicserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MusicServer {

    interface Route { Object handle(Req r) throws Fail; }

    static class Fail extends Exception {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject user;
        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return def; } }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    private static final Set<String> OPEN = new HashSet<>();
    private static final Map<String, String> SMS = new HashMap<>();
    private static final Map<String, Integer> SENT = new HashMap<>();
    private static final Map<String, String> PASS = new HashMap<>();
    private static final Map<String, Integer> TOKENS = new HashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static final Set<String> LIKES = new HashSet<>();
    private static final Map<String, Integer> LAST_IDS = new HashMap<>();
    private static final Random RANDOM = new Random();
    /** Paths asked for, oldest first, for tests to read. */
    public static final List<String> HITS = Collections.synchronizedList(new ArrayList<>());
    private static JsonObject db;
    private static HttpServer server;
    private static String base;

    public static synchronized String start() throws Exception {
        return start(MusicServer.class.getResourceAsStream("/seed.json"));
    }

    public static synchronized String start(InputStream seed) throws Exception {
        if (server != null) return base;
        try (Reader in = new InputStreamReader(seed, StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("files").entrySet()) {
            FILES.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", MusicServer::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The last SMS code issued to a mobile number, or null. */
    public static synchronized String lastSmsCode(String mobile) { return SMS.get(mobile); }

    /** How many SMS codes were sent to a mobile number. */
    public static synchronized int smsSent(String mobile) { return SENT.getOrDefault(mobile, 0); }

    /** The live state (tables by name), for tests to read and arrange. */
    public static JsonObject state() { return db; }

    public static void main(String[] args) throws Exception {
        String url = args.length > 0 ? start(Files.newInputStream(Paths.get(args[0]))) : start();
        System.out.println("Serving on " + url);
    }

    // ---- HTTP plumbing

    private static void serve(HttpExchange ex) {
        try {
            String raw = ex.getRequestURI().toString();
            int q = raw.indexOf('?');
            String path = (q < 0 ? raw : raw.substring(0, q)).replaceAll("/+", "/");
            HITS.add(path);
            Req r = new Req();
            if (q >= 0) form(raw.substring(q + 1), r.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
            else form(new String(body, StandardCharsets.UTF_8), r.p);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (MusicServer.class) {
                if (auth != null && auth.startsWith("Bearer ")) r.user = byId("users", TOKENS.getOrDefault(auth.substring(7).trim(), -1));
                if (path.startsWith("/files/")) {
                    byte[] f = FILES.get(path.substring(7));
                    // the seed's placeholder images (img/) lie beside seed.json, on the class path
                    if (f == null && path.startsWith("/files/img/")) try (InputStream in = MusicServer.class.getResourceAsStream(path.substring(6))) {
                        f = in == null ? null : in.readAllBytes();
                    }
                    send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, path.endsWith(".xml") ? "application/xml" : "application/octet-stream");
                    return;
                }
                Route route = ROUTES.get(path);
                if (route == null && !path.startsWith("/api/")) {
                    JsonObject pages = db.getAsJsonObject("pages");
                    String key = path.split("/").length > 1 ? path.split("/")[1] : "";
                    String html = pages.has(key) ? pages.get(key).getAsString() : null;
                    send(ex, html == null ? 404 : 200, (html == null ? "" : html).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                    return;
                }
                JsonObject out = new JsonObject();
                boolean upload = path.endsWith("/file/upload");
                try {
                    if (route == null) throw new Fail(404, "接口不存在");
                    if (r.user == null && !OPEN.contains(path)) throw new Fail(401, "请登录");
                    out.addProperty(upload ? "code" : "errorCode", 0);
                    out.addProperty("message", "success");
                    out.add("data", GSON.toJsonTree(route.handle(r)));
                } catch (Fail f) {
                    out = new JsonObject();
                    out.addProperty(upload ? "code" : "errorCode", f.code);
                    out.addProperty("message", f.getMessage());
                    if (upload) out.addProperty("data", f.getMessage()); else out.add("data", JsonNull.INSTANCE);
                }
                send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            try { send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain"); } catch (Exception ignored) { }
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    private static void form(String s, Map<String, String> into) throws Exception {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            into.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attr(head, "name");
            if (name == null) continue;
            String fileName = attr(head, "filename");
            if (fileName == null) {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                r.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                r.fileNames.put(name, fileName);
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    // ---- state helpers

    private static JsonArray t(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    private static JsonObject byId(String table, int id) {
        for (JsonElement e : t(table)) if (n(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject need(String table, int id) throws Fail {
        JsonObject o = byId(table, id);
        if (o == null) throw new Fail(1, "数据不存在");
        return o;
    }

    private static int n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : t(table)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Like a database's auto-increment: an id stays used after its row is deleted. */
    private static JsonObject insert(String table, JsonObject o) {
        int max = LAST_IDS.getOrDefault(table, 0);
        for (JsonElement e : t(table)) max = Math.max(max, n(e.getAsJsonObject(), "id"));
        LAST_IDS.put(table, max + 1);
        o.addProperty("id", max + 1);
        if (!o.has("created_at")) o.addProperty("created_at", now());
        t(table).add(o);
        return o;
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + "files/" + path;
    }

    private static JsonObject page(List<JsonObject> all, Req r) {
        int limit = Math.max(1, r.i("limit", r.i("per_page", 10))), pg = Math.max(1, r.i("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (pg - 1) * limit; i < Math.min(all.size(), pg * limit); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("page", pg);
        o.addProperty("current_page", pg);
        o.addProperty("limit", limit);
        o.addProperty("count", all.size());
        o.addProperty("total", all.size());
        o.addProperty("total_page", (all.size() + limit - 1) / limit);
        o.addProperty("last_page", Math.max(1, (all.size() + limit - 1) / limit));
        o.add("data", list);
        return o;
    }

    private static JsonObject copy(JsonObject o, String... urlKeys) {
        JsonObject c = o.deepCopy();
        for (String k : urlKeys) c.addProperty(k + "_url", url(str(o, k)));
        return c;
    }

    private static int uid(Req r) { return r.user == null ? 0 : n(r.user, "id"); }

    private static boolean liked(String kind, int id, Req r) { return LIKES.contains(kind + ":" + id + ":" + uid(r)); }

    private static JsonObject like(String table, String kind, Req r) throws Fail {
        JsonObject o = need(table, r.i("id", 0));
        String key = kind + ":" + n(o, "id") + ":" + uid(r);
        boolean on = r.i("status", 1) == 1;
        if (on ? LIKES.add(key) : LIKES.remove(key)) o.addProperty("like_num", Math.max(0, n(o, "like_num") + (on ? 1 : -1)));
        if (on && kind.equals("post") && n(o, "user_id") != uid(r)) notify(n(o, "user_id"), 3, uid(r), str(o, "content"));
        JsonObject out = new JsonObject();
        out.addProperty("like_num", n(o, "like_num"));
        out.addProperty("is_like", on ? 1 : 0);
        return out;
    }

    private static void notify(int to, int type, int from, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", to);
        m.addProperty("type", type);
        m.addProperty("from_user_id", from);
        m.addProperty("content", content);
        m.addProperty("is_read", 0);
        insert("messages", m);
    }

    // ---- views

    private static JsonObject brief(int userId) {
        JsonObject u = byId("users", userId), o = new JsonObject();
        if (u == null) return null;
        for (String k : new String[]{"id", "user_name", "nick_name", "head_portrait"}) o.add(k, u.get(k));
        o.addProperty("head_portrait_url", url(str(u, "head_portrait")));
        o.addProperty("showName", str(u, "nick_name").isEmpty() ? str(u, "user_name") : str(u, "nick_name"));
        return o;
    }

    private static JsonObject userView(JsonObject u) {
        JsonObject o = copy(u, "head_portrait");
        for (String k : new String[]{"password", "wechat_openid", "qq_openid"}) o.remove(k);
        o.addProperty("is_vip", str(u, "effective_date").compareTo(now()) > 0 ? 1 : 0);
        JsonObject plan = o.get("is_vip").getAsInt() == 1 ? byId("vip_configs", n(u, "vip_config_id")) : null;
        o.addProperty("vip_config_name", plan == null ? "未开通" : str(plan, "name"));
        for (String k : new String[]{"country", "province", "city"}) {
            JsonObject reg = region(t("regions"), n(u, k + "_id"));
            o.addProperty(k + "_name", reg == null ? "" : str(reg, "name"));
        }
        return o;
    }

    private static JsonObject region(JsonArray list, int id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (n(o, "id") == id) return o;
            JsonObject c = o.has("children") ? region(o.getAsJsonArray("children"), id) : null;
            if (c != null) return c;
        }
        return null;
    }

    private static int commentCount(String target, int id) {
        return rows("comments", c -> str(c, "target").equals(target) && n(c, "target_id") == id).size();
    }

    private static JsonObject music(JsonObject m, Req r) {
        JsonObject o = copy(m, "cover_path", "music_file", "bgm_file");
        o.addProperty("is_like", liked("music", n(m, "id"), r) ? 1 : 0);
        o.addProperty("comment_num", commentCount("music", n(m, "id")));
        return o;
    }

    private static JsonObject collection(JsonObject c, Req r) {
        JsonObject o = copy(c, "cover_path");
        o.addProperty("is_like", liked("collection", n(c, "id"), r) ? 1 : 0);
        o.addProperty("comment_num", commentCount("collection", n(c, "id")));
        o.add("user_info", brief(n(c, "user_id")));
        return o;
    }

    private static boolean bought(int userId, int courseId) {
        return !rows("orders", o -> n(o, "user_id") == userId && n(o, "type") == 3 && n(o, "target_id") == courseId && n(o, "pay_status") == 1).isEmpty();
    }

    private static JsonObject course(JsonObject c, Req r) {
        JsonObject o = copy(c, "cover_path");
        o.remove("chapters");
        int bars = 0;
        for (JsonElement ch : c.getAsJsonArray("chapters")) bars += ch.getAsJsonObject().getAsJsonArray("bars").size();
        o.addProperty("bar_num", bars);
        o.addProperty("comment_num", commentCount("curriculum", n(c, "id")));
        o.addProperty("is_buy", bought(uid(r), n(c, "id")) ? 1 : 0);
        JsonObject d = new JsonObject();
        d.add("discount", c.get("discount"));
        d.add("discount_price", c.get("discount_price"));
        if (r.user != null && userView(r.user).get("is_vip").getAsInt() == 1) o.add("discount_info", d);
        return o;
    }

    private static boolean follows(int from, int to) {
        return !rows("follows", f -> n(f, "user_id") == from && n(f, "follow_user_id") == to).isEmpty();
    }

    private static JsonObject post(JsonObject p, Req r) {
        JsonObject o = copy(p, "video_path", "video_cover");
        o.addProperty("is_like", liked("post", n(p, "id"), r) ? 1 : 0);
        o.addProperty("comment_num", commentCount("post", n(p, "id")));
        JsonObject u = brief(n(p, "user_id"));
        if (u != null) u.addProperty("is_follow", follows(uid(r), n(p, "user_id")) ? 1 : 0);
        o.add("user_info", u);
        JsonObject v = new JsonObject();
        v.addProperty("path", str(p, "video_path"));
        v.addProperty("video_cover", str(p, "video_cover"));
        v.addProperty("video_cover_url", url(str(p, "video_cover")));
        v.add("video_time", p.get("video_time"));
        v.add("width", p.get("width"));
        v.add("height", p.get("height"));
        v.addProperty("file_type", 2);
        o.add("video_info", v);
        o.addProperty("video_cover_url", url(str(p, "video_cover")));
        o.add("comment_list", comments("post", n(p, "id"), r));
        return o;
    }

    private static JsonArray comments(String target, int id, Req r) {
        List<JsonObject> top = rows("comments", c -> str(c, "target").equals(target) && n(c, "target_id") == id && n(c, "pid") == 0);
        top.sort(Comparator.comparingInt((JsonObject c) -> n(c, "id")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : top) {
            JsonObject o = comment(c, r);
            JsonArray replies = new JsonArray();
            for (JsonObject re : rows("comments", x -> n(x, "top_id") == n(c, "id") && n(x, "pid") != 0)) replies.add(comment(re, r));
            o.add("comment_list", replies);
            o.addProperty("comment_num", replies.size());
            out.add(o);
        }
        return out;
    }

    private static JsonObject comment(JsonObject c, Req r) {
        JsonObject o = c.deepCopy();
        o.add("user_info", brief(n(c, "user_id")));
        o.add("answer_info", brief(n(c, "answer_user_id")));
        o.addProperty("is_like", liked("comment", n(c, "id"), r) ? 1 : 0);
        return o;
    }

    private static JsonObject commentPage(String target, int id, Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : comments(target, id, r)) list.add(e.getAsJsonObject());
        JsonObject p = page(list, r);
        p.addProperty("count", commentCount(target, id));
        return p;
    }

    private static JsonObject publish(String target, int id, Req r) throws Fail {
        if (r.s("content").trim().isEmpty()) throw new Fail(1, "评论内容不能为空");
        JsonObject c = new JsonObject(), parent = r.i("comment_id", 0) > 0 ? need("comments", r.i("comment_id", 0)) : null;
        c.addProperty("target", target);
        c.addProperty("target_id", id);
        c.addProperty("user_id", uid(r));
        c.addProperty("content", r.s("content"));
        c.addProperty("pid", parent == null ? 0 : n(parent, "id"));
        c.addProperty("top_id", parent == null ? 0 : n(parent, "top_id") > 0 ? n(parent, "top_id") : n(parent, "id"));
        c.addProperty("answer_user_id", parent == null ? 0 : n(parent, "user_id"));
        c.addProperty("like_num", 0);
        insert("comments", c);
        if (target.equals("post")) {
            JsonObject p = need("posts", id);
            int to = parent == null ? n(p, "user_id") : n(parent, "user_id");
            if (to != uid(r)) notify(to, 4, uid(r), r.s("content"));
        }
        return comment(c, r);
    }

    private static JsonObject message(JsonObject m) {
        JsonObject o = m.deepCopy();
        String[] keys = {"", "", "user_follow_info", "user_like_info", "user_comment_info", ""};
        if (!keys[n(m, "type")].isEmpty()) o.add(keys[n(m, "type")], brief(n(m, "from_user_id")));
        return o;
    }

    private static List<JsonObject> musics(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows("musics", m -> n(m, "examine_status") == 2 && match(m, r))) out.add(music(m, r));
        sort(out, r.i("search_type", 0));
        return out;
    }

    private static boolean match(JsonObject o, Req r) {
        for (String k : new String[]{"musical_instrument", "music_type_id", "music_collection_id", "is_free", "curriculum_type_id", "post_type_id"}) {
            if (r.i(k, 0) > 0 && n(o, k) != r.i(k, 0)) return false;
        }
        if (r.i("search_type", 0) == 1 && n(o, "is_recommendation") != 1) return false;
        if (r.i("search_type", 0) == 4 && n(o, "child") != 1) return false;
        if (r.i("is_recommendation", 0) == 1 && n(o, "is_recommendation") != 1) return false;
        return str(o, "name").contains(r.s("name")) && str(o, "content").contains(r.s("content"));
    }

    private static void sort(List<JsonObject> list, int searchType) {
        if (searchType == 2) list.sort(Comparator.comparingInt((JsonObject o) -> n(o, "hit_num")).reversed());
        if (searchType == 3) list.sort(Comparator.comparingInt((JsonObject o) -> n(o, "id")).reversed());
    }

    private static void history(Req r, String kind, int id) {
        if (r.user == null) return;
        rows("history", h -> n(h, "user_id") == uid(r) && str(h, "kind").equals(kind) && n(h, "target_id") == id).forEach(t("history")::remove);
        JsonObject h = new JsonObject();
        h.addProperty("user_id", uid(r));
        h.addProperty("kind", kind);
        h.addProperty("target_id", id);
        insert("history", h);
    }

    private static List<JsonObject> historyOf(Req r, String kind) {
        List<JsonObject> hs = rows("history", h -> n(h, "user_id") == uid(r) && str(h, "kind").equals(kind));
        hs.sort(Comparator.comparingInt((JsonObject h) -> n(h, "id")).reversed());
        return hs;
    }

    private static JsonObject wrap(String key, JsonObject value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, n(u, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("token", token);
        o.add("user", userView(u));
        return o;
    }

    private static JsonObject userByName(String name) {
        List<JsonObject> l = rows("users", u -> str(u, "user_name").equals(name));
        return l.isEmpty() ? null : l.get(0);
    }

    private static void checkCode(String mobile, String code) throws Fail {
        if (code.isEmpty() || !code.equals(SMS.get(mobile))) throw new Fail(1, "验证码错误");
        SMS.remove(mobile);
    }

    private static void checkPasswords(Req r) throws Fail {
        if (r.s("password").length() < 6) throw new Fail(1, "密码至少6位");
        if (!r.s("password").equals(r.s("password2"))) throw new Fail(1, "两次密码不一致");
    }

    private static JsonObject order(Req r, int type, int targetId, String amount, String content) throws Fail {
        int payType = r.i("pay_type", 0);
        JsonObject o = new JsonObject();
        o.addProperty("order_no", "" + System.currentTimeMillis() + (1000 + RANDOM.nextInt(9000)));
        o.addProperty("user_id", uid(r));
        o.addProperty("type", type);
        o.addProperty("target_id", targetId);
        o.addProperty("amount", amount);
        o.addProperty("total", amount);
        o.addProperty("pay_type", payType);
        o.addProperty("pay_status", 0);
        o.addProperty("status", 0);
        o.addProperty("content", content);
        insert("orders", o);
        JsonObject cfg = db.getAsJsonObject("pay"), out = new JsonObject();
        out.addProperty("order_no", str(o, "order_no"));
        if (payType == 3) {
            JsonObject w = new JsonObject();
            w.addProperty("appid", str(cfg, "wechat_appid"));
            w.addProperty("partnerid", str(cfg, "wechat_partnerid"));
            // WeChat Pay issues a real prepay id from its own order call; this one is made from
            // the order number, and the sign below is a bare SHA-256 of the JSON text with no
            // merchant key, which WeChat would not accept.
            w.addProperty("prepayid", "wx" + str(o, "order_no"));
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
            w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("sign", sign(w.toString()));
            out.add("pay_info", w);
        } else if (payType == 2) {
            // A real Alipay order string is URL-encoded and signed with the merchant's RSA key;
            // this one goes out unencoded with a plain SHA-256 digest, so it cannot be paid.
            String s = "app_id=" + str(cfg, "alipay_appid") + "&biz_content={\"out_trade_no\":\"" + str(o, "order_no") + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + content + "\"}&method=alipay.trade.app.pay";
            out.addProperty("pay_info", s + "&sign=" + sign(s));
        } else {
            throw new Fail(1, n(r.user, "point") < Double.parseDouble(amount) ? "余额不足" : "订单未支付");
        }
        return out;
    }

    private static String sign(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject store(Req r) throws Fail {
        byte[] f = r.files.get("upload");
        if (f == null) throw new Fail(1, "没有文件");
        String name = "upload/" + System.nanoTime() + "_" + r.fileNames.get("upload").replaceAll("[^A-Za-z0-9._-]", "");
        FILES.put(name, f);
        JsonObject o = new JsonObject();
        o.addProperty("url", name);
        o.addProperty("show_url", url(name));
        return o;
    }

    // ---- routes

    private static void on(String path, boolean open, Route route) {
        ROUTES.put(path, route);
        if (open) OPEN.add(path);
    }

    private static void routes() {
        String b = "/api/client/base/", u = "/api/client/user/", m = "/api/client/music/", c = "/api/client/curriculum/", p = "/api/client/community/";
        on(b + "isHidden", true, r -> db.getAsJsonObject("config"));
        on(b + "countryMobilePrefix", true, r -> t("prefixes"));
        on(b + "send_sms_code", true, r -> {
            String mobile = r.p.containsKey("new_mobile") ? r.s("new_mobile") : r.s("mobile");
            if (!mobile.matches("\\d{5,15}")) throw new Fail(1, "手机号格式不正确");
            // The code is only stored for lastSmsCode and smsSent to read; no text message goes
            // out, and a new request replaces the earlier code for that number.
            SMS.put(mobile, String.valueOf(100000 + RANDOM.nextInt(900000)));
            SENT.merge(mobile, 1, Integer::sum);
            return null;
        });
        on(b + "check_sms_code", true, r -> {
            checkCode(r.s("mobile"), r.s("sms_code"));
            String pass = UUID.randomUUID().toString().replace("-", "");
            PASS.put(pass, r.s("mobile"));
            JsonObject o = new JsonObject();
            o.addProperty("pass_code", pass);
            return o;
        });
        on(b + "login", true, r -> {
            JsonObject user = userByName(r.s("user_name"));
            if (r.i("type", 1) == 2) checkCode(r.s("user_name"), r.s("code"));
            if (user == null) throw new Fail(1, "账号不存在");
            if (r.i("type", 1) == 1 && !str(user, "password").equals(r.s("password"))) throw new Fail(1, "账号或密码错误");
            return login(user);
        });
        on(b + "register", true, r -> {
            if (userByName(r.s("user_name")) != null) throw new Fail(1, "该手机号已注册");
            checkPasswords(r);
            checkCode(r.s("user_name"), r.s("sms_code"));
            JsonObject n = new JsonObject();
            n.addProperty("user_name", r.s("user_name"));
            n.addProperty("nick_name", r.s("user_name"));
            n.addProperty("password", r.s("password"));
            n.addProperty("point", 0);
            n.addProperty("wechat_openid", r.s("wechat_openid"));
            n.addProperty("qq_openid", r.s("qq_openid"));
            return login(insert("users", n));
        });
        on(b + "reset_password", true, r -> {
            JsonObject user = userByName(r.s("mobile"));
            if (user == null || !r.s("mobile").equals(PASS.remove(r.s("pass_code")))) throw new Fail(1, "验证已失效，请重新获取验证码");
            checkPasswords(r);
            user.addProperty("password", r.s("password"));
            return null;
        });
        for (String kind : new String[]{"wechat", "qq"}) {
            on(b + kind + "_login", true, r -> {
                String id = r.s(kind + "_openid");
                List<JsonObject> l = rows("users", x -> !id.isEmpty() && str(x, kind + "_openid").equals(id));
                if (!l.isEmpty()) return login(l.get(0));
                JsonObject o = new JsonObject();
                o.addProperty("status", 2);
                return o;
            });
        }
        on("/api/client/home/banner/guideBanner", true, r -> page(rows("banners", x -> n(x, "place") == 1).stream().map(x -> copy(x, "path")).collect(Collectors.toList()), r));
        on("/api/client/home/banner/list", true, r -> page(rows("banners", x -> n(x, "place") == 2).stream().map(x -> copy(x, "path")).collect(Collectors.toList()), r));
        on("/api/client/file/upload", false, MusicServer::store);

        on(u + "user/info", false, r -> userView(r.user));
        on(u + "user/updateToken", true, r -> null);
        on(u + "user/edit", false, r -> {
            for (String k : new String[]{"nick_name", "head_portrait"}) if (r.p.containsKey(k)) r.user.addProperty(k, r.s(k));
            for (String k : new String[]{"sex", "country_id", "province_id", "city_id"}) if (r.p.containsKey(k)) r.user.addProperty(k, r.i(k, 0));
            return userView(r.user);
        });
        on(u + "user/edit_password", false, r -> {
            if (!str(r.user, "password").equals(r.s("old_password"))) throw new Fail(1, "原密码错误");
            checkPasswords(r);
            r.user.addProperty("password", r.s("password"));
            return null;
        });
        on(u + "user/reset_mobile", false, r -> {
            if (!str(r.user, "user_name").equals(PASS.remove(r.s("pass_code")))) throw new Fail(1, "验证已失效，请重新获取验证码");
            if (userByName(r.s("new_mobile")) != null) throw new Fail(1, "该手机号已注册");
            checkCode(r.s("new_mobile"), r.s("code"));
            r.user.addProperty("user_name", r.s("new_mobile"));
            TOKENS.values().removeIf(id -> id == n(r.user, "id"));
            return login(r.user);
        });
        on(u + "user/cancellation", false, r -> {
            t("users").remove(r.user);
            TOKENS.values().removeIf(id -> id == n(r.user, "id"));
            return null;
        });
        on(u + "region/all_list", true, r -> t("regions"));
        on(u + "user/follow_list", false, r -> page(rows("follows", f -> n(f, "user_id") == uid(r)).stream()
                .map(f -> wrap("follow_user_info", brief(n(f, "follow_user_id")))).collect(Collectors.toList()), r));
        on(u + "user/order_list", false, r -> page(rows("orders", o -> n(o, "user_id") == uid(r) && n(o, "type") != 2), r));
        on(u + "user/point_list", true, r -> t("point_configs"));
        on(u + "user/point_order_list", false, r -> page(rows("orders", o -> n(o, "user_id") == uid(r) && n(o, "type") == 2).stream().map(o -> {
            JsonObject x = o.deepCopy();
            x.addProperty("name", str(o, "content"));
            x.add("point", need2("point_configs", n(o, "target_id")).get("point"));
            return x;
        }).collect(Collectors.toList()), r));
        on(u + "user/buy_point", false, r -> {
            JsonObject cfg = need("point_configs", r.i("point_config_id", 0));
            return order(r, 2, n(cfg, "id"), str(cfg, "price"), str(cfg, "point") + db.getAsJsonObject("config").get("point_name").getAsString());
        });
        on(u + "vip/config_list", true, r -> t("vip_configs"));
        on(u + "vip/payment", false, r -> {
            JsonObject cfg = need("vip_configs", r.i("vip_config_id", 0));
            return order(r, 1, n(cfg, "id"), str(cfg, "price"), str(cfg, "name"));
        });
        on(u + "message/count", false, r -> {
            JsonObject o = new JsonObject();
            String[] names = {"", "system", "follow", "like", "comment", "examine"};
            for (int type = 1; type <= 5; type++) {
                int ty = type;
                List<JsonObject> mine = rows("messages", x -> n(x, "user_id") == uid(r) && n(x, "type") == ty);
                o.addProperty(names[type] + "Num", mine.stream().filter(x -> n(x, "is_read") == 0).count());
                o.add(names[type] + "News", mine.isEmpty() ? null : message(mine.get(mine.size() - 1)));
            }
            return o;
        });
        String[] lists = {"", "system_list", "follow_list", "like_list", "comment_list", "examine_list"};
        for (int type = 1; type <= 5; type++) {
            int ty = type;
            on(u + "message/" + lists[type], false, r -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : rows("messages", x -> n(x, "user_id") == uid(r) && n(x, "type") == ty)) l.add(0, message(x));
                return page(l, r);
            });
        }
        on(u + "message/set_read", false, r -> {
            rows("messages", x -> n(x, "user_id") == uid(r) && n(x, "type") == r.i("type", 0)).forEach(x -> x.addProperty("is_read", 1));
            return null;
        });
        on(u + "message/system_detail", false, r -> {
            JsonObject x = need("messages", r.i("id", 0));
            if (n(x, "user_id") != uid(r)) throw new Fail(1, "数据不存在");
            x.addProperty("is_read", 1);
            return message(x);
        });
        on(u + "message/delete", false, r -> {
            JsonObject x = need("messages", r.i("id", 0));
            if (n(x, "user_id") != uid(r)) throw new Fail(1, "数据不存在");
            t("messages").remove(x);
            return null;
        });
        on(u + "my_music/count", false, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("likeNum", rows("musics", x -> liked("music", n(x, "id"), r)).size());
            o.addProperty("uploadNum", rows("musics", x -> n(x, "user_id") == uid(r)).size());
            o.addProperty("historyNum", historyOf(r, "music").size());
            return o;
        });
        on(u + "my_music/like_list", false, r -> page(rows("musics", x -> liked("music", n(x, "id"), r)).stream()
                .map(x -> wrap("music_info", music(x, r))).collect(Collectors.toList()), r));
        on(u + "my_music/upload_list", false, r -> page(rows("musics", x -> n(x, "user_id") == uid(r)).stream()
                .map(x -> music(x, r)).collect(Collectors.toList()), r));
        on(u + "my_music/history_list", false, r -> page(historyOf(r, "music").stream()
                .map(h -> wrap("music_info", music(byId("musics", n(h, "target_id")), r))).collect(Collectors.toList()), r));
        on(u + "my_music/delete_history", false, r -> {
            rows("history", h -> n(h, "user_id") == uid(r) && str(h, "kind").equals("music") && n(h, "target_id") == r.i("music_id", 0)).forEach(t("history")::remove);
            return null;
        });
        on(u + "my_curriculum/list", false, r -> page(rows("curriculums", x -> bought(uid(r), n(x, "id"))).stream()
                .map(x -> course(x, r)).collect(Collectors.toList()), r));
        on(u + "my_curriculum/history_list", false, r -> page(historyOf(r, "curriculum").stream()
                .map(h -> wrap("curriculum_info", course(byId("curriculums", n(h, "target_id")), r))).collect(Collectors.toList()), r));
        on(u + "my_curriculum/delete_history", false, r -> {
            rows("history", h -> n(h, "user_id") == uid(r) && str(h, "kind").equals("curriculum") && n(h, "target_id") == r.i("curriculum_id", 0)).forEach(t("history")::remove);
            return null;
        });
        on(u + "my_post/list", false, r -> page(rows("posts", x -> n(x, "user_id") == uid(r)).stream().map(x -> post(x, r)).collect(Collectors.toList()), r));
        on(u + "my_post/like_list", false, r -> page(rows("posts", x -> liked("post", n(x, "id"), r)).stream()
                .map(x -> wrap("post_info", post(x, r))).collect(Collectors.toList()), r));
        on(u + "my_post/comment_list", false, r -> page(rows("posts", x -> commentCountBy(uid(r), n(x, "id")) > 0).stream()
                .map(x -> post(x, r)).collect(Collectors.toList()), r));
        on(u + "goods/list", true, r -> page(rows("mall", x -> true).stream().map(x -> copy(x, "cover_path")).collect(Collectors.toList()), r));

        on(m + "music_type/list", true, r -> page(rows("music_types", x -> match(x, r)), r));
        on(m + "music_collection/list", true, r -> {
            JsonObject music = r.i("music_id", 0) > 0 ? need("musics", r.i("music_id", 0)) : null;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : rows("collections", x -> match(x, r) && (music == null || n(music, "music_collection_id") == n(x, "id")))) l.add(collection(x, r));
            sort(l, r.i("search_type", 0));
            return page(l, r);
        });
        on(m + "music_collection/detail", true, r -> {
            JsonObject x = need("collections", r.i("id", 0));
            x.addProperty("hit_num", n(x, "hit_num") + 1);
            return collection(x, r);
        });
        on(m + "music_collection/like", false, r -> like("collections", "collection", r));
        on(m + "music_collection_comment/list", true, r -> commentPage("collection", r.i("music_collection_id", 0), r));
        on(m + "music_collection_comment/publish", false, r -> publish("collection", n(need("collections", r.i("music_collection_id", 0)), "id"), r));
        on(m + "music/list", true, r -> page(musics(r), r));
        on(m + "music/detail", true, r -> {
            JsonObject x = need("musics", r.i("id", 0)), o = music(x, r);
            o.add("user_info", brief(n(x, "user_id")));
            o.addProperty("is_play", r.user == null ? 0 : (n(x, "is_free") == 1 || userView(r.user).get("is_vip").getAsInt() == 1 ? 1 : 0));
            JsonObject rank = new JsonObject(), me = r.user == null ? null : brief(uid(r));
            rank.addProperty("city_num", myRank(x, r, 3));
            rank.addProperty("country_num", myRank(x, r, 1));
            if (me != null) for (String k : new String[]{"user_name", "nick_name", "head_portrait_url"}) rank.add(k, me.get(k));
            o.add("ranking", rank);
            return o;
        });
        on(m + "music/like", false, r -> like("musics", "music", r));
        on(m + "music/play", false, r -> {
            JsonObject x = need("musics", r.i("id", 0));
            x.addProperty("hit_num", n(x, "hit_num") + 1);
            history(r, "music", n(x, "id"));
            return null;
        });
        on(m + "music/practice", false, r -> {
            JsonObject x = need("musics", r.i("id", 0)), rec = new JsonObject();
            rec.addProperty("user_id", uid(r));
            rec.addProperty("music_id", n(x, "id"));
            insert("practices", rec);
            return null;
        });
        on(m + "music/ranking_list", true, r -> ranking(need("musics", r.i("music_id", 0)), r, r.i("type", 1)));
        on(m + "music_comment/list", true, r -> commentPage("music", r.i("music_id", 0), r));
        on(m + "music_comment/publish", false, r -> publish("music", n(need("musics", r.i("music_id", 0)), "id"), r));

        on(c + "curriculum_type/list", true, r -> page(rows("curriculum_types", x -> match(x, r)), r));
        on(c + "curriculum/list", true, r -> page(rows("curriculums", x -> match(x, r)).stream().map(x -> course(x, r)).collect(Collectors.toList()), r));
        on(c + "curriculum/detail", true, r -> {
            JsonObject x = need("curriculums", r.i("id", 0));
            history(r, "curriculum", n(x, "id"));
            return course(x, r);
        });
        on(c + "curriculum/chapter_list", true, r -> {
            JsonObject x = need("curriculums", r.i("id", 0));
            boolean buy = bought(uid(r), n(x, "id")), open = buy || Double.parseDouble(str(x, "price")) == 0;
            List<JsonObject> chapters = new ArrayList<>();
            for (JsonElement ch : x.getAsJsonArray("chapters")) {
                JsonObject o = new JsonObject();
                JsonArray bars = new JsonArray();
                o.add("name", ch.getAsJsonObject().get("name"));
                for (JsonElement bar : ch.getAsJsonObject().getAsJsonArray("bars")) {
                    JsonObject bo = bar.getAsJsonObject().deepCopy();
                    bo.addProperty("is_buy", buy ? 1 : 0);
                    if (!open && n(bo, "is_free") != 1) bo.remove("video_path");
                    bo.addProperty("video_path_url", url(str(bo, "video_path")));
                    bo.addProperty("videoPathUrl", url(str(bo, "video_path")));
                    JsonObject v = new JsonObject();
                    v.add("video_time", bo.get("video_time"));
                    bo.add("video_info", v);
                    bars.add(bo);
                }
                o.add("barList", bars);
                chapters.add(o);
            }
            return page(chapters, r);
        });
        on(c + "curriculum_comment/list", true, r -> commentPage("curriculum", r.i("curriculum_id", 0), r));
        on(c + "curriculum_comment/publish", false, r -> publish("curriculum", n(need("curriculums", r.i("curriculum_id", 0)), "id"), r));
        on(c + "curriculum_comment/like", false, r -> like("comments", "comment", r));
        on(c + "curriculum/payment", false, r -> {
            JsonObject x = need("curriculums", r.i("curriculum_id", 0));
            if (bought(uid(r), n(x, "id"))) throw new Fail(1, "已购买");
            boolean vip = userView(r.user).get("is_vip").getAsInt() == 1;
            String amount = str(x, vip ? "discount_price" : "price");
            if (r.i("pay_type", 0) != 1) return order(r, 3, n(x, "id"), amount, str(x, "name"));
            int cost = (int) Math.ceil(Double.parseDouble(amount));
            if (n(r.user, "point") < cost) throw new Fail(1, "余额不足");
            r.user.addProperty("point", n(r.user, "point") - cost);
            JsonObject o = new JsonObject();
            o.addProperty("user_id", uid(r));
            o.addProperty("type", 3);
            o.addProperty("target_id", n(x, "id"));
            for (String k : new String[]{"pay_type", "pay_status", "status"}) o.addProperty(k, 1);
            o.addProperty("order_no", "" + System.currentTimeMillis() + (1000 + RANDOM.nextInt(9000)));
            o.addProperty("amount", amount);
            o.addProperty("total", amount);
            o.addProperty("content", str(x, "name"));
            return insert("orders", o);
        });

        on(p + "post_type/list", true, r -> page(t("post_types").asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList()), r));
        on(p + "post/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : rows("posts", x -> match(x, r) && (r.i("is_recommend", 0) != 1 || n(x, "recommend") == 1)
                    && (r.i("my_like", 0) != 1 || liked("post", n(x, "id"), r)))) l.add(0, post(x, r));
            return page(l, r);
        });
        on(p + "post/detail", true, r -> post(need("posts", r.i("id", 0)), r));
        on(p + "post/like", false, r -> like("posts", "post", r));
        on(p + "post/share", true, r -> {
            JsonObject x = need("posts", r.i("id", 0));
            x.addProperty("share_num", n(x, "share_num") + 1);
            return null;
        });
        on(p + "post/user_follow", false, r -> {
            JsonObject to = need("users", r.i("id", 0));
            if (n(to, "id") == uid(r)) throw new Fail(1, "不能关注自己");
            boolean on = r.i("status", 1) == 1, was = follows(uid(r), n(to, "id"));
            if (on && !was) {
                JsonObject f = new JsonObject();
                f.addProperty("user_id", uid(r));
                f.addProperty("follow_user_id", n(to, "id"));
                insert("follows", f);
                notify(n(to, "id"), 2, uid(r), "");
            } else if (!on) {
                rows("follows", f -> n(f, "user_id") == uid(r) && n(f, "follow_user_id") == n(to, "id")).forEach(t("follows")::remove);
            }
            JsonObject o = new JsonObject();
            o.addProperty("is_follow", on ? 1 : 0);
            return o;
        });
        on(p + "post/publish", false, r -> {
            if (r.s("video_path").isEmpty() || !FILES.containsKey(r.s("video_path"))) throw new Fail(1, "请上传视频");
            if (r.s("content").trim().isEmpty() || r.s("content").length() > 500) throw new Fail(1, "内容不能为空且不超过500字");
            need("post_types", r.i("post_type_id", 0));
            JsonObject x = new JsonObject();
            x.addProperty("post_type_id", r.i("post_type_id", 0));
            x.addProperty("user_id", uid(r));
            x.addProperty("content", r.s("content"));
            x.addProperty("video_path", r.s("video_path"));
            x.addProperty("recommend", 0);
            x.addProperty("like_num", 0);
            x.addProperty("share_num", 0);
            return post(insert("posts", x), r);
        });
        on(p + "post/delete", false, r -> {
            JsonObject x = need("posts", r.i("id", 0));
            if (n(x, "user_id") != uid(r)) throw new Fail(1, "只能删除自己的帖子");
            t("posts").remove(x);
            rows("comments", k -> str(k, "target").equals("post") && n(k, "target_id") == n(x, "id")).forEach(t("comments")::remove);
            return null;
        });
        on(p + "post_comment/list", true, r -> commentPage("post", r.i("post_id", 0), r));
        on(p + "post_comment/publish", false, r -> publish("post", n(need("posts", r.i("post_id", 0)), "id"), r));
        on(p + "post_comment/like", false, r -> like("comments", "comment", r));
        on(p + "post_comment/delete", false, r -> {
            JsonObject x = need("comments", r.i("id", 0));
            if (n(x, "user_id") != uid(r)) throw new Fail(1, "只能删除自己的评论");
            rows("comments", k -> n(k, "id") == n(x, "id") || n(k, "top_id") == n(x, "id") || n(k, "pid") == n(x, "id")).forEach(t("comments")::remove);
            return null;
        });

        on("/api/shop_banner/index", true, r -> {
            List<JsonObject> l = rows("shop_banners", x -> true);
            return l.subList(0, Math.min(l.size(), r.i("size", l.size()))).stream().map(x -> {
                JsonObject o = x.deepCopy();
                o.addProperty("image", url(str(x, "image")));
                return o;
            }).collect(Collectors.toList());
        });
        on("/api/goods/category", true, r -> rows("shop_categories", x -> true).stream().map(x -> copy(x, "image")).map(x -> {
            x.add("img_show", x.remove("image_url"));
            return x;
        }).collect(Collectors.toList()));
        on("/api/goods/index", true, r -> page(rows("shop_goods", x -> (r.i("is_hot", 0) == 0 || n(x, "is_hot") == 1) && (r.i("is_new", 0) == 0 || n(x, "is_new") == 1)
                && (r.i("category_id", 0) == 0 || n(x, "category_id") == r.i("category_id", 0))).stream().map(x -> {
            JsonObject o = x.deepCopy();
            o.addProperty("img_show", url(str(x, "goods_image")));
            return o;
        }).collect(Collectors.toList()), r));
    }

    private static JsonObject need2(String table, int id) {
        JsonObject o = byId(table, id);
        return o == null ? new JsonObject() : o;
    }

    private static int commentCountBy(int userId, int postId) {
        return rows("comments", k -> str(k, "target").equals("post") && n(k, "target_id") == postId && n(k, "user_id") == userId).size();
    }

    /** Practice counts per user for one music, best first; type 1 national (all), 2 same province, 3 same city. */
    private static List<JsonObject> ranking(JsonObject music, Req r, int type) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (JsonObject x : rows("practices", x -> n(x, "music_id") == n(music, "id"))) counts.merge(n(x, "user_id"), 1, Integer::sum);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            JsonObject u = byId("users", e.getKey()), me = r.user;
            if (u == null) continue;
            if (type == 3 && (me == null || n(u, "city_id") != n(me, "city_id"))) continue;
            if (type == 2 && (me == null || n(u, "province_id") != n(me, "province_id"))) continue;
            JsonObject o = brief(e.getKey());
            o.addProperty("num", e.getValue());
            out.add(o);
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> n(o, "num")).reversed());
        return out;
    }

    private static int myRank(JsonObject music, Req r, int type) {
        List<JsonObject> l = ranking(music, r, type);
        for (int i = 0; i < l.size(); i++) if (n(l.get(i), "id") == uid(r)) return i + 1;
        return 0;
    }
}
