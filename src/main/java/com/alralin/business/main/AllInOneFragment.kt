/*
 * Builds a diagnostic home page. Two buttons open the media and novel screens. Below them, the
 * root LinearLayout gets one centered, selectable text row for each SDK name/version pair,
 * followed by two rows with the AppLog user id and device id. Every row is added in onViewCreated,
 * so each newly inflated view is filled again from scratch.
 */
package com.alralin.business.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.applog.AppLog
import com.zensator.lvideo.R
import com.alralin.business.media.MediaServiceImpl
import com.alralin.common.ui.widget.ItemButton
import com.alralin.common.utility.SdkVersionInfo
import novel.sdk.service.core.NovelService

class AllInOneFragment : Fragment() {

    /**
     * Inflates with no parent and attachToRoot false, so layout_ attributes on the layout's root
     * are not applied from a parent here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return LayoutInflater.from(context).inflate(R.layout.fragment_allinone_business, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView is valid here because onCreateView has already returned the view;
        // requireContext is resolved only when a button is clicked.
        requireView().findViewById<ItemButton>(R.id.btn_media).let {
            it.setOnClickListener {
                MediaServiceImpl.getInstance().openMediaAllInOneActivity(requireContext())
            }
        }

        requireView().findViewById<ItemButton>(R.id.btn_novel).let {
            it.setOnClickListener {
                NovelService.getInstance().openNovelActivity(requireContext())
            }
        }
        // Each versions entry is a pair rendered as first:second, so a pair of "x" and "1.0" shows
        // x:1.0; rows are appended in list order after the existing children of ui_ll_root.
        SdkVersionInfo.getInstance(context).versions.forEach {
            val pair = createItemView()
            pair.first.text = "${it.first}:${it.second}"
            requireView().findViewById<LinearLayout>(R.id.ui_ll_root)
                .addView(pair.first, pair.second)
        }

        // The uid and did rows always come after all version rows; a null value from AppLog is
        // printed as the text null, e.g. tob_uid:null.
        var pair = createItemView()
        pair.first.text = "tob_uid:${AppLog.getUserID()}"
        requireView().findViewById<LinearLayout>(R.id.ui_ll_root)
            .addView(pair.first, pair.second)

        pair = createItemView()
        pair.first.text = "tob_did:${AppLog.getDid()}"
        requireView().findViewById<LinearLayout>(R.id.ui_ll_root)
            .addView(pair.first, pair.second)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call returns a new TextView with new params, so no view is shared between rows;
     * selectable text lets the ids and versions be copied.
     */
    private fun createItemView(): Pair<TextView, LinearLayout.LayoutParams> {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.setTextIsSelectable(true)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER
        return textView to lp
    }
}
