/*
 * On click, starts the host's game and then hides its start-game button.
 */
package com.bytedance.bdp;

class DismissClickListener implements android.view.View.OnClickListener {
  final MiniGameActivity host;

  DismissClickListener(MiniGameActivity host) {
    this.host = host;
  }

  @Override
  public void onClick(android.view.View view) {
    host.startGame();
    host.startGameButton.setVisibility(android.view.View.GONE);
  }
}
