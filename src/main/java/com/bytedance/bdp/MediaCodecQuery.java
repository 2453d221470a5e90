/*
 * Finds the media codecs that can encode a given MIME type, off the main thread. queryEncoders
 * starts a new AsyncTask. The task scans every codec in the background, keeps the encoders that
 * report capabilities for the type, and hands the resulting array to the caller's callback.
 */
package com.bytedance.bdp;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.AsyncTask;
import android.util.SparseArray;

import java.util.ArrayList;

public class MediaCodecQuery {
    static final class EncoderQueryTask extends AsyncTask<String, Void, MediaCodecInfo[]> {
        private EncoderQueryCallback callback;

        @Override
        protected MediaCodecInfo[] doInBackground(String... types) {
            // Only the first argument is read, so exactly one MIME type is queried per task.
            String mime = types[0];

            // ALL_CODECS lists every codec, not only those usable for regular playback.
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] codecs = mediaCodecList.getCodecInfos();
            ArrayList<MediaCodecInfo> encoders = new ArrayList<>();

            for (MediaCodecInfo mediaCodecInfo : codecs) {
                if (mediaCodecInfo.isEncoder()) {
                    try {
                        // getCapabilitiesForType throws IllegalArgumentException for a type the
                        // codec does not support, so the catch below simply skips that encoder.
                        MediaCodecInfo.CodecCapabilities cap = mediaCodecInfo.getCapabilitiesForType(mime);
                        if (cap == null)
                            continue;
                        encoders.add(mediaCodecInfo);
                    } catch (IllegalArgumentException e) {
                        // unsupported
                    }
                }
            }

            return encoders.toArray(new MediaCodecInfo[encoders.size()]);
        }

        @Override
        protected void onPostExecute(MediaCodecInfo[] mediaCodecInfo) {
            // onPostExecute runs on the main thread, so the callback can touch UI directly; an
            // empty array means no encoder matched.
            callback.onEncodersFound(mediaCodecInfo);
        }

        EncoderQueryTask(MediaCodecQuery.EncoderQueryCallback callback) {
            this.callback = callback;
        }
    }

    public interface EncoderQueryCallback {
        void onEncodersFound(MediaCodecInfo[] result);
    }

    static SparseArray<String> encoderNames = new SparseArray<>();
    static SparseArray<String> decoderNames = new SparseArray<>();
    static SparseArray<String> profileNames = new SparseArray<>();

    static {
        new SparseArray<>();
    }

    /**
     * A new task is created on each call because an AsyncTask instance can be executed only once.
     */
    public static void queryEncoders(String type, final EncoderQueryCallback callback) {
        EncoderQueryTask query = new EncoderQueryTask(callback);
        query.execute(type);
    }
}
