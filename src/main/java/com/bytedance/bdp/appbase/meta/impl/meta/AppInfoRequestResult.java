/*
 * Keeps an ordered list of meta request records and moves it between processes through the Parcel
 * contract. The outer object writes the list as typed Parcelables, and each record writes its nine
 * fields in a fixed order that its Parcel constructor reads back. The CREATOR fields are what
 * Android looks up to rebuild either type.
 */
package com.bytedance.bdp.appbase.meta.impl.meta;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The requests made for an app's meta, in order: where each went, when, and what came back
 * (the last one's answer is the meta used). Passed between processes as a Parcelable.
 */
public class AppInfoRequestResult implements Parcelable {
    /**
     * Public and final but mutable. Records are added in place, and a parcel round trip keeps
     * their order.
     */
    public final List<RequestMetaRecord> requestRecordList = new ArrayList<>();

    public AppInfoRequestResult() {
    }

    protected AppInfoRequestResult(Parcel in) {
        // Fills the list created by the field initialiser, which runs before this body, so the
        // list is never null here.
        in.readTypedList(requestRecordList, RequestMetaRecord.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(requestRecordList);
    }

    @Override
    public int describeContents() {
        // 0, because nothing here holds a file descriptor.
        return 0;
    }

    public static final Creator<AppInfoRequestResult> CREATOR = new Creator<AppInfoRequestResult>() {
        @Override
        public AppInfoRequestResult createFromParcel(Parcel in) {
            return new AppInfoRequestResult(in);
        }

        @Override
        public AppInfoRequestResult[] newArray(int size) {
            return new AppInfoRequestResult[size];
        }
    };

    /** One meta request: its url, start and end times (wall clock and elapsed), HTTP code, body, message and failure stack. */
    public static class RequestMetaRecord implements Parcelable {
        public String url;
        public long startTime;
        public long startElapsedTime;
        public long endTime;
        public long endElapsedTime;
        public int code;
        public String data;
        public String message;
        public String stackTrace;

        public RequestMetaRecord() {
        }

        /**
         * Reads must match writeToParcel exactly in order and type. A new field means changing
         * both methods, or every later field is misread.
         */
        protected RequestMetaRecord(Parcel in) {
            url = in.readString();
            startTime = in.readLong();
            startElapsedTime = in.readLong();
            endTime = in.readLong();
            endElapsedTime = in.readLong();
            code = in.readInt();
            data = in.readString();
            message = in.readString();
            stackTrace = in.readString();
        }

        /** The body of the answer: the app's meta json. */
        public String getMetaJson() {
            return data;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeLong(startTime);
            dest.writeLong(startElapsedTime);
            dest.writeLong(endTime);
            dest.writeLong(endElapsedTime);
            dest.writeInt(code);
            // writeString accepts null, so a missing body, message or stack trace comes back as
            // null.
            dest.writeString(data);
            dest.writeString(message);
            dest.writeString(stackTrace);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RequestMetaRecord> CREATOR = new Creator<RequestMetaRecord>() {
            @Override
            public RequestMetaRecord createFromParcel(Parcel in) {
                return new RequestMetaRecord(in);
            }

            @Override
            public RequestMetaRecord[] newArray(int size) {
                return new RequestMetaRecord[size];
            }
        };
    }
}
