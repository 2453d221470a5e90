/*
 * Per-row click handler that reads the position tag stored at bind time and passes it, with the
 * view, to the adapter's current listener when one is set.
 */
package com.tt.miniapp.feedback.entrance;

import android.view.View;

import com.tt.miniapp.R;

class FAQItemClickListener implements View.OnClickListener {

    final FAQAdapter adapter;

    FAQItemClickListener(FAQAdapter faqAdapter) {
        adapter = faqAdapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, (Integer) view.getTag(R.id.microapp_m_item_position));
        }
    }
}
