/*
 * Fluent builder for an error event: set a code and a message, and build wraps them under
 * "errCode" and "errMsg" in a CallbackResult inside an EventData.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorResultBuilder {

  @Nullable
  private Integer errorCode;
  @Nullable
  private String errorMessage;

  private ErrorResultBuilder() {}

  @NotNull
  public static ErrorResultBuilder create() {
    return new ErrorResultBuilder();
  }

  @NotNull
  public ErrorResultBuilder setErrorCode(@Nullable Integer code) {
    errorCode = code;
    return this;
  }

  @NotNull
  public ErrorResultBuilder setErrorMessage(@Nullable String message) {
    errorMessage = message;
    return this;
  }

  @NotNull
  public EventData build() {
    // Fields that were never set are written as null values.
    CallbackResult result = new CallbackResult();
    result.put("errCode", this.errorCode);
    result.put("errMsg", this.errorMessage);
    return new EventData(result);
  }
}
