/*
 * Declares the path, query and scene that subclasses must report, each possibly null.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.Nullable;

public abstract class ScopedInfo {

  @Nullable
  public abstract String getPath();

  @Nullable
  public abstract String getQuery();

  @Nullable
  public abstract String getScene();

}
