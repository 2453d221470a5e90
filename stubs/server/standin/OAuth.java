// Stand-in for the WeChat and DY OAuth hosts: a code is exchanged for a token and an open id
// derived from it, and the token is exchanged for the user's profile.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

final class OAuth {
    private OAuth() {
    }

    static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < 8; i++) out.append(String.format("%02x", d[i]));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errcode", code);
        body.put("errmsg", msg);
        return body;
    }

    static Object wechatToken(ApiServer.Request r) {
        String code = r.query.get("code");
        // Any non-empty code passes, and the same code always gives the same open id and token.
        // WeChat also checks appid and secret, and takes each code only once.
        if (code == null || code.isEmpty() || !"authorization_code".equals(r.query.get("grant_type"))) {
            return error(40029, "invalid code");
        }
        String openId = "o" + digest("wx:" + code);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", "at_" + openId);
        body.put("expires_in", 7200);
        body.put("refresh_token", "rt_" + openId);
        body.put("openid", openId);
        body.put("scope", "snsapi_userinfo");
        return body;
    }

    static Object wechatUser(ApiServer.Request r) {
        String token = r.query.get("access_token");
        String openId = r.query.get("openid");
        if (token == null || openId == null || !token.equals("at_" + openId)) return error(40001, "invalid credential");
        // Only three profile fields are returned, fewer than WeChat's user info gives.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("openid", openId);
        body.put("nickname", "微信用户" + openId.substring(1, 5));
        body.put("headimgurl", "http://127.0.0.1/avatar/" + openId + ".png");
        return body;
    }

    static Object dyToken(ApiServer.Request r) {
        String code = r.query.get("code");
        Map<String, Object> data = new LinkedHashMap<>();
        if (code == null || code.isEmpty()) {
            data.put("error_code", 10007);
            data.put("description", "code 无效");
        } else {
            String openId = digest("dy:" + code);
            data.put("error_code", 0);
            data.put("access_token", "act." + openId);
            data.put("open_id", openId);
            data.put("expires_in", 86400);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        return body;
    }
}
