/*
 * Steps through the path list of a ConfigStore.PackageConfig one entry at a time, and can join the
 * current entry with a suffix using ".". The index starts before the first entry, is shared by all
 * accessors, and is advanced by next and nextFullName under the object's lock.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import java.util.List;

public class ItemCursor {

    /**
     * -1 means not started, so the first next() returns element 0.
     */
    private int index = -1;
    @Deprecated
    private String suffix = "";
    private final ConfigStore.PackageConfig source;

    public String getFullName() {
        String socket = getCurrent();
        // When both parts are non-empty they are joined, for example "a" and "b" give "a.b".
        // Otherwise the current entry is returned alone, which may be null.
        if (TextUtils.isEmpty(this.suffix)) {
            return socket;
        }
        String ending = suffix;
        if (!TextUtils.isEmpty(ending) && !TextUtils.isEmpty(socket)) {
            StringBuilder sb = new StringBuilder(socket);
            sb.append(".").append(ending);
            return sb.toString();
        }
        return socket;
    }

    public ItemCursor(ConfigStore.PackageConfig source) {
        this.source = source;
    }

    public String getSuffix() {
        return suffix;
    }

    public synchronized String getCurrent() {
        List<String> socketNameList = source.getPath();

        // Returns null before the first next() and after the list is used up. Further next() calls
        // keep raising the index, so null persists from then on. The list is re-read on every
        // call.
        if (index < 0 || index >= socketNameList.size()) {
            return null;
        }

        return socketNameList.get(index);
    }

    public synchronized String next() {
        ++index;
        return getCurrent();
    }

    public synchronized String nextFullName() {
        ++index;
        return getFullName();
    }

}
