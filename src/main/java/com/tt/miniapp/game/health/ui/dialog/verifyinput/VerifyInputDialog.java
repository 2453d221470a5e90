/*
 * Real-name verification dialog: onViewCreated inflates the form and builds InputFieldsHelper,
 * PrivacyProtocolHelper and a ToastController, and every click is routed through onClick. The
 * submit button's Integer tag under R.id.btn_submit holds its state: 0 disabled, 1 enabled, 2
 * submitting. refreshSubmitState recomputes that state after each edit or checkbox change. A
 * submit runs SubmitTask on a thread pool, and VerifyResultCallback then writes dismissCode and
 * shows the outcome. When the dialog closes, DismissListener passes dismissCode to the caller.
 */
package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.AntiAddictionManager;
import com.bytedance.bdp.AntiAddictionTracker;
import com.bytedance.bdp.HelpIntentBuilder;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.ThreadUtils2;
import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapp.game.health.ui.dialog.AbsCloseBtnDialog;
import com.tt.miniapp.util.UIUtils;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.ThemeConfig;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

import java.util.Objects;

public class VerifyInputDialog extends AbsCloseBtnDialog implements View.OnClickListener {

    String uid;
    String from;
    /**
     * Result reported by DismissListener; it stays null until VerifyResultCallback sets it.
     */
    Integer dismissCode;
    private CharSequence leftButtonText;

    private AbsDialog.OnExitListener exitListener;

    @Override
    public AbsDialog show(@NonNull FragmentActivity activity) {
        return ((VerifyInputDialog) super.show(activity));
    }

    @Override
    public void onClick(View v) {
        // 提示正在显示时，先关闭提示，本次点击不再处理
        ToastController toast = views;
        // Running autoHideTask directly hides the toast at once. Its pending post is removed first
        // so it does not run a second time.
        if (toast.toastLayout != null && toast.toastLayout.getVisibility() == View.VISIBLE) {
            toast.toastLayout.removeCallbacks(toast.autoHideTask);
            toast.autoHideTask.run();
            return;
        }
        int id = v.getId();
        if (R.id.btn_submit == id) {
            // Only state 1 goes on to submit. In state 0 the click just shows the first validation
            // error. In state 2, with a request in flight, the same path runs, so no second
            // request is sent.
            if (!Objects.equals(submitButton.getTag(R.id.btn_submit), 1)) {
                // 点击不可提交状态，会触发校验输入。
                validateInputs();
                return;
            }
            // The button enters state 2 before the inputs are rechecked, and goes back to 1 if any
            // check fails.
            setSubmitState(2);
            final String name = inputHelper.getNameInput().getText().toString();
            final String card = inputHelper.getCardInput().getText().toString();
            // The full card pattern is enforced only here, because the enabled state needs just 15
            // characters of card text.
            if (validateInputs()) {
                setSubmitState(1);
                return;
            }
            inputHelper.hideKeyboard();
            final VerifyResultCallback callback = new VerifyResultCallback(this);

            SubmitTask task = new SubmitTask(this, name, card, callback);
            // Verification runs off the main thread; the callback keeps a reference to the dialog
            // so it can report the outcome.
            ThreadUtils2.execute(task, ThreadPools.defaultPool(), true);
            return;
        }
        if (R.id.btn_exit == id) {
            if (exitListener != null) {
                exitListener.onExit(this);
            } else {
                // Without an exit listener, the dialog closes itself and logs a duration exit when
                // from is "duration", the default set in onCreate.
                if ("duration".equals(from)) {
                    AntiAddictionTracker.onDurationExit();
                }
                dismissAllowingStateLoss();
            }
            return;
        }
        // The title opens a help page. The activity falls back to the manager's current activity
        // when the fragment has none.
        if (R.id.tv_title == id) {
            Activity activity = getActivity();
            if (activity == null) {
                activity = AntiAddictionManager.getInstance().getCurrentActivity();
            }
            if (activity == null) {
                return;
            }
            String appId = AntiAddictionManager.getInstance().getAppInfo().appId;
            Intent intent = HelpIntentBuilder.build(getActivity(), appId, AppbrandContext.getInstance().getInitParams());
            if (intent != null) {
                activity.startActivity(intent);
            }
            return;
        }
        if (R.id.iv_card_clear == id || R.id.iv_name_clear == id) {
            inputHelper.fillText(id, "");
            return;
        }
        // Ids not handled here go to AbsCloseBtnDialog.
        super.onClick(v);
    }

    /**
     * Also used for the success message. It does nothing before onViewCreated has built views, and
     * post runs the show task on the UI thread.
     */
    void showError(String error) {
        if (views == null) {
            return;
        }
        views.toastText.setText(error);
        views.toastLayout.post(new ToastShowTask(views));
    }

    /**
     * Example: state 0 dims the button to 0.7 alpha; state 2 shows the spinner and the
     * "submitting" label; state 1 restores full alpha and the normal label.
     */
    final void setSubmitState(int state /*0: disable, 1: enable, 2: submitting*/) {
        submitButton.setTag(R.id.btn_submit, state);
        submitButton.setAlpha(state == 0 ? 0.7f : 1f);
        if (state == 2) {
            submitProgress.setVisibility(View.VISIBLE);
            submitText.setText(R.string.microapp_g_health_vi_btn_submit_now);
        } else {
            submitProgress.setVisibility(View.GONE);
            submitText.setText(R.string.microapp_g_health_vi_btn_submit);
        }
    }

    /**
     * Stops at the first failing check, in the order name, card, agreement, so only one error
     * toast shows; true means a check failed.
     */
    private boolean validateInputs() {
        return inputHelper.validateName() || inputHelper.validateCard() || protocolHelper.checkProtocol();
    }

    // 键盘弹出时的滚动锚点
    private View inputAnchor;

    private InputFieldsHelper inputHelper;

    private PrivacyProtocolHelper protocolHelper;

    // 提交
    private TextView submitText;
    private View submitButton;
    private ProgressBar submitProgress;

    ToastController views;

    /**
     * Reports dismissCode when the dialog closes: 0 after success, the mapped failure code after a
     * failure, or null when no result has arrived.
     */
    public abstract class DismissListener implements AbsDialog.OnDismissListener {
        @Override
        public void onDismiss() {
            onResult(dismissCode);
        }

        public abstract void onResult(@Nullable Integer code);
    }

    /**
     * The dialog can no longer show a result: it is not added or its activity is going; with
     * requireShowing, a dialog whose window is not showing counts too.
     */
    boolean isInvalid(boolean requireShowing) {
        FragmentActivity host = getActivity();
        if (!isAdded() || host == null || host.isFinishing()) {
            return true;
        }
        return requireShowing && (getDialog() == null || !getDialog().isShowing());
    }

    public VerifyInputDialog showIn(@NonNull FragmentActivity activity) {
        return (VerifyInputDialog) super.show(activity);
    }

    public VerifyInputDialog setExitListener(AbsDialog.OnExitListener onCancellable) {
        this.exitListener = onCancellable;
        return this;
    }

    public VerifyInputDialog setDismissListener(AbsDialog.OnDismissListener onDismissListener) {
        return (VerifyInputDialog) super.setOnDismissListener(onDismissListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, uid, from and leftButtonText all stay null.
        if (null == bundle) {
            return;
        }
        this.uid = bundle.getString("KEY_UID", "");
        // The defaults are an empty uid, the standard exit label and from "duration".
        this.leftButtonText = bundle.getCharSequence("KEY_L_BTN_TXT", ResourceUtil.getString(R.string.microapp_g_health_vg_btn_exit));
        this.from = bundle.getString("KEY_FROM", "duration");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // An ACTION_UP outside the decor view, widened on each side by the window touch slop,
        // hides the keyboard. For example, with a slop of 8, a release at x = -5 still counts as
        // inside and x = -9 counts as outside.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                Window window;
                if (null != (window = getWindow()) && event.getAction() == MotionEvent.ACTION_UP) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    int slop = ViewConfiguration.get(getContext()).getScaledWindowTouchSlop();
                    View decor = window.getDecorView();
                    if (x < -slop || y < -slop || x > decor.getWidth() + slop || y > decor.getHeight() + slop) {
                        inputHelper.hideKeyboard();
                    }
                }
                return super.onTouchEvent(event);
            }
        };
        // Bit value 2 of flags makes the dialog cancelable; when it is clear, the key listener
        // consumes Back so Back cannot close the dialog. Bit value 1 enables canceling on an
        // outside touch, so e.g. flags 3 sets both.
        boolean cancelable = (flags & 2) != 0;
        dialog.setCancelable(cancelable);
        dialog.setOnKeyListener(cancelable ? null : new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return KeyEvent.KEYCODE_BACK == keyCode;
            }
        });
        dialog.setCanceledOnTouchOutside((flags & 1) != 0);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.microapp_m_dialog_verify_input, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets any keyboard offset so the window starts at a y offset of 0 with no scroll.
        UIUtils.prepare(getActivity());
        adjustForKeyboard(false, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        View root = getView();
        if (root == null) {
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // ADJUST_NOTHING stops the system from resizing or panning the window for the keyboard;
        // adjustForKeyboard moves the window instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inputHelper = new InputFieldsHelper(this, view);
        protocolHelper = new PrivacyProtocolHelper(this, view);

        views = new ToastController(view);

        // 标题
        TextView title = view.findViewById(R.id.tv_title);
        Drawable icon = view.getContext().getDrawable(R.drawable.microapp_m_btn_vi_question);
        // The icon is a 14dp square drawn to the right of the title with 6dp spacing. setBounds is
        // required because setCompoundDrawables uses the bounds exactly as given.
        int edge = (int) ResourceUtil.dip2px(view.getContext(), 14);
        int gap = (int) ResourceUtil.dip2px(view.getContext(), 6);
        icon.setBounds(0, 0, edge, edge);
        title.setCompoundDrawables(null, null, icon, null);
        title.setCompoundDrawablePadding(gap);

        // 键盘浮空高度
        inputAnchor = view.findViewById(R.id.v_input_anchor);

        TextView exit = view.findViewById(R.id.btn_exit);
        exit.setText(leftButtonText);
        exit.setOnClickListener(this);
        exit.setTextColor(Color.parseColor(ThemeConfig.getInstance().getNegativeTextColor()));
        GradientDrawable exitBackground = new GradientDrawable();
        exitBackground.setShape(GradientDrawable.RECTANGLE);
        exitBackground.setStroke((int) ResourceUtil.dip2px(view.getContext(), 0.5f), 0x1A000000);
        exitBackground.setColor(ContextCompat.getColor(exit.getContext(), R.color.microapp_m_white));
        exitBackground.setCornerRadius(ResourceUtil.dip2px(view.getContext(), ThemeConfig.getInstance().getCornerRadius()));
        exit.setBackground(exitBackground);

        submitButton = view.findViewById(R.id.btn_submit);
        submitProgress = view.findViewById(R.id.btn_submit_pro);
        submitText = view.findViewById(R.id.btn_submit_txt);
        submitButton.setOnClickListener(this);
        int submitTextColor = Color.parseColor(ThemeConfig.getInstance().getPositiveTextColor());
        submitText.setTextColor(submitTextColor);
        Drawable drawable = view.getContext().getDrawable(com.tt.miniapp.R.drawable.microapp_m_loading_progress);
        // Only a RotateDrawable gets the full 360-degree turn, and its inner drawable is tinted
        // with the submit text color using MULTIPLY.
        if (drawable instanceof RotateDrawable) {
            ((RotateDrawable) drawable).setToDegrees(360f);
            Drawable progressDrawable = ((RotateDrawable) drawable).getDrawable();
            if (null != progressDrawable) {
                progressDrawable.setColorFilter(submitTextColor, PorterDuff.Mode.MULTIPLY);
            }
            submitProgress.setIndeterminateDrawable(drawable);
        }
        GradientDrawable submitBackground = new GradientDrawable();
        submitBackground.setShape(GradientDrawable.RECTANGLE);
        submitBackground.setColor(Color.parseColor(ThemeConfig.getInstance().getPositiveBackgroundColor()));
        submitBackground.setCornerRadius(ResourceUtil.dip2px(view.getContext(), ThemeConfig.getInstance().getCornerRadius()));
        submitButton.setBackground(submitBackground);
        // The button starts disabled and turns on only once refreshSubmitState sees the agreement
        // checked, a TRUE name tag and at least 15 card characters.
        setSubmitState(0);
        view.findViewById(R.id.tv_title).setOnClickListener(this);
    }

    /**
     * With focus, the window shifts up by half the keyboard height, so a keyboard of 800 gives
     * params.y = -400; without focus, the offset returns to 0.
     */
    public boolean adjustForKeyboard(boolean focus, int keyboardHeight) {

        Dialog dialog = this.getDialog();
        Activity activity = getActivity();
        if (dialog != null && activity != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (focus) {
                    params.y = -keyboardHeight / 2;
                } else {
                    params.y = 0;
                }
                window.setAttributes(params);

                // In landscape the decor view also scrolls. Example: a screen of 1080 and a
                // keyboard of 500 leave 580 visible, and a 700-tall decor gives dy = 120. That dy
                // is used unless it is negative or beyond the anchor's y, in which case the
                // anchor's y is used.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    View view = window.getDecorView();

                    if (!focus) {
                        view.scrollTo(0, 0);
                    } else {
                        int coordinate = ResourceUtil.getScreenHeight(activity) - keyboardHeight;
                        int dy = view.getMeasuredHeight() - coordinate;
                        if (dy > inputAnchor.getY() || dy < 0) {
                            dy = (int) inputAnchor.getY();
                        }
                        view.scrollTo(0, dy);
                    }
                }
            }
        }

        // The return value tells the caller whether either field still holds focus.
        return inputHelper.hasInputFocus();
    }

    /**
     * Example: with the box checked, a TRUE name tag and 15 card characters, the state is 1; with
     * only 14 card characters, it is 0.
     */
    void refreshSubmitState() {
        setSubmitState(protocolHelper.isProtocolChecked()
                && Boolean.TRUE.equals(inputHelper.getNameInput().getTag(R.id.btn_submit))
                && String.valueOf(inputHelper.getCardInput().getText()).length() >= 15 ? 1 : 0);
    }
}
