/*
 * Builder collects source, rate, count, delay and repeat values and passes them to the
 * TimedMediaConfig constructor in build().
 */
package com.bytedance.bdp;

public class TimedMediaConfig {

    public TimedMediaConfig(MapMoveParams source, double rate, int count, double delay, int repeat) {
    }

    /**
     * Values that are never set keep Java defaults: a null source, 0 for count and repeat, and 0.0
     * for rate and delay.
     */
    public static final class Builder {
        private MapMoveParams source;
        private double rate;
        private int count;
        private double delay;
        private int repeat;

        public Builder() {

        }

        public Builder setSource(MapMoveParams source) {
            this.source = source;
            return this;
        }

        public Builder setRate(double rate) {
            this.rate = rate;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setDelay(double delay) {
            this.delay = delay;
            return this;
        }

        public Builder setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several configs.
         */
        public TimedMediaConfig build() {
            return new TimedMediaConfig(source, rate, count, delay, repeat);
        }
    }
}
