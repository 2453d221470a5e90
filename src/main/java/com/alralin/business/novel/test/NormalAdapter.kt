/*
 * Binds a list of NovelInfo items to recommendation rows. onCreateViewHolder inflates
 * item_novel_recommend, VH looks up its four views once, and onBindViewHolder fills those views
 * from the item at the given position. The list is held by reference, so getItemCount follows
 * mDatas.size.
 */
package com.alralin.business.novel.test

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bytedance.novel.pangolin.c_2
import com.bytedance.novel.pangolin.data.NovelInfo

class NormalAdapter(private val mDatas: ArrayList<NovelInfo>) : RecyclerView.Adapter<NormalAdapter.VH>() {

    @SuppressLint("CI_ByteDanceKotlinRules_Class_Camel_Case")
    class VH(v: View) : RecyclerView.ViewHolder(v) {
        lateinit var title: TextView
        lateinit var sub: TextView
        lateinit var image: ImageView
        lateinit var container: ViewGroup

        init {
            title = v.findViewById<View>(R.id.novel_recommend_entry_title) as TextView
            sub = v.findViewById(R.id.novel_recommend_entry_type)
            image = v.findViewById(R.id.novel_recommend_entry_image)
            container = v.findViewById(R.id.novel_recommend_entry)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val novelInfo = mDatas[position]
        novelInfo?.let {
            // The subtitle shows the name inside 《》 and then recommendTxt on the next line.
            holder.sub.text = "《${novelInfo.name}》\n${novelInfo.recommendTxt}"
            // Glide is asked to load an image only when imageUrl is neither null nor empty.
            if (!TextUtils.isEmpty(novelInfo.imageUrl)) {
                Glide.with(holder.itemView).load(novelInfo.imageUrl).into(holder.image)
            }
            // joinToString uses its default ", " separator, so categories A and B give "类型:A,
            // 类型:B".
            holder.title.text = novelInfo.categoryList.joinToString { "类型:${it.name}"}
            // This call runs on every bind, so it runs again each time a row scrolls back into
            // view.
            c_2.b.o(novelInfo)
            // The listener is replaced on every bind and captures the current item, so a recycled
            // holder acts on the data it was last bound to.
            holder.container.setOnClickListener {
                c_2.b.n(novelInfo)
                c_2.b.k(holder.container.context, novelInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_novel_recommend, parent, false)
        return VH(v)
    }

    override fun getItemCount() = mDatas.size
}
