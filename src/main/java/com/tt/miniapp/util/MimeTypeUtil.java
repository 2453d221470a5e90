/*
 * Maps a path's last extension, case-insensitive, to a MIME type. Fixed answers cover script,
 * JSON, HTML and CSS, other extensions go to the system MimeTypeMap, and application/octet-stream
 * is the fallback.
 */
package com.tt.miniapp.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * MIME types of files by their extension.
 */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    /** The type of the path's extension; scripts and unknown extensions have their usual types. */
    public static String getMimeType(String path) {
        String extension = "";
        if (path != null) {
            int slash = path.lastIndexOf('/');
            int dot = path.lastIndexOf('.');
            // The dot must come after the last slash, so "a.b/c" has no extension, while
            // "photo.JPG" gives "jpg" and "x.tar.gz" gives "gz".
            if (dot > slash) {
                extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
            }
        }
        // These four are answered here so they never depend on what MimeTypeMap knows.
        switch (extension) {
            case "js":
                return "application/javascript";
            case "json":
                return "application/json";
            case "html":
            case "htm":
                return "text/html";
            case "css":
                return "text/css";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                // Used when MimeTypeMap knows no type for the extension.
                return type != null ? type : "application/octet-stream";
        }
    }
}
