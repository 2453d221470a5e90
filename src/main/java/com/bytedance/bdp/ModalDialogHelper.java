/*
 * Builds and shows two kinds of dialog on an Activity. showModalDialog inflates a custom
 * non-cancelable layout and sizes it from screen metrics. It attaches scale-and-fade animations
 * for showing and dismissing, and wires the confirm and cancel buttons to the callback through the
 * shared dismiss animator. It returns the dialog, or null when it shows nothing. showListDialog
 * builds an AlertDialog of items that reports the chosen index or a cancel.
 */
package com.bytedance.bdp;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.bdp.bdpbase.util.BindUtil;
import com.bytedance.bdp.bdpbase.util.StringHashUtil;
import com.bytedance.bdp.bdpbase.util.UIUtils;
import com.bytedance.sdk.bdlynx.module.R;

public class ModalDialogHelper {

  /**
   * 如果context不是Activity，返回null
   * 如果没有自定义title和content，返回null
   * title和content不能同时为空
   */
  public static Dialog showModalDialog(@NonNull Context context, ModalDialogCallback callback, String title, String content, String confirmText, String cancelText) {
    if (!(context instanceof Activity)) { // 只支持Activity
      return null;
    }
    // onPrepare runs before any later return, so the callback is prepared even when the method
    // then returns null for empty text or a finishing Activity. A non-Activity context returns
    // null before this point.
    callback.onPrepare();

    Dialog dialog = new Dialog(context, R.style.bdlynxapi_m_DialogTheme);

    View dialogView = LayoutInflater.from(context).inflate(R.layout.bdlynxapi_m_modal_dialog, null);
    dialog.setContentView(dialogView);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);

    // Ratio of the screen width in dp to a base width resource. For example, with a base of 375
    // and a 360 dp wide screen, the ratio is 0.96, and a base maximum width of 300 becomes 288 dp
    // in portrait.
    float density = (float) UIUtils.px2dip(context, BindUtil.getScreenWidth(context)) /
        context.getResources().getInteger(R.integer.bdlynxapi_m_modal_dialog_base_screen_width);

    int width, height;

    // modal弹窗宽高经验值
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
      // Landscape uses the unscaled base width and 70% of the screen height in dp; portrait scales
      // both base sizes by the ratio above.
      width = context.getResources().getInteger(R.integer.bdlynxapi_m_modal_dialog_base_max_width);
      height = UIUtils.px2dip(context, BindUtil.getScreenHeight(context) * 0.7f);
    } else {
      width = (int) (context.getResources().getInteger(R.integer.bdlynxapi_m_modal_dialog_base_max_width) * density);
      height = (int) (context.getResources().getInteger(R.integer.bdlynxapi_m_modal_dialog_base_max_height) * density);
    }

    float scale = 0.5f;

    // Converts the dp width to pixels; adding 0.5 before the int cast rounds to the nearest pixel.
    // For example, 300 dp at a density of 2.625 gives 787.5 + 0.5, which is 788 px.
    dialogView.getLayoutParams().width = (int) (width * context.getResources().getDisplayMetrics().density + scale);

    // 动态设置modal弹窗高度
    dialogView.post(new ViewHeightAdjuster(context, dialogView, height));

    TextView titleTV = dialogView.findViewById(R.id.bdlynxapi_m_tv_title);
    ScrollView scrollView = dialogView.findViewById(R.id.bdlynxapi_m_sv_content_container);
    LinearLayout buttonsContainer = dialogView.findViewById(R.id.bdlynxapi_m_ll_buttons_container);
    TextView contentTV = dialogView.findViewById(R.id.bdlynxapi_m_tv_content);
    TextView cancelTV = dialogView.findViewById(R.id.bdlynxapi_m_tv_cancel);
    View divider = dialogView.findViewById(R.id.bdlynxapi_m_div_between_cancel_and_confirm);
    TextView confirmTV = dialogView.findViewById(R.id.bdlynxapi_m_tv_confirm);

    // Text is set before the emptiness check, so an early return leaves a populated but
    // never-shown dialog.
    titleTV.setText(title);
    contentTV.setText(content);

    boolean hasTitle = !TextUtils.isEmpty(title);
    boolean hasContent = !TextUtils.isEmpty(content);

    // 如果title和content都为空，对话框不会被弹出
    if (!hasTitle && !hasContent) {
      return null;
    }

    if (!hasTitle) {
      titleTV.setVisibility(View.GONE);
    }
    if (!hasContent) {
      contentTV.setVisibility(View.GONE);
    }

    titleTV.post(new TextVerticalCentering(contentTV, context, dialogView, buttonsContainer, titleTV, scrollView));


    // One interpolator instance is shared by both the show set and the dismiss set.
    CubicBezierInterpolator bezierInterpolator = new CubicBezierInterpolator(
        0.14f, 1.0f, 0.34f, 1.0f);
    // 弹窗进出动画
    ObjectAnimator scalePopUpDialogX = ObjectAnimator.ofFloat(dialogView, "scaleX", 0.0f, 1.0f).setDuration(350);
    ObjectAnimator scalePopUpDialogY = ObjectAnimator.ofFloat(dialogView, "scaleY", 0.0f, 1.0f).setDuration(350);
    ObjectAnimator alphaPopUpDialog = ObjectAnimator.ofFloat(dialogView, "alpha", 0.0f, 1.0f).setDuration(100);

    // 出现动画
    AnimatorSet showAnimator = new AnimatorSet();
    showAnimator.play(alphaPopUpDialog).with(scalePopUpDialogX).with(scalePopUpDialogY);
    showAnimator.setInterpolator(bezierInterpolator);
    // The show animation starts from the dialog's show listener rather than right away.
    dialog.setOnShowListener(new ShowAnimationListener(showAnimator));

    // 消失动画
    ObjectAnimator scaleDownDialogX = ObjectAnimator.ofFloat(dialogView, "scaleX", 1.0f, 0.0f).setDuration(450);
    ObjectAnimator scaleDownDialogY = ObjectAnimator.ofFloat(dialogView, "scaleY", 1.0f, 0.0f).setDuration(450);
    ObjectAnimator alphaDismissDialog = ObjectAnimator.ofFloat(dialogView, "alpha", 1.0f, 0.0f).setDuration(150);
    // The listener sits on the 150 ms fade-out, which ends well before the 450 ms scale-down in
    // the same set.
    alphaDismissDialog.addListener(new DialogDismissListener(dialog));

    AnimatorSet dismissAnimator = new AnimatorSet();
    dismissAnimator.play(alphaDismissDialog).with(scaleDownDialogX).with(scaleDownDialogY);
    dismissAnimator.setInterpolator(bezierInterpolator);

    // 默认确认标题
    confirmText = StringHashUtil.cutString(confirmText, 8, false, null);
    // A confirm label that is empty after cutString falls back to the default confirm string
    // resource; the cancel label below has no such fallback.
    confirmText = TextUtils.isEmpty(confirmText) ? context.getText(R.string.bdlynxapi_m_confirm).toString() : confirmText;

    // Color.parseColor throws IllegalArgumentException if the configured color string cannot be
    // parsed.
    confirmTV.setTextColor(Color.parseColor(DangerColors.getInstance().getErrorColor()));
    confirmTV.setText(confirmText);
    confirmTV.setOnClickListener(new ConfirmClickListener(callback, dismissAnimator));

    cancelText = StringHashUtil.cutString(cancelText, 8, false, null);
    // 如果文案还为空，那么设置取消按钮不可见
    if (TextUtils.isEmpty(cancelText)) {
      cancelTV.setVisibility(View.GONE);
      divider.setVisibility(View.GONE);
    }

    cancelTV.setTextColor(Color.parseColor(DangerColors.getInstance().getTextColor()));
    cancelTV.setText(cancelText);
    cancelTV.setOnClickListener(new CancelAnimatorClickListener(callback, dismissAnimator));

    // Checked last, after onPrepare and all setup: showing a window for a finishing or destroyed
    // Activity can fail, so null is returned instead.
    if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
      return null;
    }
    dialog.show();
    return dialog;
  }

  /**
   * 显示list类型的对话框
   */
  public static void showListDialog(Context context, @NonNull String[] items, ListDialogCallback callbackWrapper) {
    // A non-Activity context shows nothing and fires no callback.
    if (!(context instanceof Activity)) {
      return;
    }
    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.bdlynxapi_m_DialogTheme);
    final Context fContext = context;
    dialogBuilder.setItems(items,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // dismiss, not cancel, is used here, so the cancel listener below does not also fire
            // when an item is picked.
            dialog.dismiss();
            if (callbackWrapper != null) {
              callbackWrapper.onItemClick(which);
            }
          }
        });
    dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
        if (callbackWrapper != null) {
          callbackWrapper.onCancel();
        }
      }
    });
    final Dialog alertDialog = dialogBuilder.create();
    alertDialog.setCanceledOnTouchOutside(true);
    // Only isFinishing is checked here; a finishing Activity gets no dialog and no callback.
    if (!((Activity) fContext).isFinishing()) {
      alertDialog.show();
    }
  }


  /**
   * modal对话框回调
   */
  public interface ModalDialogCallback {
    /**
     * Called once per showModalDialog call with an Activity context, even when that call later
     * returns null.
     */
    void onPrepare();

    /**
     * 用户点击确定按钮
     */
    void onConfirm();

    /**
     * 用户点击取消按钮
     */
    void cancel();
  }

  /**
   * 类型为List的对话框回调
   */
  public interface ListDialogCallback {
    /**
     * 用户点击某个item
     */
    void onItemClick(int index);

    /**
     * Called when the list dialog is cancelled without an item being picked.
     */
    void onCancel();
  }
}
