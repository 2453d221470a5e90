/*
 * Base for synchronous API handlers that describe how an app was launched, plus a fluent Builder
 * that collects optional launch fields and writes them into one SandboxJsonObject. Callers chain
 * setters in any order after create() and finish with build(). Nothing is checked, so every field
 * may stay null.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class AbstractLaunchParams extends AbsSyncApiHandler {


	public AbstractLaunchParams(@NotNull ApiContext apiContext, @NotNull ApiInfoEntity apiInfo) {
		super(apiContext, apiInfo);
	}

	/**
	 * Holds launch fields until build(). Each setter returns this so calls chain, and the private
	 * constructor means a fresh instance only comes from create().
	 */
	public static final class Builder {

		@Nullable
		private String path;

		@Nullable
		private String query;

		@Nullable
		private String scene;

		@Nullable
		private String subScene;

		@Nullable
		private String shareTicket;

		@Nullable
		private String groupId;

		@Nullable
		private JSONObject referrerInfo;

		@Nullable
		private Boolean isSticky;

		private Builder() {
		}

		@NotNull
		public static Builder create() {
			return new Builder();
		}

		@NotNull
		public Builder setSticky(@Nullable Boolean isSticky) {
			this.isSticky = isSticky;
			return this;
		}

		@NotNull
		public Builder setGroupId(@Nullable String groupId) {
			this.groupId = groupId;
			return this;
		}

		@NotNull
		public Builder setReferrerInfo(@Nullable JSONObject referrerInfo) {
			this.referrerInfo = referrerInfo;
			return this;
		}

		@NotNull
		public SandboxJsonObject build() {
			SandboxJsonObject jsonObject = new SandboxJsonObject();
			jsonObject.put("path", path);
			jsonObject.put("query", query);
			jsonObject.put("scene", scene);
			jsonObject.put("subScene", subScene);
			jsonObject.put("shareTicket", shareTicket);
			jsonObject.put("group_id", groupId);
			jsonObject.put("refererInfo", referrerInfo);
			jsonObject.put("isSticky", isSticky);
			return jsonObject;
		}

		@NotNull
		public Builder setPath(@Nullable String path) {
			this.path = path;
			return this;
		}

		@NotNull
		public Builder setQuery(@Nullable String query) {
			this.query = query;
			return this;
		}

		@NotNull
		public Builder setScene(@Nullable String scene) {
			this.scene = scene;
			return this;
		}

		@NotNull
		public Builder setShareTicket(@Nullable String shareTicket) {
			this.shareTicket = shareTicket;
			return this;
		}

		@NotNull
		public Builder setSubScene(@Nullable String subScene) {
			this.subScene = subScene;
			return this;
		}
	}


}
