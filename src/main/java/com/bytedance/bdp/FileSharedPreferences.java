/*
 * Implements SharedPreferences on top of one JSON file per name, kept under the app's files
 * directory. open creates the directory and file as needed and returns null on any failure; the
 * constructor then loads the whole file into the data object, which every getter reads. Edits go
 * to a FileEditor that builds a new object; commit swaps it into data and rewrites the file, while
 * apply swaps it in at once and writes on a background thread. File reads and writes hold both a
 * class-wide monitor and an OS file lock. Change listeners are accepted but ignored.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.JsonBuilder;

public class FileSharedPreferences implements SharedPreferences {
  private File file;
  /**
   * Replaced as a whole by load, apply and commit; every getter reads it directly.
   */
  private JSONObject data;

  /**
   * load may throw IOException, which open catches and turns into a null result.
   */
  private FileSharedPreferences(File file) throws IOException {
    this.file = file;
    load();
  }

  @Nullable
  @WorkerThread
  public static FileSharedPreferences open(Context context, String name) {
    if (context == null || TextUtils.isEmpty(name)) {
      return null;
    }
    // The directory is the host's storage prefix plus a fixed subpath under context.getFilesDir();
    // name is used as the file name as given.
    String dirName = HostDependManager.getInstance().getStoragePrefix() + "/appbrand/mp_f_sp/";
    File dir = new File(context.getFilesDir(), dirName);
    if (!dir.exists()) {
      if (!dir.mkdirs()) {
        return null;
      }
    }
    File file = new File(dir, name);
    try {
      // If createNewFile returns false while the file still does not exist, this counts as
      // failure.
      if (!file.exists() && !file.createNewFile()) {
        return null;
      }
    } catch (IOException e) {
      AppBrandLogger.error("MP.SP.File", e);
      return null;
    }
    // Both rights are required because load and commit open the file in "rw" mode for the lock.
    if (!file.canRead() || !file.canWrite()) {
      return null;
    }
    try {
      return new FileSharedPreferences(file);
    } catch (IOException e) {
      AppBrandLogger.error("MP.SP.File", e);
      return null;
    }
  }

  public void load() throws IOException {
    // The class monitor serializes load and commit across every instance in this process; without
    // it, a second lock() on the same file from this JVM while one is held would throw
    // OverlappingFileLockException. The FileLock covers other processes.
    synchronized (FileSharedPreferences.class) {
      try (FileInputStream inputStream = new FileInputStream(file);
           RandomAccessFile lockFile = new RandomAccessFile(file, "rw");
           FileLock ignored = lockFile.getChannel().lock()
      ) {
        Scanner scanner = new Scanner(new BufferedInputStream(inputStream));
        StringBuilder builder = new StringBuilder();
        // Lines are joined with no separator; commit writes the JSON as a single line, so its own
        // output reads back unchanged.
        while (scanner.hasNextLine()) {
          builder.append(scanner.nextLine());
        }
        data = new JsonBuilder(builder.toString()).build();
        AppBrandLogger.info("MP.SP.File", "Loaded data from file:", file.getName());
      }
    }
  }

  @Override
  public Map<String, ?> getAll() {
    Map<String, Object> map = new HashMap<>();
    // names() is null for an empty object, hence the empty map; empty-string keys are skipped, and
    // values stay raw JSON types, so a string set comes back as a JSONArray.
    JSONArray keys = data.names();
    if (keys == null) {
      return map;
    }
    for (int i = 0; i < keys.length(); i++) {
      String key = keys.optString(i);
      if (!TextUtils.isEmpty(key)) {
        Object value = data.opt(key);
        map.put(key, value);
      }
    }
    return map;
  }

  @Nullable
  @Override
  public String getString(String key, @Nullable String defValue) {
    // Non-string values are turned into text, e.g. a stored 5 reads as "5".
    return data.optString(key, defValue);
  }

  @Nullable
  @Override
  public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
    // Only a stored JSONArray counts; each element becomes String.valueOf, so numbers come back as
    // text, and any other stored type returns defValues.
    JSONArray array = data.optJSONArray(key);
    if (array != null) {
      defValues = new HashSet<>();
      for (int i = 0; i < array.length(); ++i) {
        defValues.add(String.valueOf(array.opt(i)));
      }
    }
    return defValues;
  }

  @Override
  public int getInt(String key, int defValue) {
    // Numbers and numeric strings are coerced, with fractions truncated: a stored 3.9 returns 3.
    return data.optInt(key, defValue);
  }

  @Override
  public long getLong(String key, long defValue) {
    return data.optLong(key, defValue);
  }

  @Override
  public float getFloat(String key, float defValue) {
    // Read as a double and narrowed, so precision beyond float is dropped.
    return (float) data.optDouble(key, defValue);
  }

  @Override
  public boolean getBoolean(String key, boolean defValue) {
    return data.optBoolean(key, defValue);
  }

  @Override
  public boolean contains(String key) {
    return data.has(key);
  }

  @Override
  public Editor edit() {
    // Each editor starts from data as it is at this call; two editors open at once do not see each
    // other's changes, and whichever writes last replaces data entirely.
    return new FileEditor(data);
  }

  @Override
  public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {

  }

  @Override
  public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {

  }

  private class FileEditor implements Editor {
    /**
     * Collects every put; removals are kept apart in removedKeys and applied only when a snapshot
     * is built.
     */
    private volatile JsonBuilder jsonData;
    private final Set<String> removedKeys;
    private volatile JSONObject cache;

    FileEditor(JSONObject original) {
      jsonData = new JsonBuilder(original);
      removedKeys = new HashSet<>();
    }

    // Builds the edited data without the removed keys; reused until the next change.
    private JSONObject snapshot() {
      // Example: put a, remove b, commit: cache is null, so jsonData is built, b is dropped from
      // that object and removedKeys emptied; a second commit with no new change returns the same
      // cached object.
      if (cache == null || !removedKeys.isEmpty()) {
        JSONObject json = jsonData.build();
        for (String key : removedKeys) {
          json.remove(key);
        }
        removedKeys.clear();
        cache = json;
      }
      return cache;
    }

    @Override
    public void apply() {
      // data is swapped in before returning so reads right after apply see the edit; the
      // background commit calls snapshot again, gets the cached object, and its boolean result is
      // discarded.
      data = snapshot();
      ThreadUtils2.runInBackground(
          new Runnable() {
            @Override
            public void run() {
              commit();
            }
          }
      );
    }

    @Override
    public Editor clear() {
      // Puts made before clear are lost and only later puts survive; data itself is untouched
      // until apply or commit.
      removedKeys.clear();
      jsonData = new JsonBuilder();
      cache = null;
      return this;
    }

    @Override
    public boolean commit() {
      // Same monitor as load, so a read and a write of any instance never overlap inside this
      // process.
      synchronized (FileSharedPreferences.class) {
        data = snapshot();
        // Opening FileOutputStream truncates the file, so the write replaces the old contents
        // completely.
        try (FileOutputStream outputStream = new FileOutputStream(file);
             RandomAccessFile lockFile = new RandomAccessFile(file, "rw");
             FileLock ignored = lockFile.getChannel().lock()
        ) {
          PrintWriter writer = new PrintWriter(new BufferedOutputStream(outputStream));
          writer.println(data.toString());
          // Needed because the try-with-resources closes only the file stream, not the PrintWriter
          // and buffer wrapped around it, so unflushed bytes would be lost.
          writer.flush();
          AppBrandLogger.info("MP.SP.File", "Written data to file:", file.getName());
        } catch (IOException e) {
          AppBrandLogger.error("MP.SP.File", e);
          // data was already replaced above, so in memory the edit stays even though false is
          // returned.
          return false;
        }
      }
      return true;
    }

    @Override
    public Editor putString(String key, @Nullable String value) {
      jsonData.put(key, value);
      // Each put clears cache so the next snapshot rebuilds from jsonData.
      cache = null;
      return this;
    }

    @Override
    public Editor putStringSet(String key, @Nullable Set<String> values) {
      JSONArray array = new JSONArray();
      // A null set stores an empty array rather than removing the key, so getStringSet then
      // returns an empty set.
      if (values != null) {
        for (String string : values) {
          array.put(string);
        }
      }
      jsonData.put(key, array);
      cache = null;
      return this;
    }

    @Override
    public Editor putInt(String key, int value) {
      jsonData.put(key, value);
      cache = null;
      return this;
    }

    @Override
    public Editor putLong(String key, long value) {
      jsonData.put(key, value);
      cache = null;
      return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
      jsonData.put(key, value);
      cache = null;
      return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
      jsonData.put(key, value);
      cache = null;
      return this;
    }

    @Override
    public Editor remove(String key) {
      // Only marks the key and leaves cache set; the non-empty removedKeys still forces snapshot
      // to rebuild.
      removedKeys.add(key);
      return this;
    }
  }
}
