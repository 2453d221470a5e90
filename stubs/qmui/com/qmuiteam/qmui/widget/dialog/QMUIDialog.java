// Stand-in for the UI library's message dialog: a title, a message and a row of actions.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a plain message dialog in code: a white vertical layout with an optional title and
 * message and a right-aligned row of buttons, one per added action in order; each button calls its
 * listener with the dialog and its index, and nothing dismisses the dialog itself.
 */
public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Shows the dialog. */
    public void d() {
        show();
    }

    public static class a_2 {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private final List<QMUIDialogAction> actions = new ArrayList<>();

        public a_2(Context context) {
            this.context = context;
        }

        /** The title. */
        public a_2 v(CharSequence title) {
            this.title = title;
            return this;
        }

        /** The message. */
        public a_2 B(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Adds an action. */
        public a_2 c(CharSequence text, QMUIDialogAction.b_2 listener) {
            actions.add(new QMUIDialogAction(text, listener));
            return this;
        }

        /** Creates the dialog. */
        public QMUIDialog f() {
            QMUIDialog dialog = new QMUIDialog(context);
            int pad = d_2.b(context, 20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            root.setBackgroundColor(Color.WHITE);
            if (title != null) {
                TextView t = new TextView(context);
                t.setText(title);
                t.setTextColor(Color.BLACK);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                root.addView(t);
            }
            if (message != null) {
                TextView m = new TextView(context);
                m.setText(message);
                m.setTextColor(0xFF444444);
                m.setPadding(0, pad / 2, 0, pad / 2);
                root.addView(m);
            }
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                final int index = i;
                final QMUIDialogAction action = actions.get(i);
                Button button = new Button(context);
                button.setText(action.text);
                button.setOnClickListener(v -> action.listener.a(dialog, index));
                row.addView(button);
            }
            root.addView(row);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
