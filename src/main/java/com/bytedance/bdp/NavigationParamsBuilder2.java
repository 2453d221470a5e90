/*
 * Collects navigation details (path, query, scene, sub-scene, share ticket, group id, referer
 * info, origin start page) through chained setters on a fresh builder from create(). build() then
 * copies all eight into one SandboxJsonObject and wraps it in an AccelerometerChangeEvent. Any
 * field never set stays null when build() runs.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Construction is only through create(), since the constructor is private.
 */
public final class NavigationParamsBuilder2 {
  @Nullable
  private String subScene;
  @Nullable
  private String path;
  @Nullable
  private String query;
  @Nullable
  private String scene;
  @Nullable
  private String originStartPage;
  @Nullable
  private String shareTicket;
  @Nullable
  private String groupId;
  @Nullable
  private JSONObject refererInfo;

  private NavigationParamsBuilder2() {
  }

  @NotNull
  public static NavigationParamsBuilder2 create() {
    return new NavigationParamsBuilder2();
  }

  @NotNull
  public NavigationParamsBuilder2 setGroupId(@Nullable String groupId) {
    this.groupId = groupId;
    return this;
  }

  @NotNull
  public NavigationParamsBuilder2 setRefererInfo(@Nullable JSONObject refererInfo) {
    this.refererInfo = refererInfo;
    return this;
  }

  @NotNull
  public AccelerometerChangeEvent build() {
    SandboxJsonObject json = new SandboxJsonObject();
    json.put("path", path);
    json.put("query", query);
    json.put("scene", scene);
    json.put("subScene", subScene);
    json.put("shareTicket", shareTicket);
    json.put("group_id", groupId);
    json.put("refererInfo", refererInfo);
    json.put("originStartPage", originStartPage);
    return new AccelerometerChangeEvent(json);
  }

  @NotNull
  public NavigationParamsBuilder2 setOriginStartPage(@Nullable String originStartPage) {
    this.originStartPage = originStartPage;
    return this;
  }

  @NotNull
  public NavigationParamsBuilder2 setPath(@Nullable String path) {
    this.path = path;
    return this;
  }

  @NotNull
  public NavigationParamsBuilder2 setQuery(@Nullable String query) {
    this.query = query;
    return this;
  }

  @NotNull
  public NavigationParamsBuilder2 setScene(@Nullable String scene) {
    this.scene = scene;
    return this;
  }

  @NotNull
  public NavigationParamsBuilder2 setShareTicket(@Nullable String shareTicket) {
    this.shareTicket = shareTicket;
    return this;
  }

  @NotNull
  public NavigationParamsBuilder2 setSubScene(@Nullable String subScene) {
    this.subScene = subScene;
    return this;
  }
}
