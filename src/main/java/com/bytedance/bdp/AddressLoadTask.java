/*
 * Loads one picker column at a time. execute reads a JSON file of the offline address module on
 * the io pool and posts the parsed regions, with the column they fill, to the listener on the UI
 * thread. querySubItems picks the column from the code's trailing zeros and stores it in level.
 * read turns one file into AddressItem objects.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.offlinezip.OfflineZipManager;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the regions of the address picker from the offline "address" module: "province.json"
 * holds the provinces, "<code>.json" the regions inside the region of that code, each an array
 * of {"name", "code"}. Codes follow the administrative scheme (province 110000, city 110100,
 * district 110101), which gives the column the regions belong to.
 */
public class AddressLoadTask {
    /** Told the regions loaded for a key, and the picker column (level) they go in. */
    public interface OnLoadListener {
        void onLoaded(String key, List<AddressItem> items, int level);
    }

    @NonNull
    private final Activity activity;
    @Nullable
    private final OnLoadListener listener;
    /**
     * Written by querySubItems on whichever thread calls it; loading the provinces never changes
     * it.
     */
    private int level;

    public AddressLoadTask(@NonNull Activity activity, @Nullable OnLoadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Loads the regions of the key ("province", or a region's code) off the main thread. */
    public void execute(@NonNull final String key) {
        ThreadPools.io().execute(() -> {
            final List<AddressItem> items = "province".equals(key) ? read("province", "") : querySubItems(key);
            // Provinces always go to column 0; other keys use the level querySubItems has just set
            // on this thread.
            final int loadedLevel = "province".equals(key) ? 0 : level;
            if (listener != null) {
                activity.runOnUiThread(() -> listener.onLoaded(key, items, loadedLevel));
            }
        });
    }

    /** The regions inside the region of this code; blocking. */
    @NonNull
    public List<AddressItem> querySubItems(@NonNull String code) {
        // Example: 110000 ends in "0000", so its regions fill level 1. 110100 gives level 2, and
        // 110101 gives level 3.
        level = code.endsWith("0000") ? 1 : code.endsWith("00") ? 2 : 3;
        return read(code, code);
    }

    /** The column of the regions last queried. */
    public int getLevel() {
        return level;
    }

    @NonNull
    private List<AddressItem> read(String name, String parentCode) {
        List<AddressItem> items = new ArrayList<>();
        String dir = OfflineZipManager.INSTANCE.getResourcePath(activity, "address");
        File file = new File(dir, name + ".json");
        // With no module path or no file, the result is an empty list, not an error.
        if (dir.isEmpty() || !file.isFile()) {
            return items;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // A stream may return fewer bytes than asked for, so reading repeats until the buffer
            // is full or the stream ends. Only the bytes actually read are decoded.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONArray array = new JSONArray(new String(bytes, 0, read, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not objects are skipped; missing fields become empty strings.
                JSONObject region = array.optJSONObject(i);
                if (region != null) {
                    items.add(new AddressItem(region.optString("name"), region.optString("code"), parentCode));
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the list built so far is returned. A file that is not a
            // JSON array yields an empty list.
            AppBrandLogger.e("AddressLoadTask", "read", name, e);
        }
        return items;
    }
}
