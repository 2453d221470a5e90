/*
 * API handler base with a nested builder that puts a uid and a login flag into a CallbackResult
 * under "uid" and "isLogin".
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class UserInfoApiBase extends BaseApiHandler {
	public UserInfoApiBase(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
		super(context, apiInfo);
	}

	public static final class UserInfoBuilder {

		@Nullable
		private String uid;

		/**
		 * A boxed Boolean that stays null until setLogin is called, so setLogin is needed before
		 * build.
		 */
		@NotNull
		private Boolean isLogin;

		@NotNull
		public CallbackResult build() {
			CallbackResult result = new CallbackResult();
			result.put("uid", uid);
			result.put("isLogin", isLogin);
			return result;
		}

		@NotNull
		public UserInfoBuilder setLogin(@NotNull Boolean isLogin) {
			this.isLogin = isLogin;
			return this;
		}

		@NotNull
		public UserInfoBuilder setUid(@Nullable String uid) {
			this.uid = uid;
			return this;
		}

		/**
		 * Private, so create() is the only entry point.
		 */
		private UserInfoBuilder() {
			// nothing
		}

		@NotNull
		public static UserInfoBuilder create() {
			return new UserInfoBuilder();
		}
	}
}
