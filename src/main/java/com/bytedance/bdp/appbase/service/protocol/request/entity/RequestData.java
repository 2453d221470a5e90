/*
 * Carries a request or response body as a string, a byte array, or both, and moves it across
 * Android parcels. Callers build it from whichever form they have, and toBytes turns it into
 * bytes, preferring the raw array. The parcel form writes the string before the array, so the
 * Parcel constructor must read them in that same order.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class RequestData implements Parcelable {
    protected RequestData(Parcel in) {
        stringData = in.readString();
        byteData = in.createByteArray();
    }

    public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel in) {
            return new RequestData(in);
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };

    @Nullable
    public final String stringData;

    @Nullable
    public final byte[] byteData;

    public RequestData(@Nullable String stringData) {
        this.stringData = stringData;
        this.byteData = null;
    }

    public RequestData(@Nullable String stringData, @Nullable byte[] byteData) {
        this.stringData = stringData;
        this.byteData = byteData;
    }

    /**
     * Stores the JSON text form of the object, and byteData stays null.
     */
    public RequestData(@Nullable JSONObject jsonData) {
        this.stringData = jsonData != null ? jsonData.toString() : null;
        this.byteData = null;
    }

    public RequestData(@Nullable byte[] byteData) {
        this.stringData = null;
        this.byteData = byteData;
    }

    /**
     * Returns byteData itself when it is set. Otherwise it encodes stringData with the platform
     * default charset, so "ab" gives two bytes. With neither set, it returns a new empty array
     * rather than null.
     */
    @NotNull
    public byte[] toBytes() {
        if (byteData != null) {
            return byteData;
        }
        if (stringData != null) {
            return stringData.getBytes();
        }
        return new byte[0];
    }

    @Override
    @NotNull
    public String toString() {
        // Prints only stringData; byteData never appears.
        return "{" +
                "stringData: " + stringData +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stringData);
        dest.writeByteArray(byteData);
    }
}
