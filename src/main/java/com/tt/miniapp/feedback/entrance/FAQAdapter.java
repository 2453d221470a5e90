/*
 * RecyclerView adapter that shows one row per FAQ item, with its name in a chosen color and a
 * bottom divider hidden on the last row. Each bound row stores its item and position as view tags.
 * Each row also gets a click listener, which passes the stored position on to the adapter's
 * listener.
 */
package com.tt.miniapp.feedback.entrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.miniapp.R;
import com.tt.miniapp.feedback.entrance.vo.FAQItemVO;

import java.util.ArrayList;
import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<FAQItemVO> items;
    /**
     * Holds a color value that has already been looked up, not a resource id; setTextColor turns
     * an id into this value.
     */
    private int textColor;

    OnItemClickListener listener;


    public FAQAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        textColor = this.context.getResources().getColor(R.color.microapp_m_text_focus);
    }

    public void setTextColor(int color) {
        // Takes a color resource id; only rows bound after this call use it, since no refresh is
        // requested here.
        textColor = context.getResources().getColor(color);
    }

    public void setItems(List<FAQItemVO> data) {
        // A null list keeps the current items; a non-null list replaces the contents of the
        // adapter's own list, and the RecyclerView is not notified.
        if (data != null) {
            items.clear();
            items.addAll(data);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.microapp_m_feedback_faq_item, parent, false);
        return new FAQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FAQViewHolder viewHolder = (FAQViewHolder) holder;

        final FAQItemVO item = items.get(position);
        // A null entry skips binding, so the recycled row keeps whatever it showed before.
        if (item != null) {
            viewHolder.nameView.setText(item.getName());
            viewHolder.nameView.setTextColor(textColor);

            // 底部分割线
            if (position == items.size() - 1) {
                viewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            viewHolder.itemView.setTag(item);
            // The position at bind time is stored for FAQItemClickListener, which reads it back as
            // an Integer.
            viewHolder.itemView.setTag(R.id.microapp_m_item_position, position);
            viewHolder.itemView.setOnClickListener(new FAQItemClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }


    static class FAQViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View divider;

        public FAQViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_faq_name);
            divider = itemView.findViewById(R.id.split_view_bottom);
        }
    }
}
