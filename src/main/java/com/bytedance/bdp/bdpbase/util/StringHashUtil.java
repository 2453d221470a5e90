/*
 * Static string helpers whose only shared state is the HEX table. hash encodes the text as UTF-8,
 * digests it with MD5 and passes the 16 bytes to bytesToHex, which gives 32 lower-case hex
 * characters. truncate cuts labels by UTF-16 char count. parseToMap copies a JSON object's
 * top-level entries into a map.
 */
package com.bytedance.bdp.bdpbase.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * String helpers: MD5 hashes, hex text, label truncation and JSON-text-to-map parsing.
 */
public final class StringHashUtil {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private StringHashUtil() {
    }

    /** Lower-case MD5 hex of the text; "" for empty text. */
    @NonNull
    public static String hash(@Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return bytesToHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider yields "" just like empty input, so callers cannot tell the
            // two apart.
            return "";
        }
    }

    @NonNull
    public static String bytesToHex(@NonNull byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift keeps the byte's sign, so the mask is needed. Byte 0xff shifts to -1,
            // masks to 15 and gives "f"; byte 0x3a gives "3" then "a".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    /**
     * Keeps at most maxLength characters. A cut text gets "…" when withEllipsis is set, then the
     * suffix when one is given. A null text stays null.
     */
    @Nullable
    public static String truncate(@Nullable String text, int maxLength, boolean withEllipsis, @Nullable String suffix) {
        // Text at or under the limit comes back unchanged, with neither ellipsis nor suffix; the
        // limit counts UTF-16 chars.
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        // "abcdef" with maxLength 3, withEllipsis true and suffix "!" becomes "abc…!", so a cut
        // result can be longer than maxLength.
        String cut = text.substring(0, maxLength);
        if (withEllipsis) {
            cut += "\u2026";
        }
        if (suffix != null) {
            cut += suffix;
        }
        return cut;
    }

    @Nullable
    public static String cutString(@Nullable String text, int maxLength, boolean withEllipsis, @Nullable String suffix) {
        return truncate(text, maxLength, withEllipsis, suffix);
    }

    /** The top-level entries of a JSON object text. */
    @NonNull
    public static Map<String, Object> parseToMap(@NonNull String jsonText) throws JSONException {
        JSONObject json = new JSONObject(jsonText);
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Values stay as org.json gives them: nested objects and arrays as JSONObject and
            // JSONArray, nulls as JSONObject.NULL. The HashMap keeps no key order.
            map.put(key, json.get(key));
        }
        return map;
    }
}
