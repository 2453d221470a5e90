/*
 * Builds and shows a modal confirm dialog with an optional title, content, and confirm and cancel
 * buttons. A Builder collects text, flags and listeners. The private constructor applies the
 * cancel flags and passes the builder to setupViews, which inflates the layout, prepares
 * scale-and-fade show and hide animations, wires the buttons and sizes the view from screen
 * dimensions. show starts the show animation once the dialog is up. Button taps start the hide
 * animation, and the end of its alpha part dismisses the dialog. The back key skips the animation
 * and dismisses directly.
 */
package com.bytedance.bdp;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.bdp.bdpbase.util.BindUtil;
import com.bytedance.bdp.bdpbase.util.StringHashUtil;
import com.bytedance.bdp.service.R;

public class ModalDialog extends Dialog {

    /**
     * By default the back key and outside touches do not cancel, and the cancel button is shown.
     * The ModalDialog constructor copies every value, so changes made to the builder after build
     * have no effect on that dialog.
     */
    public static class Builder {
        private Activity activity;

        private String title;
        private String content;
        private String confirmText;
        private String cancelText;
        private boolean cancelable = false;
        private boolean canceledOnTouchOutside = false;
        private boolean showCancel = true;
        private ConfirmListener confirmListener;
        private CancelListener cancelListener;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 设置确认按钮
         */
        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * 设置取消按钮
         */
        public Builder setCancelText(String cancelText) {
            // Empty or null text hides the cancel button and its divider, just as
            // setShowCancel(false) does.
            this.cancelText = cancelText;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setCancelListener(CancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Controls only whether the back key cancels the dialog; touching outside cancels it only
         * when setCanceledOnTouchOutside allows it.
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ModalDialog build() {
            return new ModalDialog(this);
        }

        public static Builder create(@NonNull Activity activity) {
            return new Builder(activity);
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Copied from the builder in setupViews. They run just after the hide animation starts, or
     * when the back key cancels.
     */
    CancelListener cancelListener;
    ConfirmListener confirmListener;

    private AnimatorSet showAnimator;
    /**
     * Started by both buttons. The end of its alpha child performs the real dismiss.
     */
    AnimatorSet hideAnimator;

    private void setupViews(ModalDialog.Builder builder) {
        View contentView = View.inflate(getContext(), R.layout.bdp_title_modal_dialog, null);
        setContentView(contentView);

        // Alpha fades in over 100 ms while both scales grow from 0 to full over 350 ms, all on one
        // cubic bezier curve.
        showAnimator = new AnimatorSet();
        showAnimator.play(
                ObjectAnimator.ofFloat(contentView, "alpha", 0, 1).setDuration(100)
        ).with(
                ObjectAnimator.ofFloat(contentView, "scaleX", 0, 1).setDuration(350)
        ).with(
                ObjectAnimator.ofFloat(contentView, "scaleY", 0, 1).setDuration(350)
        );
        showAnimator.setInterpolator(
                new CubicBezierInterpolator(0.14f, 1, 0.34F, 1)
        );

        hideAnimator = new AnimatorSet();
        // Kept in a variable so the dismiss listener can attach to it. It ends at 150 ms, so the
        // dialog closes while the 450 ms scale-down is still running.
        Animator animator = ObjectAnimator.ofFloat(contentView, "alpha", 1, 0).setDuration(150);
        hideAnimator.play(
                animator
        ).with(
                ObjectAnimator.ofFloat(contentView, "scaleX", 1, 0).setDuration(450)
        ).with(
                ObjectAnimator.ofFloat(contentView, "scaleY", 1, 0).setDuration(450)
        );
        hideAnimator.setInterpolator(
                new CubicBezierInterpolator(0.14f, 1, 0.34f, 1)
        );
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The isShowing check avoids a second dismiss when the dialog was already closed,
                // for example by the back key.
                if (ModalDialog.super.isShowing()) {
                    ModalDialog.super.dismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        View contentContainer = contentView.findViewById(R.id.bdp_sv_content_container);
        boolean hasTitle = !TextUtils.isEmpty(builder.title);
        // The content sits 8 dp below a title, or 24 dp from the top when there is no title.
        int margin = (int) com.bytedance.bdp.bdpbase.util.UIUtils.dip2Px(
                builder.activity,
                hasTitle ? 8 : 24
        );
        ((LinearLayout.LayoutParams) contentContainer.getLayoutParams())
                .topMargin = margin;
        TextView tvTitle = contentView.findViewById(R.id.bdp_tv_title);
        tvTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        tvTitle.setText(builder.title);
        TextView tvContent = contentView.findViewById(R.id.bdp_tv_content);
        tvContent.setText(builder.content);

        cancelListener = builder.cancelListener;
        confirmListener = builder.confirmListener;

        TextView tvCancel = contentView.findViewById(R.id.bdp_tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.bdp_tv_confirm);
        View div = contentView.findViewById(R.id.bdp_div_2);

        // The confirm text goes through StringHashUtil.truncate with a limit of 8. If the result
        // is empty, the bdp_confirm string is used.
        String confirmText = StringHashUtil.truncate(builder.confirmText, 8, false, null);
        if (TextUtils.isEmpty(confirmText)) {
            confirmText = getContext().getText(R.string.bdp_confirm).toString();
        }
        tvConfirm.setTextColor(Color.parseColor(PrimaryColors.getInstance().getPrimaryColor()));
        tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hide animation starts before the listener runs, so the listener fires while
                // the dialog is still on screen.
                hideAnimator.start();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });

        String cancelText = StringHashUtil.truncate(builder.cancelText, 8, false, null);
        // A hidden cancel button still gets its text and listener below, but it cannot be tapped
        // while GONE.
        if (TextUtils.isEmpty(cancelText) || !builder.showCancel) {
            tvCancel.setVisibility(View.GONE);
            div.setVisibility(View.GONE);
        }

        tvCancel.setTextColor(Color.parseColor(PrimaryColors.getInstance().getTextColor()));
        tvCancel.setText(cancelText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAnimator.start();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        // 返回键处理
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Calls the same listener as the cancel button but dismisses at once, without the
                // hide animation.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dialog.dismiss();
            }
        });

        Context context = getContext();
        // In portrait the base width is scaled by screen width over the base screen width. For
        // example, a 960 px base screen and a 1080 px screen give a scale of 1.125, so an 840 px
        // base width becomes 945. In landscape the width is unscaled and the height is capped at
        // 70% of the screen height.
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        float scale = (BindUtil.getScreenWidth(context) / context.getResources().getDimension(R.dimen.bdp_modal_dialog_base_screen_width));
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) (
                landscape
                        ? context.getResources().getDimension(R.dimen.bdp_modal_dialog_base_width)
                        : context.getResources().getDimension(R.dimen.bdp_modal_dialog_base_width) * scale
        );
        int maxHeight = (int) (
                landscape
                        ? BindUtil.getScreenHeight(context) * 0.7
                        : context.getResources().getDimension(R.dimen.bdp_modal_dialog_base_max_height) * scale
        );
        // The chosen width is an upper bound and the height is unlimited, which gives the
        // content's natural height.
        contentView.measure(
                View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        int realHeight = contentView.getMeasuredHeight();
        int minHeight = (int) (
                landscape
                        ? context.getResources().getDimension(R.dimen.bdp_modal_dialog_base_minimum_height)
                        : context.getResources().getDimension(R.dimen.bdp_modal_dialog_base_minimum_height) * scale
        );
        // Short content is stretched to minHeight. Without a title, its top margin and bottom
        // padding are cleared and the text is centred in its FrameLayout parent. Tall content is
        // capped at maxHeight, and anything in between wraps.
        if (realHeight < minHeight) {
            layoutParams.height = minHeight;
            if (TextUtils.isEmpty(builder.title)) {
                //标题为空，居中显示
                tvContent = contentView.findViewById(R.id.bdp_tv_content);
                contentContainer = findViewById(R.id.bdp_sv_content_container);
                ((LinearLayout.LayoutParams) contentContainer.getLayoutParams())
                        .topMargin = 0;
                tvContent.setPadding(
                        tvContent.getPaddingLeft(),
                        tvContent.getPaddingTop(),
                        tvContent.getPaddingRight(),
                        0
                );
                ((FrameLayout.LayoutParams) tvContent.getLayoutParams()).gravity = Gravity.CENTER;
            }
        } else if (realHeight > maxHeight) {
            layoutParams.height = maxHeight;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // If the decor view reports it was measured too small, a new layout pass is requested when
        // the window gains focus.
        if (hasFocus
                && getWindow() != null
                && getWindow().getDecorView() != null
                && (getWindow().getDecorView().getMeasuredState() & View.MEASURED_STATE_TOO_SMALL) != 0
        ) {
            getWindow().getDecorView().requestLayout();
        }
    }

    /**
     * Uses the bdp dialog theme. The cancelable flags come from the builder.
     */
    private ModalDialog(@NonNull ModalDialog.Builder builder) {
        super(builder.activity, R.style.bdp_DialogTheme);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setupViews(builder);
    }

    @Override
    public void show() {
        // The window is shown first so the content view is attached before its animation starts.
        super.show();
        showAnimator.start();
    }

}
