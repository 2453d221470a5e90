/*
 * API handler base with a nested builder that reports a video's state as five values. These are
 * the paused flag and the integers currentTime, duration, buffered and volume, each put into a
 * CallbackResult under its own name.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class VideoStateApiBase extends BaseApiHandler {
	public VideoStateApiBase(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
		super(context, apiInfo);
	}

	public static final class VideoStateBuilder {

		/**
		 * All five fields are boxed and start as null. Each setter must be called before build, or
		 * null is put for that key.
		 */
		@NotNull
		private Boolean paused;

		@NotNull
		private Integer currentTime;

		@NotNull
		private Integer duration;

		@NotNull
		private Integer buffered;

		@NotNull
		private Integer volume;

		@NotNull
		public CallbackResult build() {
			// The keys are put in a fixed order, regardless of which setters ran.
			CallbackResult result = new CallbackResult();
			result.put("paused", paused);
			result.put("currentTime", currentTime);
			result.put("duration", duration);
			result.put("buffered", buffered);
			result.put("volume", volume);
			return result;
		}

		@NotNull
		public VideoStateBuilder setPaused(@NotNull Boolean paused) {
			this.paused = paused;
			return this;
		}

		@NotNull
		public VideoStateBuilder setBuffered(@NotNull Integer buffered) {
			this.buffered = buffered;
			return this;
		}

		@NotNull
		public VideoStateBuilder setCurrentTime(@NotNull Integer currentTime) {
			this.currentTime = currentTime;
			return this;
		}

		@NotNull
		public VideoStateBuilder setDuration(@NotNull Integer duration) {
			this.duration = duration;
			return this;
		}

		@NotNull
		public VideoStateBuilder setVolume(@NotNull Integer volume) {
			this.volume = volume;
			return this;
		}

		/**
		 * Private, so create() is the only way to get a builder.
		 */
		private VideoStateBuilder() {
			// nothing
		}

		@NotNull
		public static VideoStateBuilder create() {
			return new VideoStateBuilder();
		}
	}
}
