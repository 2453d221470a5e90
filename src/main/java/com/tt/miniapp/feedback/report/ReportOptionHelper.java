/*
 * Holds the question row's type and reads the tip title from string resources; ReportFragment
 * compares each clicked option's type with getQuestionType().
 */
package com.tt.miniapp.feedback.report;

import com.tt.miniapp.R;
import com.tt.miniapphost.util.ResourceUtil;

/**
 * The report reasons' kinds: one kind is a question row (it explains, it is not chosen), and the
 * tip shown for it has its own title.
 */
public final class ReportOptionHelper {
    /** The option type of the question row. */
    static final int QUESTION_TYPE = 100;

    private ReportOptionHelper() {
    }

    public static int getQuestionType() {
        return QUESTION_TYPE;
    }

    public static String getTipTitle() {
        return ResourceUtil.getString(R.string.microapp_m_report_tip_title);
    }
}
