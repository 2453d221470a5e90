// Stand-in for the app's back ends, for the start command and the tests: the API server under
// /app-api/app/km/, the discovery feed, the WeChat and DY OAuth hosts, and the game runtime's cloud
// storage, subscribe-message and game-ad code-id back ends, all on one local
// HTTP server, the mini-app meta server and package host with the card template meta and the offline
// module zips (MiniApps), and an upload endpoint and a
// WebSocket echo (SocketEcho) for the mini games. It keeps the user's state and computes every answer from the request and that
// state. The app is pointed at it with the system property lvideo.server.url.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final String PROPERTY = "lvideo.server.url";

    private static final String API = "/app-api/app/km/";

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Requests in arrival order, as "METHOD path?query". */
    public final List<String> requests = new ArrayList<>();
    /** The payload header of each request, in the same order ("" when absent). */
    public final List<String> payloads = new ArrayList<>();

    public final UserState user;
    public final List<String> feedbacks = new ArrayList<>();
    public final List<Integer> withdrawals = new ArrayList<>();
    /** Each file posted to /upload: its form field, file name and text, and the other form fields. */
    public final List<Map<String, String>> uploads = new ArrayList<>();
    public final SocketEcho socket;
    /** The ad code id of each game ad unit, by ad unit id (a test puts them). */
    public final Map<String, String> adCodeIds = new java.util.concurrent.ConcurrentHashMap<>();
    public final MiniApps miniApps = new MiniApps();
    private final Catalogue catalogue = new Catalogue();
    public final MiniAppDesk desk = new MiniAppDesk();
    /** The games' cloud storage: per app id, the user's key-value pairs. */
    public final Map<String, Map<String, String>> cloudStorage = new LinkedHashMap<>();
    /** The subscribe-message templates the games registered, by template id (title, status, type, times_type). */
    public final Map<String, Map<String, Object>> templates = new LinkedHashMap<>();
    /** The subscriptions the users reported, as sent. */
    public final List<String> subscriptions = new ArrayList<>();

    interface Handler {
        Object handle(Request request) throws IOException;
    }

    public ApiServer(UserState user) throws IOException {
        this.user = user;
        socket = new SocketEcho();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        routes.put("GET " + API + "userTask/get", r -> user.taskCenter());
        routes.put("POST " + API + "dayRecord/watchTime", r -> ok(user.watchMinute()));
        routes.put("POST " + API + "dayRecord/watchNumber", r -> ok(user.watchVideo()));
        routes.put("POST " + API + "user/problemFeedback", this::feedback);
        routes.put("GET " + API + "user/logoff", r -> logoff());
        routes.put("POST " + API + "user/bind/inviteCode", r -> user.bindInviteCode(r.query.get("inviteCode")));
        routes.put("POST " + API + "user/bind/wechat", this::bindWechat);
        routes.put("POST " + API + "user/bind/alipay", this::bindAlipay);
        routes.put("POST " + API + "user/withdraw", this::withdraw);
        routes.put("GET " + API + "user/alipay/authInfo", r -> authInfo());
        routes.put("GET /sns/oauth2/access_token", OAuth::wechatToken);
        routes.put("GET /sns/userinfo", OAuth::wechatUser);
        routes.put("GET /oauth/access_token/", OAuth::dyToken);
        routes.put("GET /alralin/openapi/v1/gamification/code", this::adCodeId);
        routes.put("GET /api/v7/index/tab/discovery", r -> catalogue.discovery());
        routes.put("POST /upload", this::upload);
        routes.put("GET /api/apps/meta", r -> miniApps.meta(r, url()));
        routes.put("GET /ttpkg", miniApps::pkg);
        routes.put("GET /api/apps/onecard/meta", r -> miniApps.cardMeta(r, url()));
        routes.put("GET /api/apps/offline/", miniApps::offlineZip);
        routes.put("GET /feedback/faq/list", desk::faqList);
        routes.put("POST /feedback/2/post_message/", desk::postMessage);
        routes.put("GET /report/options", desk::reportOptions);
        routes.put("POST /report/submit", desk::report);
        routes.put("POST /api/apps/facial_verify/params", desk::facialVerifyParams);
        routes.put("POST /api/apps/set_user_cloud_storage", this::setCloudStorage);
        routes.put("GET /api/apps/get_user_cloud_storage", r -> openData(userCloudStorage(r.query, "KVDataList")));
        routes.put("GET /api/apps/get_friend_cloud_storage", this::friendCloudStorage);
        routes.put("POST /api/apps/remove_user_cloud_storage", this::removeCloudStorage);
        routes.put("POST /api/apps/subscription/templates", this::subscriptionTemplates);
        routes.put("POST /api/apps/subscription/report", this::reportSubscriptions);
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        socket.stop();
    }

    /** The base URL to give the app, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts the server and points the app at it. */
    public static ApiServer startFor(UserState user) throws IOException {
        ApiServer server = new ApiServer(user).start();
        System.setProperty(PROPERTY, server.url());
        return server;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("msg", "ok");
        body.put("data", data);
        return body;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        return body;
    }

    private Object feedback(Request r) {
        String desc = r.query.get("desc");
        if (desc == null || desc.trim().isEmpty()) return fail(1, "反馈内容不能为空");
        synchronized (feedbacks) {
            feedbacks.add(desc + " | " + r.query.get("contact"));
        }
        return ok(null);
    }

    private Object logoff() {
        // The app's log-off screen counts code 200 as done.
        if (!user.logOff()) return fail(1, "账号不存在");
        return fail(200, "注销成功");
    }

    private Object bindWechat(Request r) {
        JsonObject body = r.json();
        if (body == null || !body.has("openId") || body.get("openId").isJsonNull()) return fail(1, "缺少 openId");
        return user.bindWechat(body.get("openId").getAsString(),
                body.has("nickname") && !body.get("nickname").isJsonNull() ? body.get("nickname").getAsString() : null);
    }

    private Object bindAlipay(Request r) {
        JsonObject body = r.json();
        if (body == null || !body.has("alipayOpenId") || body.get("alipayOpenId").getAsString().isEmpty()) {
            return fail(1, "缺少 alipayOpenId");
        }
        return user.bindAlipay(body.get("alipayOpenId").getAsString());
    }

    private Object withdraw(Request r) {
        JsonObject body = r.json();
        if (body == null || !body.has("amount")) return fail(1, "缺少金额");
        int amount = body.get("amount").getAsInt();
        Object answer = user.withdraw(amount);
        synchronized (withdrawals) {
            if (answer instanceof Map && Integer.valueOf(0).equals(((Map<?, ?>) answer).get("code"))) withdrawals.add(amount);
        }
        return answer;
    }

    private Object authInfo() {
        // The order string the Alipay SDK takes for an authorisation; the app only hands it on.
        Map<String, String> info = new LinkedHashMap<>();
        info.put("authInfo", "apiname=com.alipay.account.auth&app_id=" + user.inviteCode()
                + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id="
                + System.nanoTime() + "&sign_type=RSA2");
        return ok(info);
    }

    /**
     * The game SDK back end's ad code-id lookup: the code id of the ad unit asked for; a unit without
     * one answers a non-zero status and no code id.
     */
    private Object adCodeId(Request r) {
        String unit = r.query.get("ad_unit_id");
        String codeId = unit == null ? null : adCodeIds.get(unit);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("status", codeId == null ? 1 : 0);
        status.put("message", codeId == null ? "no code id for ad unit " + unit : "ok");
        Map<String, Object> data = new LinkedHashMap<>();
        if (codeId != null) data.put("code_id", codeId);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("base_resp", status);
        body.put("data", data);
        return body;
    }

    /** A multipart/form-data post: keeps the file part and the fields, and answers with what it kept. */
    private Object upload(Request r) {
        int at = r.contentType == null ? -1 : r.contentType.indexOf("boundary=");
        if (at < 0) return fail(1, "not a multipart form");
        String boundary = "--" + r.contentType.substring(at + 9).replace("\"", "");
        Map<String, String> upload = new LinkedHashMap<>();
        for (String part : r.body.split(boundary)) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String value = part.substring(end + 4, part.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                upload.put("name", name);
                upload.put("fileName", fileName);
                upload.put("content", value);
            } else if (name != null) {
                upload.put(name, value);
            }
        }
        if (!upload.containsKey("fileName")) return fail(1, "no file in the form");
        synchronized (uploads) {
            uploads.add(upload);
        }
        return ok(upload);
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf("; " + key + "=\"");
        return at < 0 ? null : head.substring(at + key.length() + 4, head.indexOf('"', at + key.length() + 4));
    }

    /** An open-data answer: error 0 and the data. */
    private static Map<String, Object> openData(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", 0);
        body.put("data", data);
        return body;
    }

    /** The app's storage; the request names the app and carries the list (URL-encoded JSON) under [listKey]. */
    private Map<String, String> appStorage(Map<String, String> params) {
        String appId = params.get("appid");
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appid is required");
        synchronized (cloudStorage) {
            return cloudStorage.computeIfAbsent(appId, k -> new LinkedHashMap<>());
        }
    }

    private static com.google.gson.JsonArray list(Map<String, String> params, String listKey) throws IOException {
        String raw = params.get(listKey);
        if (raw == null) throw new IllegalArgumentException(listKey + " is required");
        return new Gson().fromJson(URLDecoder.decode(raw, "UTF-8"), com.google.gson.JsonArray.class);
    }

    private static Map<String, String> fields(Request r) {
        Map<String, String> params = new LinkedHashMap<>();
        JsonObject body = r.json();
        if (body != null) body.entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
        return params;
    }

    private Object setCloudStorage(Request r) throws IOException {
        Map<String, String> params = fields(r);
        Map<String, String> storage = appStorage(params);
        for (com.google.gson.JsonElement item : list(params, "KVDataList")) {
            JsonObject kv = item.getAsJsonObject();
            synchronized (cloudStorage) {
                storage.put(kv.get("key").getAsString(), kv.get("value").getAsString());
            }
        }
        return openData(new LinkedHashMap<>());
    }

    private Object removeCloudStorage(Request r) throws IOException {
        Map<String, String> params = fields(r);
        Map<String, String> storage = appStorage(params);
        for (com.google.gson.JsonElement key : list(params, "keyList")) {
            synchronized (cloudStorage) {
                storage.remove(key.getAsString());
            }
        }
        return openData(new LinkedHashMap<>());
    }

    /** The user's stored pairs of the keys asked for, under [name]. */
    private Map<String, Object> userCloudStorage(Map<String, String> params, String name) throws IOException {
        Map<String, String> storage = appStorage(params);
        List<Map<String, String>> pairs = new ArrayList<>();
        for (com.google.gson.JsonElement key : list(params, "keyList")) {
            String value;
            synchronized (cloudStorage) {
                value = storage.get(key.getAsString());
            }
            if (value == null) continue;
            Map<String, String> kv = new LinkedHashMap<>();
            kv.put("key", key.getAsString());
            kv.put("value", value);
            pairs.add(kv);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(name, pairs);
        return data;
    }

    /** The players related to the user (here only the user) with their pairs of the keys asked for. */
    private Object friendCloudStorage(Request r) throws IOException {
        Map<String, Object> player = userCloudStorage(r.query, "KVDataList");
        player.put("nickname", user.nickname);
        player.put("avatarUrl", user.avatar);
        List<Object> players = new ArrayList<>();
        if (!((List<?>) player.get("KVDataList")).isEmpty()) players.add(player);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", players);
        return openData(data);
    }

    /** The registered templates among those asked for (unknown ones are left out) and how to ask for them. */
    private Object subscriptionTemplates(Request r) {
        Map<String, String> params = fields(r);
        Map<String, Object> found = new LinkedHashMap<>();
        for (com.google.gson.JsonElement id : new Gson().fromJson(params.get("tpl_ids"), com.google.gson.JsonArray.class)) {
            Map<String, Object> template = templates.get(id.getAsString());
            if (template != null) found.put(id.getAsString(), template);
        }
        Map<String, Object> authShow = new LinkedHashMap<>();
        authShow.put("title", "Allow notifications");
        authShow.put("sub_title", found.size() + " message(s)");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("templates", found);
        data.put("auth_show_config", authShow);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("err_no", 0);
        body.put("data", data);
        return body;
    }

    private Object reportSubscriptions(Request r) {
        Map<String, String> params = fields(r);
        Map<String, Object> body = new LinkedHashMap<>();
        if (params.get("subscriptions") == null) {
            body.put("err_no", 1);
            body.put("err_tips", "subscriptions is required");
            return body;
        }
        synchronized (subscriptions) {
            subscriptions.add(params.get("subscriptions"));
        }
        body.put("err_no", 0);
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        synchronized (requests) {
            String q = exchange.getRequestURI().getRawQuery();
            requests.add(key + (q == null ? "" : "?" + q));
            String payload = exchange.getRequestHeaders().getFirst("payload");
            payloads.add(payload == null ? "" : payload);
        }
        Handler handler = routes.get(key);
        if (handler == null) {
            // a route ending in "/" answers every file under it
            handler = routes.get(key.substring(0, key.lastIndexOf('/') + 1));
        }
        int status = 200;
        Object answer;
        try {
            if (handler == null) {
                status = 404;
                answer = fail(404, "no such path: " + key);
            } else {
                answer = handler.handle(request);
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = fail(400, String.valueOf(e.getMessage()));
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static final class Request {
        final Map<String, String> query = new LinkedHashMap<>();
        final String path;
        final String body;
        final String contentType;

        Request(HttpExchange exchange) throws IOException {
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        JsonObject json() {
            return body.isEmpty() ? null : new Gson().fromJson(body, JsonObject.class);
        }
    }
}
