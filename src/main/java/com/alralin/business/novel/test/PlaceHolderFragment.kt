/*
 * Shows a list of novels. onCreateView inflates a layout holding a RecyclerView and passes 3 and a
 * callback to c_2.b.e. When the callback gets a non-null list, it posts to the RecyclerView to
 * attach a vertical LinearLayoutManager and a NormalAdapter over that list, and a null list leaves
 * the view empty.
 */
package com.alralin.business.novel.test

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.novel.pangolin.c_2
import com.zensator.lvideo.R

class PlaceHolderFragment : Fragment() {
    /**
     * Kept as a field so the callback, which can run after onCreateView returns, can still reach
     * the list.
     */
    private var recyclerView: RecyclerView? = null

    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_place_holder_view, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_novel_list)

        c_2.b.e(3) { novelList ->
            novelList ?: return@e

            recyclerView?.post {
                recyclerView?.layoutManager = LinearLayoutManager(context)
                recyclerView?.adapter = NormalAdapter(novelList)
            }
        }

        return view
    }
}
