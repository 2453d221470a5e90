/*
 * Shows a list of POI rows in a RecyclerView, or a single no-result row, and reports the POI a
 * user taps. The adapter holds the list, the no-result flag, the current selection and the
 * highlight text. Item holders read highlightText when they bind, and their click handler calls
 * setSelectedPoi. That call refreshes the whole list and then passes the POI to the constructor's
 * listener.
 */
package com.bytedance.bdp

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.miniapp.R
import com.tt.miniapp.maplocate.PoiInfo

/**
 * The listener runs only for non-null selections, after notifyDataSetChanged has been called.
 */
class PoiListAdapter2(private val selectPoiChangeListener: (PoiInfo) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var poiList: List<PoiInfo> = ArrayList()
    /**
     * These view-type codes are matched in onCreateViewHolder, so the two values must stay
     * different.
     */
    private val viewTypeItem = 3
    private val viewTypeNoResult = 4
    /**
     * When true the adapter reports exactly one row, of the no-result type, whatever poiList
     * holds.
     */
    private var showNoResult = false
    /**
     * Set only through setSelectedPoi; a null value clears it without calling the listener.
     */
    private var selectedPoi: PoiInfo? = null
    /**
     * With the empty default no span is applied, because highlightMatches stops when findStr is
     * empty.
     */
    private var highlightText = ""

    override fun getItemCount(): Int {
        if (showNoResult) {
            return 1
        }
        return poiList.size
    }

    /**
     * Positions at or beyond poiList.size map to the no-result type as well.
     */
    override fun getItemViewType(position: Int): Int {
        if (showNoResult) {
            return viewTypeNoResult
        }
        return if (position < poiList.size) {
            viewTypeItem
        } else {
            viewTypeNoResult
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only item holders are bound; the no-result row stays as inflated.
        if (holder is PoiItemViewHolder) {
            (holder).bind(poiList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeItem -> PoiItemViewHolder(parent)
            viewTypeNoResult -> NoResultViewHolder(parent)
            else -> NoResultViewHolder(parent)
        }
    }

    inner class PoiItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.microapp_m_choose_location_poi_item, parent, false)) {

        private var poi: PoiInfo? = null

        init {
            // Passes the POI from the last bind, which may be null and then only clears the
            // selection.
            itemView.setOnClickListener {
                setSelectedPoi(poi)
            }
        }

        /**
         * 高亮匹配项
         */
        private fun highlightMatches(str: String, findStr: String, highlightColor: Int): SpannableStringBuilder {
            val style = SpannableStringBuilder(str)
            // Search restarts at pos + 1, so overlaps count: "aaa" with "aa" spans 0..2 and 1..3,
            // while "abab" with "ab" spans 0..2 and 2..4.
            var pos = str.indexOf(findStr, 0)
            while (pos >= 0 && !TextUtils.isEmpty(findStr)) {
                style.setSpan(ForegroundColorSpan(highlightColor), pos, pos + findStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                pos = str.indexOf(findStr, pos + 1)
            }
            return style
        }

        fun getPoi(): PoiInfo? {
            return poi
        }

        /**
         * Holders are recycled, so the distance, divider and select icon are reset on every bind.
         * A null item leaves the previous row's text in place.
         */
        fun bind(poiItem: PoiInfo?) {
            poi = poiItem
            if (poiItem == null) {
                return
            }

            val distanceTv = itemView.findViewById<TextView>(R.id.microapp_m_choose_location_poi_item_distance_tv)
            distanceTv.visibility = View.GONE
            val distanceDivider = itemView.findViewById<View>(R.id.microapp_m_choose_location_poi_item_distance_divider)
            distanceDivider.visibility = View.GONE
            val selectIv = itemView.findViewById<ImageView>(R.id.microapp_m_choose_location_poi_item_select_iv)
            selectIv.visibility = View.INVISIBLE

            val titleTv = itemView.findViewById<TextView>(R.id.microapp_m_choose_location_poi_item_title_tv)
            // The same opaque ARGB colour is used for the title and address matches.
            titleTv.text = highlightMatches(poiItem.name, highlightText, 0xFF3C88FF.toInt())
            val addressTv = itemView.findViewById<TextView>(R.id.microapp_m_choose_location_poi_item_address_tv)
            addressTv.text = highlightMatches(poiItem.address, highlightText, 0xFF3C88FF.toInt())
        }
    }

    class NoResultViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.microapp_m_choose_location_poi_list_no_result, parent, false))

    fun getHighlightText(): String = highlightText

    /**
     * Refreshes every row rather than only the changed ones, then notifies the listener.
     */
    fun setSelectedPoi(poi: PoiInfo?) {
        selectedPoi = poi

        notifyDataSetChanged()
        selectedPoi?.let { selectPoiChangeListener(it) }
    }
}
