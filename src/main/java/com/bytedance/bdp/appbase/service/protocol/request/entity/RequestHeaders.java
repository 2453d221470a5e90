/*
 * Keeps an ordered list of name/value headers built from a map, a JSON object or a JSON string,
 * and turns it back into JSON for output and for parcels. Each input path adds entries through
 * addFromMap or addFromJson, and both skip null input and null names. The parcel form is the JSON
 * string from toJson, so the Parcel constructor rebuilds the list by parsing that string.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.bdp.SandboxJsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class RequestHeaders implements Parcelable {
    /**
     * This is the live list handed out by both getHeaders and getHeaderList, so edits through
     * either change this object and what toJson writes.
     */
    private final List<Header> headers = new ArrayList<>();

    protected RequestHeaders(Parcel in) {
        addFromJson(new SandboxJsonObject(in.readString()).toJson());
    }

    public RequestHeaders(@Nullable Map<String, String> headers) {
        addFromMap(headers);
    }

    public RequestHeaders(@Nullable JSONObject headers) {
        addFromJson(new SandboxJsonObject(headers).toJson());
    }

    public RequestHeaders(@Nullable String headers) {
        addFromJson(new SandboxJsonObject(headers).toJson());
    }

    private void addFromMap(@Nullable Map<String, String> headers) {
        if (headers == null) {
            return;
        }

        for (Map.Entry<String, String> header : headers.entrySet()) {
            String name = header.getKey();
            String value = header.getValue();
            if (name == null) {
                continue;
            }

            this.headers.add(new Header(name, value));
        }
    }

    private void addFromJson(@Nullable JSONObject headers) {
        if (headers == null) {
            return;
        }

        for (Iterator<String> iterator = headers.keys(); iterator.hasNext(); ) {
            String name = iterator.next();
            if (name == null) {
                continue;
            }

            // optString gives each value as a string, so a non-string value such as 200 is stored
            // as "200".
            this.headers.add(new Header(name, headers.optString(name)));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson().toString());
    }

    public static final Creator<RequestHeaders> CREATOR = new Creator<RequestHeaders>() {
        @Override
        public RequestHeaders createFromParcel(Parcel in) {
            return new RequestHeaders(in);
        }

        @Override
        public RequestHeaders[] newArray(int size) {
            return new RequestHeaders[size];
        }
    };

    @NotNull
    public List<Header> getHeaders() {
        return headers;
    }

    @NotNull
    public List<Header> getHeaderList() {
        return headers;
    }

    /**
     * Replaces this list with the entries of another. The Header objects are shared, not copied,
     * so a value changed on one object is seen by the other.
     */
    public void copyFrom(RequestHeaders headers) {
        this.headers.clear();
        this.headers.addAll(headers.headers);
    }

    @NotNull
    public JSONObject toJson() {
        SandboxJsonObject headers = new SandboxJsonObject();
        // Puts the entries in list order into a new object on each call, so the result reflects
        // the list as it is now.
        for (int i = 0, size = this.headers.size(); i < size; i++) {
            Header header = this.headers.get(i);

            headers.put(header.name, header.value);
        }

        return headers.toJson();
    }

    @Override
    @NotNull
    public String toString() {
        return "{" +
                "header: " + toJson() +
                '}';
    }

    public static class Header {
        @NotNull
        public final String name;

        /**
         * This field is not final, so a Header already held in the list can have its value changed
         * in place.
         */
        @NotNull
        public String value;

        public Header(@NotNull String name, @NotNull String value) {
            this.name = name;
            this.value = value;
        }

        @NotNull
        public String getKey() {
            return name;
        }
    }
}
