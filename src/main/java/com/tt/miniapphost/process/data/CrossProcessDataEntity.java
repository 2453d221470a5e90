/*
 * Wraps a Bundle as a Parcelable so that keyed values can cross between processes. Values go in
 * through the nested Builder, whose build copies the Bundle, and come out through typed getters
 * that return defaults or null for missing keys. The Parcel carries the Bundle whole, and the
 * Creator reads it back with this class's class loader so that Parcelable values inside can be
 * rebuilt.
 */
package com.tt.miniapphost.process.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data of one call between the host process and a mini app process: named values in a
 * Bundle, so the entity can cross processes as a Parcelable. A JSONObject travels as its text.
 */
public final class CrossProcessDataEntity implements Parcelable {
    /**
     * Never null: the constructor is private, build passes in a copy, and the Creator replaces a
     * null Bundle with an empty one.
     */
    @NotNull
    private final Bundle data;

    private CrossProcessDataEntity(@NotNull Bundle data) {
        this.data = data;
    }

    @Nullable
    public String getString(@NotNull String key) {
        return data.getString(key);
    }

    @Nullable
    public String getString(@NotNull String key, @Nullable String defaultValue) {
        return data.getString(key, defaultValue);
    }

    public boolean getBoolean(@NotNull String key) {
        // A missing key, or a value stored under another type, gives false.
        return data.getBoolean(key);
    }

    public int getInt(@NotNull String key) {
        // Likewise, a missing or differently typed key gives 0.
        return data.getInt(key);
    }

    @Nullable
    public JSONObject getJSONObject(@NotNull String key) {
        // JSON objects travel as text: Builder.put stores a JSONObject through its toString, and
        // this parses the text back.
        String text = data.getString(key);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            // Text that is not a JSON object yields null, the same as a missing key.
            return null;
        }
    }

    public boolean getBoolean(@NotNull String key, boolean defaultValue) {
        return data.getBoolean(key, defaultValue);
    }

    @Nullable
    public java.util.List<String> getStringList(@NotNull String key, @Nullable java.util.List<String> defaultValue) {
        // Finds only values stored as a string ArrayList; a missing key gives defaultValue.
        java.util.List<String> list = data.getStringArrayList(key);
        return list == null ? defaultValue : list;
    }

    @Nullable
    public <T extends Parcelable> T getParcelable(@NotNull String key) {
        // A received Bundle unparcels lazily, so the loader set here is the one used to find the
        // Parcelable's class when the Bundle is first read.
        data.setClassLoader(CrossProcessDataEntity.class.getClassLoader());
        return data.getParcelable(key);
    }

    @Override
    public String toString() {
        return "CrossProcessDataEntity" + data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the Bundle as one value, which the Creator reads back with readBundle.
        dest.writeBundle(data);
    }

    public static final Creator<CrossProcessDataEntity> CREATOR = new Creator<CrossProcessDataEntity>() {
        @Override
        public CrossProcessDataEntity createFromParcel(Parcel source) {
            Bundle bundle = source.readBundle(CrossProcessDataEntity.class.getClassLoader());
            // A null Bundle from the Parcel becomes an empty one, so data stays non-null.
            return new CrossProcessDataEntity(bundle != null ? bundle : new Bundle());
        }

        @Override
        public CrossProcessDataEntity[] newArray(int size) {
            return new CrossProcessDataEntity[size];
        }
    };

    public static final class Builder {
        @NotNull
        private final Bundle data = new Bundle();

        /** Strings, numbers, booleans, Parcelables and JSON objects; anything else goes as its text. */
        @NotNull
        public Builder put(@NotNull String key, @Nullable Object value) {
            // A null of any type is stored as a null String, so the key exists but getString reads
            // null.
            if (value == null || value instanceof String) {
                data.putString(key, (String) value);
            } else if (value instanceof Integer) {
                data.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                data.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                data.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                data.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                data.putFloat(key, (Float) value);
            } else if (value instanceof Parcelable) {
                data.putParcelable(key, (Parcelable) value);
            } else {
                // Takes everything else as its toString text, JSONObject included; a JSONObject
                // {"a":1} is stored as the string {"a":1}, which getJSONObject parses back.
                data.putString(key, value.toString());
            }
            return this;
        }

        @NotNull
        public Builder putString(@NotNull String key, @Nullable String value) {
            data.putString(key, value);
            return this;
        }

        @NotNull
        public Builder putParcelable(@NotNull String key, @Nullable Parcelable value) {
            data.putParcelable(key, value);
            return this;
        }

        @NotNull
        public CrossProcessDataEntity build() {
            // Copies the Bundle so that later put calls on this builder do not change entities
            // already built; the copy is shallow, so mutable Parcelables stored in it are still
            // shared.
            return new CrossProcessDataEntity(new Bundle(data));
        }
    }
}
