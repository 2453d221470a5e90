/*
 * A plain mutable holder for media attributes such as size, timing, dimensions and state, with no
 * behavior of its own. position starts at -1 and every other field takes its Java default; the
 * three deprecated old time fields sit beside their current counterparts.
 */
package com.tt.miniapp.entity;

public class MediaInfo {
    public int type;
    public int mode;
    public int index;
    public String path;
    public int position = -1;
    public int level;
    public int quality;
    public float scale;
    public int limit;
    public int count;
    public int width;
    public int height;
    public float ratio;
    public int status;
    public String title;
    public int rotation;
    @Deprecated
    public long oldStartTime;
    public long startTime;
    public long endTime;
    @Deprecated
    public long oldCreatedTime;
    public long createdTime;
    @Deprecated
    public long oldUpdatedTime;
    public long updatedTime;
    public boolean hidden;
    public boolean enabled;
    public long sizeBytes;

    public int flag;
    public long timestamp;

}
