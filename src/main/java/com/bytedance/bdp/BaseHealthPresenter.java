/*
 * Base presenter that keeps the DialogController given at construction for subclasses to drive.
 */
package com.bytedance.bdp;

import com.tt.miniapp.game.health.ui.DialogController;

public abstract  class BaseHealthPresenter {
  protected DialogController view;

  public BaseHealthPresenter(DialogController view) {
    this.view = view;
  }
}
