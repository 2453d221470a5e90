/*
 * Keeps its title, text and type in the arguments and builds a plain alert from them, with one
 * button that closes it.
 */
package com.tt.miniapp.feedback.report;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.R;

/**
 * A tip about a report reason: its title and what the reporter should know.
 */
public class ReportTipDialog extends DialogFragment {
    private static final String KEY_DESC = "desc";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TYPE = "type";

    @NonNull
    public static ReportTipDialog newInstance(String desc, String title, int type) {
        ReportTipDialog dialog = new ReportTipDialog();
        // Arguments rather than fields, because the system recreates a dialog fragment through its
        // empty constructor and restores only its arguments.
        Bundle args = new Bundle();
        args.putString(KEY_DESC, desc);
        args.putString(KEY_TITLE, title);
        args.putInt(KEY_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    public void show(@NonNull FragmentActivity activity) {
        // Shown through the activity's support fragment manager under a fixed tag.
        show(activity.getSupportFragmentManager(), "ReportTipDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // A null listener on the positive button still closes the alert when the button is tapped.
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_DESC))
                .setPositiveButton(R.string.microapp_m_favorite_guide_i_know, null)
                .create();
    }
}
