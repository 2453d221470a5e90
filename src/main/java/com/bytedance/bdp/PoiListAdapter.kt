/*
 * Shows a list of points of interest in a RecyclerView and tracks which one is selected. Rows are
 * an optional header bound to defaultPoi, then one row per item, then an optional footer.
 * getItemViewType, getItemCount and onBindViewHolder all apply the same header offset. Clicking a
 * row calls selectPoi, which redraws all rows and tells the listener. setItems falls back to
 * defaultPoi when the selected POI is no longer in the list.
 */
package com.bytedance.bdp

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.miniapp.R
import com.tt.miniapp.maplocate.PoiInfo

class PoiListAdapter(private var selectPoiChangeListener: (PoiInfo) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val typeCurrent = 2
    private val typePoi = 3
    private val typeFooter = 4

    /**
     * Bound to the header row, and used as both the starting selection and the fallback selection.
     */
    private val defaultPoi = PoiInfo()

    private var selected: PoiInfo? = defaultPoi

    private var items: List<PoiInfo> = ArrayList()

    /**
     * When true, adds one row at position 0 bound to defaultPoi, and every later position shifts
     * by one.
     */
    var showHeader = false

    private var showFooter = true

    override fun getItemViewType(position: Int): Int {
        val headerOffset = if (showHeader) 1 else 0
        if (headerOffset != 0 && position == 0) {
            return typeCurrent
        }
        // With a header, position 3 maps to items[2]. Positions past the last item fall through to
        // the footer type.
        val poiIndex = position - headerOffset
        if (poiIndex in 0 until items.size) {
            return typePoi
        }
        return typeFooter
    }

    fun setItems(value: List<PoiInfo>) {
        items = value
        dispatchSelectionIfChanged()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list shows neither items nor the footer, only the header when it is enabled.
        if (items.isEmpty()) {
            return if (showHeader) 1 else 0
        }
        return (if (showHeader) 1 else 0) + items.size + (if (showFooter) 1 else 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeCurrent || viewType == typePoi) PoiItemHolder(parent) else PoiFooterHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerOffset = if (showHeader) 1 else 0
        if (headerOffset != 0 && position == 0) {
            if (holder is PoiItemHolder) {
                holder.bindPoi(defaultPoi)
            }
        } else {
            val poiIndex = position - headerOffset
            // The footer position fails this range check and is left unbound.
            if (poiIndex in 0 until items.size && holder is PoiItemHolder) {
                holder.bindPoi(items[position - headerOffset])
            }
        }
    }

    fun getSelectedPoi(): PoiInfo? {
        return selected
    }

    fun selectPoi(poi: PoiInfo?) {
        // Equality, not identity, decides whether the selection changed. Selecting the same POI
        // again neither redraws rows nor calls the listener.
        if (selected != poi) {
            selected = poi
            notifyDataSetChanged()
            // A null selection, which comes from a click on a row bound to no POI, is stored but
            // not passed to the listener.
            selected?.let { selectPoiChangeListener.invoke(it) }
        }
    }

    private fun dispatchSelectionIfChanged() {
        // Keeps the selection only if it is defaultPoi or is still in the new list. Otherwise
        // selectPoi(defaultPoi) notifies the listener before setItems redraws the list.
        if (defaultPoi != selected && !items.contains(selected)) {
            selectPoi(defaultPoi)
        }
    }

    inner class PoiItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.microapp_m_choose_location_poi_item, parent, false)) {

        var poi: PoiInfo? = null
            private set

        init {
            // Reads poi when the click happens, so the holder selects whatever it was last bound
            // to.
            itemView.setOnClickListener { this@PoiListAdapter.selectPoi(poi) }
        }

        fun bindPoi(poi: PoiInfo?) {
            this.poi = poi
            if (poi != null) {
                itemView.findViewById<TextView>(R.id.microapp_m_choose_location_poi_item_title_tv).apply {
                    // A POI with an empty title shows the header title string instead.
                    this.text = if (TextUtils.isEmpty(poi.title)) {
                        itemView.context.getString(R.string.microapp_m_choose_location_current_header_title)
                    } else {
                        poi.title
                    }
                }
                val distanceText: String? = itemView?.context?.let { context ->
                    context.resources?.let { res ->
                        val d = poi.distance
                        // 2500 gives the kilometre string with 2.5, and 300 gives the metre string
                        // with 300. Values from 0 to 49 give the too-close string with 50. A
                        // negative distance yields null, which hides the field.
                        if (d >= 1000) {
                            res.getString(R.string.microapp_m_choose_location_distance_in_kilometer, d / 1000f)
                        } else if (d >= 50) {
                            res.getString(R.string.microapp_m_choose_location_distance_in_meter, d)
                        } else if (d >= 0) {
                            res.getString(R.string.microapp_m_choose_location_distance_too_close, 50)
                        } else {
                            null
                        }
                    }
                }
                itemView.findViewById<TextView>(R.id.microapp_m_choose_location_poi_item_distance_tv).apply {
                    if (null != distanceText) {
                        this.visibility = View.VISIBLE
                        this.text = distanceText
                    } else {
                        this.visibility = View.GONE
                    }
                }
                itemView.findViewById<TextView>(R.id.microapp_m_choose_location_poi_item_address_tv).apply {
                    this.text = poi.address
                }
                val showDivider = !TextUtils.isEmpty(distanceText) && !TextUtils.isEmpty(poi.address)
                // Selection is recomputed on every bind, which is why selectPoi calls
                // notifyDataSetChanged.
                val isSelected: Boolean = getSelectedPoi() == poi
                itemView.findViewById<TextView>(R.id.microapp_m_choose_location_poi_item_title_tv).isSelected = isSelected
                itemView.findViewById<TextView>(R.id.microapp_m_choose_location_poi_item_distance_tv).isSelected = isSelected
                itemView.findViewById<TextView>(R.id.microapp_m_choose_location_poi_item_address_tv).isSelected = isSelected
                itemView.findViewById<View>(R.id.microapp_m_choose_location_poi_item_distance_divider).apply {
                    this.visibility = if (showDivider) View.VISIBLE else View.GONE
                    this.setBackgroundColor(if (isSelected) 0x663C88FF else 0x66000000)
                }
                itemView.findViewById<ImageView>(R.id.microapp_m_choose_location_poi_item_select_iv).apply {
                    // INVISIBLE rather than GONE keeps the check mark's space, so the row layout
                    // does not shift when the selection changes.
                    this.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    class PoiFooterHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.microapp_m_choose_location_poi_list_footer, parent, false))
}
