/*
 * RecyclerView adapter that shows report reasons as a single-choice list loaded from JSON.
 * Clicking a row clears every other option's selected flag, marks the clicked row and notifies the
 * listener. Clicking an already selected row, or the question-type row, only notifies the
 * listener. Rows of the question type get a question icon in place of a selection circle.
 */
package com.tt.miniapp.feedback.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.miniapp.R;
import com.tt.miniapphost.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportOptionAdapter extends RecyclerView.Adapter {
    private OptionClickListener listener;
    /**
     * Null until loadOptions runs; getItemCount reports 0 until then, while onBindViewHolder and
     * the click handler index into it directly.
     */
    private List<ReportOption> options;

    public interface OptionClickListener {
        void onOptionClick(ReportOption reportOption);
    }

    /**
     * One selectable reason; selected starts false and is changed only by the row click handler.
     */
    public static class ReportOption {
        int type;
        String text;
        boolean selected;

        ReportOption(int type, String text) {
            this.type = type;
            this.text = text;
            this.selected = false;
        }
    }

    ReportOptionAdapter(OptionClickListener optionClickListener) {
        this.listener = optionClickListener;
    }

    @Override
    public int getItemCount() {
        List<ReportOption> list = this.options;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    void loadOptions(JSONArray jSONArray) {
        // length() is never negative, so only a null array returns early; an empty array still
        // replaces the list with an empty one.
        if (jSONArray == null || jSONArray.length() < 0) {
            return;
        }
        this.options = new ArrayList();
        for (int index = 0; index < jSONArray.length(); index++) {
            // Every element is expected to be a JSON object; optInt and optString fall back to 0
            // and an empty string for absent keys.
            JSONObject optJSONObject = jSONArray.optJSONObject(index);
            this.options.add(new ReportOption(optJSONObject.optInt("type"), optJSONObject.optString("text")));
        }
        notifyDataSetChanged();
    }

    /**
     * With no options or no selection, returns a new placeholder of type -1 with empty text, so
     * callers never receive null.
     */
    ReportOption getSelectedOption() {
        List<ReportOption> list = this.options;
        if (list != null && !list.isEmpty()) {
            for (ReportOption reportOption : this.options) {
                if (reportOption.selected) {
                    return reportOption;
                }
            }
            return new ReportOption(-1, "");
        }
        return new ReportOption(-1, "");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        ReportOption reportOption = this.options.get(position);
        optionViewHolder.title.setText(reportOption.text);
        // The question-type row is never selectable, so it gets a fixed icon moved down by 2dp.
        if (ReportOptionHelper.getQuestionType() == reportOption.type) {
            optionViewHolder.icon.setImageResource(R.drawable.microapp_m_circle_question);
            ((LinearLayout.LayoutParams) optionViewHolder.icon.getLayoutParams()).topMargin = (int) ResourceUtil.dpToPx(optionViewHolder.icon.getContext(), 2.0f);
            return;
        }
        // The margin is reset to 0 because a recycled holder may still carry the 2dp margin from a
        // question row.
        optionViewHolder.icon.setImageResource(reportOption.selected ? R.drawable.microapp_m_circle_selected : R.drawable.microapp_m_circle_unselect);
        ((LinearLayout.LayoutParams) optionViewHolder.icon.getLayoutParams()).topMargin = 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.microapp_m_fragment_report_option_item, viewGroup, false));
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        OptionViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View clickedView) {
                    int layoutPosition = OptionViewHolder.this.getLayoutPosition();
                    ReportOption reportOption = (ReportOption) ReportOptionAdapter.this.options.get(layoutPosition);
                    // Only an unselected, non-question row changes selection, and all flags are
                    // cleared first so at most one stays selected. For example, clicking row 2
                    // while row 0 is selected leaves only row 2 selected.
                    if (!reportOption.selected && ReportOptionHelper.getQuestionType() != reportOption.type) {
                        for (ReportOption otherOption : ReportOptionAdapter.this.options) {
                            otherOption.selected = false;
                        }
                        reportOption.selected = true;
                        if (ReportOptionAdapter.this.listener != null) {
                            ReportOptionAdapter.this.listener.onOptionClick(reportOption);
                        }
                        // Full refresh, because the previously selected row also needs its icon
                        // redrawn.
                        ReportOptionAdapter.this.notifyDataSetChanged();
                        return;
                    }
                    // A repeat click on the selected row, or any click on the question row, still
                    // reaches the listener without changing the selection.
                    if (ReportOptionAdapter.this.listener != null) {
                        ReportOptionAdapter.this.listener.onOptionClick(reportOption);
                    }
                }
            });
            this.icon = (ImageView) view.findViewById(R.id.microapp_m_iv_report_option);
            this.title = (TextView) view.findViewById(R.id.microapp_m_tv_report_option);
        }
    }
}
