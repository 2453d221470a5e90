/*
 * Mutable holder for a user name, path, program type and original arguments, each set on its own
 * and read back only through toString().
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppLaunchParams {
  @Nullable
  private String userName;
  @Nullable
  private String path;
  private int    miniProgramType;
  @Nullable
  private String originArgs;

  public final void setUserName(@Nullable String userName) {
    this.userName = userName;
  }

  public final void setPath(@Nullable String path) {
    this.path = path;
  }

  public final void setMiniProgramType(int miniProgramType) {
    this.miniProgramType = miniProgramType;
  }

  public final void setOriginArgs(@Nullable String originArgs) {
    this.originArgs = originArgs;
  }

  @Override
  @NotNull
  public String toString() {
    // Null strings print as null and an unset type as 0, e.g. {userName: null,path:
    // /p,miniProgramType: 0,originArgs:null}.
    return "{userName: " + this.userName + "," + "path: " + this.path + "," + "miniProgramType: " + this.miniProgramType + "," + "originArgs:" + this.originArgs + "}";
  }
}
