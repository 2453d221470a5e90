/*
 * Handles a tap on an FAQ row and first sends a click event. A matching report item opens a report
 * page. A parent opens a child list. A leaf either pops back to the commit page or opens a detail
 * or commit page. It is also written into the commit fragment's selection.
 */
package com.tt.miniapp.feedback.entrance;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.bdp.EventBuilder2;
import com.tt.miniapp.feedback.entrance.vo.FAQItemVO;
import com.tt.miniapp.feedback.report.ReportCommonFragment;
import com.tt.miniapp.feedback.report.ReportFragment;
import com.tt.miniapp.feedback.report.ReportHelper;
import com.tt.miniapphost.AppbrandContext;

import org.json.JSONArray;

class FAQListItemClickListener implements FAQAdapter.OnItemClickListener {


    final FAQListFragment fragment;


    FAQListItemClickListener(FAQListFragment faqListFragment) {
        fragment = faqListFragment;
    }


    @Override
    public void onItemClick(View view, int position) {
        new EventBuilder2("mp_feedback_item_click", fragment.appInfo).send();
        FAQItemVO item = this.fragment.items.get(position);
        JSONArray subItems = item.getChildren();
        BaseFAQFragment target = null;

        // This branch needs a navigator, reporting enabled and an id equal to the report item id;
        // without a navigator, even the report item falls through to the ordinary handling.
        if (fragment.navigator != null && ReportHelper.isReportEnabled() && item.getId() == ReportHelper.getReportItemId()) {
            // The app id, compared as text against a fixed value, picks the common report page
            // instead of the regular one.
            if (AppbrandContext.getInstance().getInitParams().getAppId().contentEquals("1128")) {
                fragment.navigator.openFragment(fragment, new ReportCommonFragment());
            } else {
                fragment.navigator.openFragment(fragment, new ReportFragment());
            }

        } else {
            if (subItems == null || subItems.length() <= 0) {// 这是子节点
                if (fragment.popBackOnSelect) {
                    // 回退到留言页面
                    if (this.fragment.navigator != null) {
                        fragment.navigator.getFragmentManager().popBackStack(FAQCommitFragment.class.getSimpleName(), 0);
                    }
                } else {
                    // A value that is empty, or is the literal text null, counts as having no
                    // detail, so the commit page opens instead.
                    if (!TextUtils.isEmpty(item.getValue()) && !item.getValue().equals("null")) {
                        /* 有详情的情况，执行这个 */
                        target = FAQDetailFragment.newInstance(item);
                    } else {
                        /* 没有详情的情况，执行这个 */
                        target = FAQCommitFragment.newInstance(item);
                    }
                }

                /* 将选中项回填到留言页面 */
                if (fragment.commitCallback != null) {
                    // The cast requires commitCallback to be a FAQCommitFragment.Selector; any
                    // other type throws ClassCastException.
                    FAQCommitFragment.Selector selector = (FAQCommitFragment.Selector) fragment.commitCallback;
                    selector.owner.fragment.selected = item;
                    selector.owner.fragment.selectedLabel.setText(selector.owner.fragment.selected != null ? selector.owner.fragment.selected.getName() : "");
                }
            } else {/* 这是父节点，打开下一级列表 */
                // The children get the same pop-back setting and commit callback, so deeper levels
                // behave like this one.
                target = FAQListFragment.newInstance(subItems,fragment.popBackOnSelect,fragment.commitCallback);
            }

            if (target != null && fragment.navigator != null) {
                fragment.navigator.openFragment(fragment, target);
            }
        }
    }
}
