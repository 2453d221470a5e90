/*
 * Shows a success dialog that states a reward either as coins or as a currency amount, with an OK
 * button whose a_2.b block dismisses it. The amount and unit are read from the fragment arguments
 * when onCreateDialog builds the view.
 */
package com.zensator.page.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zensator.lvideo.R
import com.meitu.myxj.common.widget.round.RoundTextView
import com.qmuiteam.qmui.c.a_2

/**
 * The reward travels in the fragment's arguments, so a dialog the system recreates shows it again.
 */
class SignSuccessDialog() : DialogFragment() {
    /**
     * Callers must use this constructor. The no-argument one leaves arguments unset, so the
     * getters below would throw from requireArguments().
     */
    constructor(rewardAmount: Int, rewardUnit: Int) : this() {
        arguments = Bundle().also {
            it.putInt("rewardAmount", rewardAmount)
            it.putInt("rewardUnit", rewardUnit)
        }
    }

    /**
     * Read from arguments on every access rather than cached. Bundle.getInt returns 0 for a
     * missing key, which selects the coin branch.
     */
    private val rewardAmount get() = requireArguments().getInt("rewardAmount")
    private val rewardUnit get() = requireArguments().getInt("rewardUnit")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_sign_success, null)
        val closeImageView = view.findViewById<RoundTextView>(R.id.btn_ok)
        a_2.b(closeImageView) {
            dismiss()
        }
        // 根据 rewardUnit 和 rewardAmount 显示不同的奖励金额
        if (rewardUnit == 0) {
            val text = view.findViewById<TextView>(R.id.tv_coin)
            // Unit 0 shows whole coins, e.g. amount 50 gives "+50金币".
            text.text  = "+${rewardAmount}金币"
        }else if (rewardUnit == 1){
            val text = view.findViewById<TextView>(R.id.tv_coin)
            // Unit 1 treats the amount as hundredths: 250 / 100f is 2.5, shown as "+2.5元", and 200
            // shows "+2.0元". Any other unit leaves the layout's default text.
            text.text = "+${rewardAmount / 100f}元"
        }
        builder.setView(view)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
