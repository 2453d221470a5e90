/*
 * Supplies two lists through one shared instance; both are always empty and immutable, so a caller
 * that adds to one gets an UnsupportedOperationException.
 */
package com.bytedance.bdp;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The two fixed lists ListUtils hands out: the primary list (the default domain whitelist of
 * NetworkDomains) and the secondary list. This build's host adds no entries to either.
 */
public final class MenuListConfig {

  public static final MenuListConfig INSTANCE = new MenuListConfig();

  private MenuListConfig() {}

  @NotNull
  public List<String> getPrimaryList() {
    return Collections.emptyList();
  }

  @NotNull
  public List<String> getSecondaryList() {
    return Collections.emptyList();
  }
}
