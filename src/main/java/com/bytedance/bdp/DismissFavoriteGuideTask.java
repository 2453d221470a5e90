/*
 * Runnable that hides every favorite guide widget, then sets the floating view manager's focus
 * state to true.
 */
package com.bytedance.bdp;

import com.tt.miniapp.favorite.FavoriteGuideWidget;

class DismissFavoriteGuideTask implements Runnable {

  DismissFavoriteGuideTask(FavoriteGuideHelper.GuideTask favoriteGuideHelper$1) {
  }

  @Override
  public void run() {
    FavoriteGuideWidget.dismissAllFavoriteGuide();
    FloatingViewManager.getInstance().setFocusState(true);
  }
}
