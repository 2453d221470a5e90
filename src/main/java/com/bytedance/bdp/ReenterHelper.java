/*
 * readReuseCount loads the whole .reuse_cnt file and keeps its counts only when the stored mark
 * equals currentMark. writeReuseCount replaces a file's content with a count's mark and both
 * counts. A count read on a new day comes back with today's mark and zero counts, so writing it
 * back starts the day afresh.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tt.miniapp.guide.reenter.ReuseCount;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes the reuse counts kept in the app's files folder (".reuse_cnt", JSON). Counts
 * belong to one day: counts of another day read as zero.
 */
final class ReenterHelper {
    private static final String TAG = "__Reenter__Helper";

    /** The mark counts are kept under now: today's date. */
    static String currentMark = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());

    private ReenterHelper() {
    }

    /** The counts of today; zero counts when none were kept today, null when the file can't be read. */
    @Nullable
    static ReuseCount readReuseCount(Context context) {
        File file = new File(context.getFilesDir(), ".reuse_cnt");
        ReuseCount count = new ReuseCount();
        count.mark = currentMark;
        if (!file.exists()) {
            return count;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The file's length sizes the buffer. The loop repeats because one read may return
            // fewer bytes than asked; it stops early at the end of the stream, and only the bytes
            // read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONObject json = new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
            // Example: a file written on an earlier day holds another mark, so both counts stay 0
            // while count.mark is today's.
            if (currentMark.equals(json.optString("mark"))) {
                // optInt gives 0 for a key that is missing or not numeric.
                count.reenterCount = json.optInt("reenterCount");
                count.normalCount = json.optInt("normalCount");
            }
            return count;
        } catch (IOException | JSONException e) {
            AppBrandLogger.e(TAG, "readReuseCount", e);
            // An unreadable file, or one that is not JSON, gives null, unlike a missing file,
            // which gives zero counts.
            return null;
        }
    }

    /**
     * The caller chooses the file, while readReuseCount always reads .reuse_cnt in the files
     * folder. FileOutputStream truncates, so the old content is replaced; failures are only
     * logged.
     */
    static void writeReuseCount(File file, ReuseCount count) {
        try (OutputStream out = new FileOutputStream(file)) {
            JSONObject json = new JSONObject();
            json.put("mark", count.mark);
            json.put("reenterCount", count.reenterCount);
            json.put("normalCount", count.normalCount);
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            AppBrandLogger.e(TAG, "writeReuseCount", e);
        }
    }
}
