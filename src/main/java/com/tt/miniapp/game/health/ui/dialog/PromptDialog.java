/*
 * Shows a prompt with a title, a message and up to two buttons. The texts travel as fragment
 * arguments and are read back in onCreate. A button whose text is empty is hidden, and so is any
 * divider left with nothing to separate. Each button calls its optional listener, or dismisses the
 * dialog if it has none. The view is fixed at 290dp wide and capped at 200dp high, and a one-shot
 * show listener runs the first time onStart is reached.
 */
package com.tt.miniapp.game.health.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapphost.entity.ThemeConfig;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

public class PromptDialog extends AbsCloseBtnDialog implements View.OnClickListener {

    /**
     * When null, the matching button just dismisses the dialog.
     */
    private AbsDialog.OnButtonClickListener leftCallback;
    private CharSequence content;
    private AbsDialog.OnButtonClickListener rightCallback;
    private CharSequence leftText;
    private CharSequence title;
    private CharSequence rightText;

    @Override
    public PromptDialog show(@NonNull FragmentActivity fragmentActivity) {
        // Narrows the return type so chained setter calls keep the PromptDialog type.
        return (PromptDialog) super.show(fragmentActivity);
    }

    public static PromptDialog newInstance(CharSequence title, CharSequence content, CharSequence leftText, CharSequence rightText, byte closeSetting) {
        PromptDialog promptDialog = new PromptDialog();
        // Arguments are used rather than fields because the Fragment framework restores them when
        // it recreates the dialog.
        Bundle bundle = new Bundle();
        bundle.putCharSequence("key_title", title);
        bundle.putByte("key_close_setting", closeSetting);
        bundle.putCharSequence("key_content", content);
        bundle.putCharSequence("key_btn_left", leftText);
        bundle.putCharSequence("key_btn_right", rightText);
        promptDialog.setArguments(bundle);
        return promptDialog;
    }

    public PromptDialog attach(@NonNull FragmentActivity fragmentActivity) {
        return (PromptDialog) super.show(fragmentActivity);
    }

    public PromptDialog setCallback(AbsDialog.DialogCallback listener) {
        // The cast relies on the base method returning this same dialog.
        return (PromptDialog) super.setDialogCallback(listener);
    }

    public PromptDialog setLeftCallback(AbsDialog.OnButtonClickListener listener) {
        leftCallback = listener;
        return this;
    }

    public PromptDialog setRightCallback(AbsDialog.OnButtonClickListener listener) {
        rightCallback = listener;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        final View view = getView();
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width is fixed at 290dp on the layout params the view already has.
        params.width = (int) ResourceUtil.dpToPx(view.getContext(), 290.0F);
        // Posted so it runs after a layout pass, when the measured height is known. For example,
        // content measuring 260dp is capped to 200dp, while 150dp content keeps its own height.
        view.post(new Runnable() {
            @Override
            public void run() {
                int h = (int) ResourceUtil.dpToPx(view.getContext(), 200.0F);
                if (view.getMeasuredHeight() > h) {
                    view.getLayoutParams().height = h;
                    view.requestLayout();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Left and right buttons are checked first; any other id, such as the close button, falls
        // through to the base handler.
        if (R.id.btn_left == v.getId()) {
            if (leftCallback != null) {
                leftCallback.onClick(this);
            } else {
                dismissAllowingStateLoss();
            }
            return;
        }
        if (R.id.btn_right == v.getId()) {
            if (rightCallback != null) {
                rightCallback.onClick(this);
            } else {
                dismissAllowingStateLoss();
            }
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A missing key gives an empty string, which hides that button in onViewCreated. If there
        // are no arguments at all, the fields stay null, and TextUtils.isEmpty treats null as
        // empty too.
        title = bundle.getCharSequence("key_title", "");
        content = bundle.getCharSequence("key_content", "");
        leftText = bundle.getCharSequence("key_btn_left", "");
        rightText = bundle.getCharSequence("key_btn_right", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.microapp_m_dialog_verify_prompt, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(this.title);
        TextView msg = view.findViewById(R.id.tv_content);
        msg.setText(content);
        TextView btnLeft = view.findViewById(R.id.btn_left);
        btnLeft.setText(leftText);
        btnLeft.setOnClickListener(this);
        btnLeft.setVisibility(TextUtils.isEmpty(this.leftText) ? View.GONE : View.VISIBLE);
        TextView btnRight = view.findViewById(R.id.btn_right);
        btnRight.setText(rightText);
        // The right button takes the theme colour only when the left button is also shown.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (btnLeft.getVisibility() == View.VISIBLE) {
            String colorStr = ThemeConfig.getInstance().getButtonColor();
            int color = Color.parseColor(colorStr);
            btnRight.setTextColor(color);
        }
        btnRight.setOnClickListener(this);
        btnRight.setVisibility(TextUtils.isEmpty(this.rightText) ? View.GONE : View.VISIBLE);
        // The upper divider shows if either button has text; the middle one only if both do. For
        // example, left "" and right "OK" shows the upper divider and hides the middle one.
        view.findViewById(R.id.btn_up_div).setVisibility(TextUtils.isEmpty(this.leftText) && TextUtils.isEmpty(this.rightText) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.btn_middle_div).setVisibility(!TextUtils.isEmpty(this.leftText) && !TextUtils.isEmpty(this.rightText) ? View.VISIBLE : View.GONE);
    }

    private AbsDialog.OnButtonClickListener showListener;

    public static PromptDialog create(CharSequence title, CharSequence content, CharSequence leftText, CharSequence rightText, byte closeSetting) {
        return newInstance(title, content, leftText, rightText, closeSetting);
    }

    /** Told once, the first time the dialog shows, with the dialog itself. */
    public PromptDialog setOnShowListener(AbsDialog.OnButtonClickListener listener) {
        showListener = listener;
        return this;
    }

    /**
     * This and setButtonClickListener both set the right-button listener, so the last call among
     * the three setters wins.
     */
    public PromptDialog setOnConfirmListener(AbsDialog.OnButtonClickListener listener) {
        return setRightCallback(listener);
    }

    public PromptDialog setButtonClickListener(AbsDialog.OnButtonClickListener listener) {
        return setRightCallback(listener);
    }

    public PromptDialog setDismissListener(AbsDialog.OnDismissListener listener) {
        // The cast assumes the base setter returns this dialog.
        return (PromptDialog) setOnDismissListener(listener);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showListener != null) {
            // The field is cleared before the call, so later onStart calls after a stop and
            // restart do not run the listener again.
            AbsDialog.OnButtonClickListener listener = showListener;
            showListener = null;
            listener.onClick(this);
        }
    }
}
