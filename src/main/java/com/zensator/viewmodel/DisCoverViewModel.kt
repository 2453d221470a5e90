/*
 * loadData fetches the feed text from DiscoverDataSource and parses it on the IO dispatcher inside
 * launchRequest. It then sets the bean list on the main thread, replacing the old list whole, and
 * calls done whether or not the load worked. parse keeps the feed's order and reads through
 * org.json's opt getters, so a missing field becomes an empty string, 0 or null rather than an
 * exception.
 */
package com.zensator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensator.baselib.bean.BaseCustomViewModel
import com.zensator.bean.BriefCardViewModel
import com.zensator.bean.CategoryCardBean
import com.zensator.bean.SquareCard
import com.zensator.bean.SubjectCardBean
import com.zensator.bean.TitleViewModel
import com.zensator.bean.TopBannerViewModel
import com.zensator.bean.VideoCardViewModel
import com.zensator.datasource.DiscoverDataSource
import com.zensator.todo.base.BaseViewModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Loads the discover feed and turns its items into the beans the list's providers show. Items of
 * a type no provider shows are left out.
 */
class DisCoverViewModel : BaseViewModel() {
    private val dataList = MutableLiveData<List<BaseCustomViewModel>>()

    fun getDataList(): LiveData<List<BaseCustomViewModel>> = dataList

    fun loadData(done: () -> Unit = {}) {
        // If fetching or parsing throws, the list keeps its old value and the default error events
        // are posted.
        launchRequest({ parse(DiscoverDataSource.fetchDiscoverDatas()) }, { dataList.value = it }, finish = done)
    }

    private fun parse(json: String): List<BaseCustomViewModel> {
        // A feed without itemList gives an empty list. Text that is not a JSON object throws and
        // fails the load.
        val items = JSONObject(json).optJSONArray("itemList") ?: JSONArray()
        val out = ArrayList<BaseCustomViewModel>()
        for (i in 0 until items.length()) {
            // getJSONObject throws for an entry that is not an object, which fails the whole load,
            // not just that item.
            val item = items.getJSONObject(i)
            val data = item.optJSONObject("data") ?: continue
            // Unknown types add nothing. For example, an item of type textCard whose data has text
            // "Hot" adds TitleViewModel("Hot"). A horizontalScrollCard gives one banner, taken
            // from its first entry only.
            when (item.optString("type")) {
                "horizontalScrollCard" -> data.optJSONArray("itemList")?.optJSONObject(0)?.optJSONObject("data")
                    ?.let { out.add(TopBannerViewModel(it.optString("image"))) }
                "specialSquareCardCollection" -> out.add(CategoryCardBean(CategoryCardBean.DataBeanX(
                    CategoryCardBean.DataBeanX.HeaderBean(header(data, "title"), header(data, "rightText")),
                    squareCards(data).map { CategoryCardBean.DataBeanX.ItemListBean(it) })))
                "columnCardList" -> out.add(SubjectCardBean(SubjectCardBean.DataBeanX(
                    SubjectCardBean.DataBeanX.HeaderBean(header(data, "title"), header(data, "rightText")),
                    squareCards(data).map { SubjectCardBean.DataBeanX.ItemListBean(it) })))
                "textCard" -> out.add(TitleViewModel(data.optString("text")))
                "banner" -> out.add(ContentBannerViewModel().apply { bannerUrl = data.optString("image") })
                "videoSmallCard" -> out.add(video(data))
                "briefCard" -> out.add(BriefCardViewModel(data.optString("title"), data.optString("description")))
            }
        }
        return out
    }

    /**
     * Null when the item has no header object, and an empty string when the header lacks the key.
     */
    private fun header(data: JSONObject, key: String) = data.optJSONObject("header")?.optString(key)

    private fun squareCards(data: JSONObject): List<SquareCard> {
        val list = data.optJSONArray("itemList") ?: return emptyList()
        // Entries that are not objects or lack data are dropped, so there can be fewer cards than
        // array entries.
        return (0 until list.length()).mapNotNull { list.optJSONObject(it)?.optJSONObject("data") }
            .map { SquareCard(it.optString("title"), it.optString("image")) }
    }

    private fun video(data: JSONObject): VideoCardViewModel {
        val cover = data.optJSONObject("cover")
        val consumption = data.optJSONObject("consumption")
        val author = data.optJSONObject("author")
        // The feed's description fills both description and video_description. A missing
        // consumption object gives counts of 0.
        return VideoCardViewModel(
            cover?.optString("feed"), data.optString("title"), data.optString("description"),
            data.optString("description"), consumption?.optInt("collectionCount") ?: 0,
            consumption?.optInt("shareCount") ?: 0, author?.optString("icon"), author?.optString("name"),
            author?.optString("description"), data.optString("playUrl"), cover?.optString("blurred"),
            data.optInt("id")
        )
    }
}
