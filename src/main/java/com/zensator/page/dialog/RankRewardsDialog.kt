/*
 * Shows a fixed reward-ranking layout as an AlertDialog hosted by a DialogFragment, so the
 * fragment manager owns its lifetime. onCreateDialog inflates the layout and passes the close
 * image to a_2.b with a block that calls dismiss().
 */
package com.zensator.page.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.zensator.lvideo.R
import com.qmuiteam.qmui.c.a_2

class RankRewardsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_rank_rewards, null)
        val closeImageView = view.findViewById<ImageView>(R.id.ibtn_close)
        a_2.b(closeImageView) {
            dismiss()
        }
        builder.setView(view)
        val dialog = builder.create()
        // Runs after create(), so the window exists; the transparent background lets the layout's
        // own shape show instead of the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
