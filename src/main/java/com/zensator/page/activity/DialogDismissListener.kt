/*
 * Supplies one shared dialog action callback that dismisses whichever QMUI dialog invoked it,
 * whatever the index.
 */
package com.zensator.page.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class DialogDismissListener : QMUIDialogAction.b_2 {

    companion object {
        val instance = DialogDismissListener()
    }

    override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
