/*
 * Each property finds its view again on every read, with no caching.
 */
package kotlinx.android.synthetic.main.fragment_task

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zensator.lvideo.R

/** Views of layout fragment_task, looked up in the fragment's view. */
val Fragment.topbar: QMUITopBarLayout get() = requireView().findViewById(R.id.topbar)
/**
 * These call requireView, so reading them before the fragment's view exists or after it is
 * destroyed throws IllegalStateException.
 */
val Fragment.btn_invite: View get() = requireView().findViewById(R.id.btn_invite)
val Fragment.tv_coin: TextView get() = requireView().findViewById(R.id.tv_coin)
val Fragment.rv_sign: RecyclerView get() = requireView().findViewById(R.id.rv_sign)
val Fragment.btn_sign: TextView get() = requireView().findViewById(R.id.btn_sign)
val Fragment.btn_tv_task_rank: View get() = requireView().findViewById(R.id.btn_tv_task_rank)
val Fragment.btn_tv_task_look_video: TextView get() = requireView().findViewById(R.id.btn_tv_task_look_video)
val Fragment.tv_sign_title: TextView get() = requireView().findViewById(R.id.tv_sign_title)
/**
 * The one nullable lookup: it reads view, so it gives null rather than throwing when no view
 * exists.
 */
val Fragment.tv_task_look_video: TextView? get() = view?.findViewById(R.id.tv_task_look_video)
