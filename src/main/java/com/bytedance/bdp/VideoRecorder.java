/*
 * Contract for a video recorder that declares configure, prepare, start, stop and cancel steps,
 * plus a detect call that takes parallel arrays.
 */
package com.bytedance.bdp;

import android.util.Size;

public interface VideoRecorder {

    public boolean configure(String videoPath, Size videoSize, Marker4 endCallback);

    public int prepare();

    public int start(String frameRate, int bps, int Xresolution, int Yresolution, int recordOrientation);

    public void stop();

    public boolean cancel();

    public int detect(String[] localIds, int[] scores, int[] scanTypes, String[] resultData, float[] position);
}
