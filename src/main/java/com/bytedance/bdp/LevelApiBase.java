/*
 * Base for UI API handlers, built on BaseUiApi, with a nested builder that puts one optional level
 * string into a CallbackResult under "level".
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class LevelApiBase extends BaseUiApi {
	public LevelApiBase(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
		super(context, apiInfo);
	}

	public static final class LevelBuilder {

		@Nullable
		private String level;

		@NotNull
		public CallbackResult build() {
			CallbackResult result = new CallbackResult();
			// If setLevel was never called, null is put.
			result.put("level", level);
			return result;
		}

		@NotNull
		public LevelBuilder setLevel(@Nullable String level) {
			this.level = level;
			return this;
		}

		private LevelBuilder() {
			// nothing
		}

		@NotNull
		public static LevelBuilder create() {
			return new LevelBuilder();
		}
	}
}
