/*
 * Mutable value for one chosen media file that crosses processes as a Parcelable. The Parcel
 * constructor passes its reads straight into the main constructor, so its read order has to match
 * writeToParcel's write order field for field.
 */
package com.tt.miniapphost.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video on the device, as the media chooser returns it.
 */
public class MediaEntity implements Parcelable {
    public String path;
    public String displayName;
    public long size;
    public String mimeType;
    public long dateAdded;
    public long duration;
    public String thumbPath;

    public MediaEntity(String path, String displayName, long size, String mimeType, long dateAdded, long duration, String thumbPath) {
        this.path = path;
        this.displayName = displayName;
        this.size = size;
        this.mimeType = mimeType;
        this.dateAdded = dateAdded;
        this.duration = duration;
        this.thumbPath = thumbPath;
    }

    protected MediaEntity(Parcel in) {
        // Java evaluates arguments left to right, which gives the order path, displayName, size,
        // mimeType, dateAdded, duration, thumbPath; swapping two arguments of the same type would
        // silently swap their values.
        this(in.readString(), in.readString(), in.readLong(), in.readString(), in.readLong(), in.readLong(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(displayName);
        dest.writeLong(size);
        dest.writeString(mimeType);
        dest.writeLong(dateAdded);
        dest.writeLong(duration);
        dest.writeString(thumbPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };
}
