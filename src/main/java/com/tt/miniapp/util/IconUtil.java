/*
 * Returns an icon's bytes from one of three forms checked in order: a data url, an http or https
 * url, or a local file path. It returns null for empty input, a data url without a comma, or a
 * path that is not a file.
 */
package com.tt.miniapp.util;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The bytes of an app's icon, from what the app info names: a data url (base64), a web url, or a
 * local file. Blocking; off the main thread.
 */
public final class IconUtil {
    private IconUtil() {
    }

    @Nullable
    public static byte[] getIconBytes(@Nullable String icon) throws IOException {
        if (icon == null || icon.isEmpty()) {
            return null;
        }
        if (icon.startsWith("data:")) {
            int comma = icon.indexOf(',');
            // Everything after the first comma is decoded as base64; Base64.decode throws
            // IllegalArgumentException on bad input.
            return comma < 0 ? null : Base64.decode(icon.substring(comma + 1), Base64.DEFAULT);
        }
        if (icon.startsWith("http://") || icon.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(icon).openConnection();
            // Ten seconds each for connecting and reading, so a stalled server ends in an
            // IOException.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            } finally {
                connection.disconnect();
            }
        }
        File file = new File(icon);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Copies until read returns -1 at the end of the stream.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
