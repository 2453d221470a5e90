// Stand-in for the UI library's dialog action: a labelled button that calls its listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public interface b_2 {
        void a(QMUIDialog dialog, int index);
    }

    final CharSequence text;
    final b_2 listener;

    QMUIDialogAction(CharSequence text, b_2 listener) {
        this.text = text;
        this.listener = listener;
    }
}
