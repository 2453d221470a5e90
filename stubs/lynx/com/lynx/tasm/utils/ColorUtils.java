// Stand-in for the renderer's ColorUtils: a small working CSS colour parser. a(s) tells whether s
// is a colour, b(s) gives its ARGB value. It reads #rgb, #rgba, #rrggbb, #rrggbbaa, rgb(), rgba(),
// "transparent" and the colour names the platform knows.
package com.lynx.tasm.utils;

import android.graphics.Color;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static boolean a(String s) {
        try {
            b(s);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static int b(String s) {
        String v = s == null ? "" : s.trim().toLowerCase();
        if (v.startsWith("#")) {
            return hex(v.substring(1));
        }
        if (v.startsWith("rgb(") || v.startsWith("rgba(")) {
            if (!v.endsWith(")")) {
                throw new IllegalArgumentException("bad colour " + s);
            }
            String[] parts = v.substring(v.indexOf('(') + 1, v.length() - 1).split(",");
            if (parts.length != 3 && parts.length != 4) {
                throw new IllegalArgumentException("bad colour " + s);
            }
            int r = channel(parts[0]);
            int g = channel(parts[1]);
            int b = channel(parts[2]);
            int alpha = 255;
            if (parts.length == 4) {
                float af = Float.parseFloat(parts[3].trim());
                alpha = Math.round(Math.max(0f, Math.min(1f, af)) * 255);
            }
            return Color.argb(alpha, r, g, b);
        }
        if (v.equals("transparent")) {
            return Color.TRANSPARENT;
        }
        return Color.parseColor(v);
    }

    private static int channel(String part) {
        String p = part.trim();
        float value = p.endsWith("%")
                ? Float.parseFloat(p.substring(0, p.length() - 1)) * 255f / 100f
                : Float.parseFloat(p);
        return Math.round(Math.max(0f, Math.min(255f, value)));
    }

    private static int hex(String h) {
        for (int i = 0; i < h.length(); i++) {
            if (Character.digit(h.charAt(i), 16) < 0) {
                throw new IllegalArgumentException("bad colour #" + h);
            }
        }
        if (h.length() == 3 || h.length() == 4) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < h.length(); i++) {
                sb.append(h.charAt(i)).append(h.charAt(i));
            }
            h = sb.toString();
        }
        if (h.length() == 6) {
            return 0xff000000 | Integer.parseInt(h, 16);
        }
        if (h.length() == 8) {
            long rgba = Long.parseLong(h, 16);
            return (int) (((rgba & 0xff) << 24) | (rgba >>> 8));
        }
        throw new IllegalArgumentException("bad colour #" + h);
    }
}
