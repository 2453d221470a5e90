/*
 * Abstract API handler base whose constructor only passes its context and API description up to
 * BaseApiHandler; its nested Builder assembles a CallbackResult from three optional values.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AuthCodeApi extends BaseApiHandler {
  public AuthCodeApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
    super(appContext, apiInfoEntity);
  }

  public static final class Builder {
    @Nullable private String verifyToken;
    @Nullable private String from;
    @Nullable private Integer code;

    /**
     * Private, so instances come only from create().
     */
    private Builder() {
    }

    @NotNull
    public static Builder create() {
      return new Builder();
    }

    @NotNull
    public Builder setVerifyToken(@Nullable String verifyToken) {
      this.verifyToken = verifyToken;
      return this;
    }

    @NotNull
    public Builder setFrom(@Nullable String from) {
      this.from = from;
      return this;
    }

    @NotNull
    public Builder setCode(@Nullable Integer code) {
      this.code = code;
      return this;
    }

    /**
     * Puts all three keys, verifyToken, from and code, whichever setters were called; an unset
     * field is passed to put as null.
     */
    @NotNull
    public CallbackResult build() {
      CallbackResult cr = new CallbackResult();
      cr.put("verifyToken", this.verifyToken);
      cr.put("from", this.from);
      cr.put("code", this.code);
      return cr;
    }
  }
}
