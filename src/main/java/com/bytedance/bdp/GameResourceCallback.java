/*
 * Merges a JSON array of per-game extras into the loader's game map and notifies the LoadCallback.
 * Entries that lack a game_id, or whose id is not already in the map, are skipped. Only the
 * success path sets resourceLoaded. A request error is reported to the callback as failure code 2.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tt.miniapphost.AppBrandLogger;

class GameResourceCallback implements GuideDataHelper.Callback {
  final LoadCallback cache;
  final AppInfoLoader gameCatalog;

  GameResourceCallback(final AppInfoLoader gameCatalog, final LoadCallback cache) {
    this.gameCatalog = gameCatalog;
    this.cache = cache;
  }

  @Override
  public void onSuccess(Object data) {
    // Assumes the data is a JSONArray; any other type fails the cast.
    JSONArray array = (JSONArray) data;
    AppBrandLogger.info("_MG_Data.list", "requestGameResource: succeed.");
    for (int i = 0; i < array.length(); i++) {
      JSONObject item = array.optJSONObject(i);
      if (item == null) continue;
      String gameId = item.optString("game_id");
      if (TextUtils.isEmpty(gameId)) continue;
      MoreGameItem gameInfo = gameCatalog.gameMap.get(gameId);
      if (gameInfo == null) continue;
      String recommendText = item.optString("recommend_text");
      // An empty recommend_text keeps the existing description.
      if (!TextUtils.isEmpty(recommendText)) gameInfo.desc = recommendText;
      // A missing field keeps the item's current value, because each current value is passed as
      // the default.
      gameInfo.playedCount = item.optInt("played_cnt", gameInfo.playedCount);
      gameInfo.isPlayed = item.optBoolean("is_played", gameInfo.isPlayed);
      gameInfo.bizExtra = item.optString("biz_extra", gameInfo.bizExtra);
      // Runs inside the loop, so the callback fires once per matched game, and not at all when
      // nothing matches.
      LoadCallback.dispatch(cache, gameCatalog.gameMap);
    }
    gameCatalog.resourceLoaded = true;
  }

  @Override
  public void onError(String errStr, Throwable tr) {
    AppBrandLogger.warn("_MG_Data.list", "requestGameResource failed. ");
    LoadCallback.dispatchFailure(cache, 2, "network error or empty response");
  }
}
