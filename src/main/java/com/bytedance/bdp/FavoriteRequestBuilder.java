/*
 * A fluent builder for a favorite request: call create, optionally call setFavorited, then
 * toParams puts the flag under the key isFavorited and wraps it in EventData.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoriteRequestBuilder {

  /**
   * Stays null until setFavorited is called, and toParams passes it to the result map as it is.
   */
  @Nullable
  private Boolean favorited;

  private FavoriteRequestBuilder() {

  }

  @NotNull
  public static FavoriteRequestBuilder create() {
    return new FavoriteRequestBuilder();
  }

  @NotNull
  public EventData toParams() {
    CallbackResult params = new CallbackResult();
    params.put("isFavorited", favorited);
    return new EventData(params);
  }

  @NotNull
  public FavoriteRequestBuilder setFavorited(@Nullable Boolean favorited) {
    this.favorited = favorited;
    return this;
  }

}
