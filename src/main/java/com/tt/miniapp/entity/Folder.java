/*
 * A Parcelable group of media entities under one folder name and media type, filled by adding
 * entities one at a time. It writes and reads its fields in the same order: name, then type, then
 * the typed entity list.
 */
package com.tt.miniapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tt.miniapphost.entity.MediaEntity;

import java.util.ArrayList;

public class Folder implements Parcelable {
    public String folderName;
    public int mediaType;
    /**
     * This field is package-visible and getMediaEntities returns it directly, so callers share
     * this list and can change it.
     */
    ArrayList<MediaEntity> mediaEntities = new ArrayList<>();

    public Folder(String folderName) {
        this.folderName = folderName;
    }

    public void addMediaEntity(MediaEntity mediaEntity) {
        mediaEntities.add(mediaEntity);
    }

    /**
     * Reads must follow writeToParcel's order exactly, or every later field is read from the wrong
     * slot.
     */
    protected Folder(Parcel in) {
        folderName = in.readString();
        mediaType = in.readInt();
        // Replaces the initial empty list with one rebuilt from the parcel through
        // MediaEntity.CREATOR.
        mediaEntities = in.createTypedArrayList(MediaEntity.CREATOR);
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };

    public ArrayList<MediaEntity> getMediaEntities() {
        return mediaEntities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(folderName);
        dest.writeInt(mediaType);
        dest.writeTypedList(mediaEntities);
    }
}
