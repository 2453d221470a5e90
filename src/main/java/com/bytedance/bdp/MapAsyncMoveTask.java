/*
 * Carries one target point for a map move: the builder collects latitude and longitude, and
 * build() copies them into final fields, so a task never changes after it is made.
 */
package com.bytedance.bdp;

/**
 * A move of a map's centre to a point (latitude and longitude in degrees), built with
 * {@link MapMoveBuilder} and carried out by the map's context.
 */
public class MapAsyncMoveTask {
    public final double latitude;
    public final double longitude;

    MapAsyncMoveTask(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static class MapMoveBuilder {
        /**
         * Both start at 0.0, so a coordinate that is never set comes out as 0 in the built task.
         */
        private double latitude;
        private double longitude;

        public MapMoveBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public MapMoveBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MapAsyncMoveTask build() {
            return new MapAsyncMoveTask(latitude, longitude);
        }
    }
}
