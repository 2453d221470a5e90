// Stand-in for the UI library's tip dialog: a small dark box with a loading spinner and a word,
// or with a custom content layout.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.util.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class QMUITipDialog extends Dialog {
    public static final int ICON_TYPE_NOTHING = 0;
    public static final int ICON_TYPE_LOADING = 1;

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static class Builder {
        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        /** Icon type: 1 is a loading spinner. */
        public Builder f(int iconType) {
            this.iconType = iconType;
            return this;
        }

        /** The tip word. */
        public Builder g(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        /** Creates the dialog. */
        public QMUITipDialog a() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            int pad = d_2.b(context, 16);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE6333333);
            bg.setCornerRadius(d_2.b(context, 12));
            box.setBackground(bg);
            // Only type 1 adds an icon in this stub; the library's success, fail and info types
            // show their own icons, but here they add nothing.
            if (iconType == ICON_TYPE_LOADING) box.addView(new ProgressBar(context));
            if (tipWord != null) {
                TextView word = new TextView(context);
                word.setText(tipWord);
                word.setTextColor(Color.WHITE);
                box.addView(word);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }

    public static class a_2 {
        private final Context context;
        private int layoutRes;
        private Function1<? super View, Unit> onContent;

        public a_2(Context context) {
            this.context = context;
        }

        /** Skin manager for the dialog; none here. */
        public a_2 d(Object skinManager) {
            return this;
        }

        /** The content layout. */
        public a_2 b(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Called with the inflated content view. */
        public a_2 c(Function1<? super View, Unit> onContent) {
            this.onContent = onContent;
            return this;
        }

        /** Creates the dialog. */
        public QMUITipDialog a() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            View content = LayoutInflater.from(context).inflate(layoutRes, null);
            if (onContent != null) onContent.invoke(content);
            dialog.setContentView(content);
            return dialog;
        }
    }
}
