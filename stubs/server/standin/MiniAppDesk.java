// Stand-in for the mini-app runtime's service desk: the feedback questions and messages, the
// report reasons and reports, and the facial verify parameters. It keeps what was sent and
// computes every answer from the request.
package standin;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MiniAppDesk {
    /** The messages and reports received, as "app_id | item or reason | content". */
    public final List<String> messages = new ArrayList<>();
    public final List<String> reports = new ArrayList<>();

    private static final String[] REASONS = {"色情低俗", "违法犯罪", "侵权抄袭", "虚假欺诈"};

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The common questions of the app: one answered, one to leave a message on, and the report entry. */
    Object faqList(ApiServer.Request r) {
        String appId = r.query.getOrDefault("app_id", "");
        List<Object> items = Arrays.asList(
                map("id", 1, "name", "打不开 " + appId, "value", "请在网络良好时重新打开 " + appId, "related_labels", new ArrayList<>()),
                map("id", 2, "name", "其他问题", "value", "", "related_labels", new ArrayList<>()),
                map("id", 9, "name", "举报", "value", "", "related_labels", new ArrayList<>()));
        return map("message", "success", "data", items);
    }

    Object postMessage(ApiServer.Request r) {
        Map<String, String> f = form(r.body);
        String content = f.getOrDefault("content", "").trim();
        if (content.isEmpty() || f.getOrDefault("app_id", "").isEmpty()) return map("message", "fail", "reason", "empty");
        synchronized (messages) {
            messages.add(f.get("app_id") + " | " + f.get("item_id") + " | " + content);
        }
        return map("message", "success");
    }

    Object reportOptions(ApiServer.Request r) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < REASONS.length; i++) options.add(map("type", i + 1, "text", REASONS[i]));
        return map("message", "success", "data", options);
    }

    Object report(ApiServer.Request r) {
        JsonObject body = r.json();
        int type = body == null || !body.has("reason_type") ? -1 : body.get("reason_type").getAsInt();
        if (type < 1 || type > REASONS.length) return map("message", "error", "reason", "no reason chosen");
        String content = body.has("content") ? body.get("content").getAsString() : "";
        if (content.length() > 200) return map("message", "error", "reason", "content too long");
        synchronized (reports) {
            reports.add(body.get("app_id").getAsString() + " | " + REASONS[type - 1] + " | " + content);
        }
        return map("message", "success");
    }

    /**
     * The verify parameters for a name and id card number: a card number whose check digit
     * (GB 11643) does not match answers err_no 2.
     */
    Object facialVerifyParams(ApiServer.Request r) {
        JsonObject body = r.json();
        String name = body == null || !body.has("name") ? "" : body.get("name").getAsString();
        String id = body == null || !body.has("id_card_number") ? "" : body.get("id_card_number").getAsString();
        // Only the digit pattern and the check digit are tested. The region and birth-date digits
        // that GB 11643 also defines are not tested, and the name is never matched against the
        // number.
        if (name.isEmpty() || !validIdCard(id)) return map("err_no", 2, "err_msg", "name or id card number mismatch");
        String ticket = Integer.toHexString((name + id).hashCode());
        return map("err_no", 0, "data", map("type", 1, "param", map("ticket", ticket, "scene", "mini_app")));
    }

    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return Character.toUpperCase(id.charAt(17)) == "10X98765432".charAt(sum % 11);
    }
}
