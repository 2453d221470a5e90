/*
 * Exposes two string lists read once during class initialization from MenuListConfig's primary and
 * secondary lists; getPrimaryList is static, while getSecondaryList has to be called through
 * INSTANCE.
 */
package com.bytedance.bdp;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListUtils {

  public static final ListUtils INSTANCE = new ListUtils();

  @NotNull
  private static final List<String> primaryList;

  @NotNull
  private static final List<String> secondaryList;

  @NotNull
  public static final List<String> getPrimaryList() {
    return primaryList;
  }

  @NotNull
  public final List<String> getSecondaryList() {
    return secondaryList;
  }

  private ListUtils() {}

  static {
    MenuListConfig config = MenuListConfig.INSTANCE;
    primaryList = config.getPrimaryList();
    secondaryList = config.getSecondaryList();
  }
}
