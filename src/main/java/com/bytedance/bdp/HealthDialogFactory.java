/*
 * Builds and shows a prompt dialog about play duration. It notifies AntiAddictionManager when the
 * dialog appears and sends an mp_adult_deal event tagged with the duration type after show is
 * called.
 */
package com.bytedance.bdp;

import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapp.game.health.ui.DialogController;
import com.tt.miniapp.game.health.ui.dialog.PromptDialog;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

public class HealthDialogFactory extends BaseHealthPresenter {

  public HealthDialogFactory(DialogController controller) {
    super(controller);
  }

  public AbsDialog showDurationDialog(FragmentActivity activity, CharSequence content,
                                      String durationType) {
    AntiAddictionManager.getInstance().onDialogShow((byte) 4);
    AbsDialog dialog = PromptDialog.newInstance(
        ResourceUtil.getString(R.string.microapp_g_health_ot_title),
        content,
        null,
        ResourceUtil.getString(R.string.microapp_g_health_ot_btn),
        (byte) 0).setRightCallback(new AbsDialog.OnButtonClickListener() {
      // The right button exits the app through AntiAddictionTracker before dismissing, so by the
      // time the dismiss listener runs the exit is already underway.
      @Override
      public void onClick(AbsDialog dialogInterface) {
        AntiAddictionTracker.exitApp();
        dialogInterface.dismissAllowingStateLoss();
      }
    }).setOnDismissListener(new AbsDialog.OnDismissListener() {
      @Override
      public void onDismiss() {
        // The dismissal is reported to the manager only when no exit is in progress, so closing
        // via the right button does not trigger onDialogDismiss.
        if (!AntiAddictionTracker.isExiting) {
          AntiAddictionManager.getInstance().onDialogDismiss((byte) 4);
        }
      }
    }).show(activity);

    new EventBuilder2("mp_adult_deal")
        .put("start_type", "duration")
        .put("duration_type", durationType)
        .send();
    return dialog;
  }
}
