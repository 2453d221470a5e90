/*
 * Describes one media edit, assembled with the nested Builder: a source clip, any number of audio
 * tracks laid over it, an output path and an optional size. The constructor reads the builder
 * once, so later builder changes never reach an existing ResolveContext, and it makes the track
 * list unmodifiable. Nothing is validated, so source, output and size stay null if they were never
 * set.
 */
package com.bytedance.bdp;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A media edit for the editor (MediaEditorManager.resolve): the source video, the audio tracks
 * mixed into it, the output path and size.
 */
public class ResolveContext {
    /** Part of a video, in milliseconds (end -1: to its end), played at speed. */
    public static class VideoSource {
        public final String path;
        /**
         * start, end and speed are stored as given. Nothing checks that start comes before end or
         * that speed is positive.
         */
        public final int start;
        public final int end;
        public final float speed;

        public VideoSource(@NonNull String path, int start, int end, float speed) {
            this.path = path;
            this.start = start;
            this.end = end;
            this.speed = speed;
        }
    }

    /** Audio from audioStart to audioEnd laid over the video from videoStart to videoEnd (ms). */
    public static class AudioTrack {
        public final String path;
        /**
         * Example: audioStart 0, audioEnd 5000, videoStart 2000 and videoEnd 7000 lay the first
         * five seconds of audio over seconds two to seven of the video.
         */
        public final int audioStart;
        public final int audioEnd;
        public final int videoStart;
        public final int videoEnd;

        public AudioTrack(@NonNull String path, int audioStart, int audioEnd, int videoStart, int videoEnd) {
            this.path = path;
            this.audioStart = audioStart;
            this.audioEnd = audioEnd;
            this.videoStart = videoStart;
            this.videoEnd = videoEnd;
        }
    }

    public static class Builder {
        private VideoSource source;
        private String output;
        private Size size;
        /**
         * Tracks keep the order they were added, and the same track object may be added more than
         * once.
         */
        private final List<AudioTrack> audioTracks = new ArrayList<>();

        public Builder setSource(@NonNull VideoSource source) {
            this.source = source;
            return this;
        }

        public Builder setOutput(@NonNull String output) {
            this.output = output;
            return this;
        }

        public Builder setSize(@NonNull Size size) {
            this.size = size;
            return this;
        }

        public Builder addAudioTrack(@NonNull AudioTrack track) {
            audioTracks.add(track);
            return this;
        }
    }

    @Nullable
    public final VideoSource source;
    @Nullable
    public final String output;
    /** Null keeps the source's size. */
    @Nullable
    public final Size size;
    @NonNull
    public final List<AudioTrack> audioTracks;

    public ResolveContext(@NonNull Builder builder) {
        this.source = builder.source;
        this.output = builder.output;
        this.size = builder.size;
        // Copying and then wrapping means later addAudioTrack calls do not change this list, and
        // any attempt to modify it throws UnsupportedOperationException.
        this.audioTracks = Collections.unmodifiableList(new ArrayList<>(builder.audioTracks));
    }
}
