/*
 * Builds a test entry screen whose buttons either pass control to c_2.b or start the category,
 * bookshelf and search activities, and which can save two font names typed by the user. Once the
 * view is laid out, it shows a bottom-anchored dialog with two rows, "recent reading" and
 * "recommendation", both hidden at first. Two asynchronous callbacks each fill one row and reveal
 * it when data arrives. The dialog is held in a field, so a new one replaces the old one and
 * onDestroyView can dismiss whichever is current.
 */
package com.alralin.business.novel.test

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bytedance.novel.pangolin.c_2
import com.google.gson.JsonParser
import com.zensator.lvideo.R
import com.alralin.business.novel.test.activity.BookshelfActivity
import com.alralin.business.novel.test.activity.SearchResultActivity
import com.alralin.business.novel.test.channelv2.NovelChannelActivity

class NovelEntryFragment : Fragment() {

    /**
     * Set by each showRecommendDialog call and nulled in onDestroyView, so the callbacks and the
     * teardown always reach the latest dialog.
     */
    private var dialog: Dialog? = null

    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_novel_entry_view, container, false)

        view.findViewById<TextView>(R.id.tv_test_channel).setOnClickListener {
            // A click can arrive after the fragment is detached; context is then null and the
            // click is ignored.
            val ctx = context ?: return@setOnClickListener
            c_2.b.j(ctx)
        }

        view.findViewById<TextView>(R.id.tv_test_category).setOnClickListener {
            // Inside apply the Context is the receiver, so the fragment's own startActivity must
            // be qualified with this@NovelEntryFragment.
            context?.apply {
                this@NovelEntryFragment.startActivity(Intent(this, NovelChannelActivity::class.java))
            }
        }

        view.findViewById<TextView>(R.id.tv_open_bookshelf).setOnClickListener {
            context?.apply {
                this@NovelEntryFragment.startActivity(Intent(this, BookshelfActivity::class.java))
            }
        }

        view.findViewById<TextView>(R.id.tv_test_search).setOnClickListener {
            context?.apply {
                this@NovelEntryFragment.startActivity(Intent(this, SearchResultActivity::class.java))
            }
        }

        // Posting defers the dialog until the view is attached, after onCreateView has returned.
        view.post {
            showRecommendDialog()
        }

        //预加载
        view.findViewById<TextView>(R.id.tv_preload).setOnClickListener {
            // An empty scheme field makes the button do nothing.
            if (requireView().findViewById<EditText>(R.id.et_scheme).text.isNotEmpty()) {
                context?.apply {
                    // The typed text becomes the value of a "code" key and is read back through
                    // Gson, so JSON escapes in it are decoded (typing a\tb yields a, tab, b); text
                    // that makes the JSON invalid throws, and the catch drops the click silently.
                    val json = "{\n" +
                            "\t\"code\": \"" +
                            requireView().findViewById<EditText>(R.id.et_scheme).text +
                            "\"\n" +
                            "}"

                    try {
                        val gsonObject = JsonParser().parse(json)
                        val gsonPrimitive = gsonObject.asJsonObject.get("code")
                        val code = gsonPrimitive.asString

                        c_2.b.l(this, code)

                    } catch (throwable: Throwable) {
                    }
                }
            }

        }

        setupFontSaveButton(view)

        return view
    }

    /**
     * The button may be missing from the layout, in which case no listener is attached.
     */
    private fun setupFontSaveButton(novelEntryView: View) {
        val btn = novelEntryView.findViewById<TextView>(R.id.tv_set_font)
        if (btn != null) {
            btn.setOnClickListener {
                // Both fields are read at click time, so the latest typed text is the text that
                // gets saved.
                val font1 = requireView().findViewById<EditText>(R.id.et_normal).text.toString()
                val font2 = requireView().findViewById<EditText>(R.id.et_reader).text.toString()

                // If the fragment has no activity, the null-safe chain skips the write, but the
                // toast below still appears.
                val fontShared = activity?.getSharedPreferences(
                    "fonttype", Context.MODE_PRIVATE)
                val editor = fontShared?.edit()
                editor?.putString("normal", font1)
                editor?.putString("reader", font2)
                editor?.apply()


                Toast.makeText(context, "设置成功！", Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun onDestroyView() {
        // The dialog is dismissed before the view goes away, so its window does not outlive the
        // fragment's view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    fun showRecommendDialog() {
        // A detached fragment has no context, so no dialog is built.
        val host = context ?: return

        // Any earlier dialog is closed first, so at most one stays on screen.
        dialog?.dismiss()
        val smallDialog = Dialog(host, R.style.Theme)
        dialog = smallDialog

        val view = LayoutInflater.from(host).inflate(R.layout.novel_dialog_novel, null)
        smallDialog.setContentView(view)

        // Sizes are raw pixels, not dp: on a 1080-pixel-wide screen the content is 900 px wide,
        // with a 90 px bottom margin.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val displayMetrics = resources.displayMetrics
        layoutParams.width = displayMetrics.widthPixels - 180
        layoutParams.bottomMargin = 90
        view.layoutParams = layoutParams
        smallDialog.window?.setGravity(Gravity.BOTTOM)
        smallDialog.window?.setWindowAnimations(R.style.DialogWindowAnimation)

        // These lookups go through the dialog, which only works after setContentView has run.
        val iv_cover = smallDialog.findViewById<ImageView>(R.id.iv_cover)
        val recommendType = smallDialog.findViewById<TextView>(R.id.tv_title)
        val recommendTitle = smallDialog.findViewById<TextView>(R.id.tv_content)
        val recommendContainer = smallDialog.findViewById<ViewGroup>(R.id.rl_jump)
        // Both rows start hidden, so the dialog shown below has only static content until a
        // callback reveals a row.
        recommendContainer.visibility = View.GONE

        val iv_last_cover = smallDialog.findViewById<ImageView>(R.id.iv_last_cover)
        val recordType = smallDialog.findViewById<TextView>(R.id.tv_last_title)
        val recordTitle = smallDialog.findViewById<TextView>(R.id.tv_last_content)
        val recordContainer = smallDialog.findViewById<ViewGroup>(R.id.rl_resume)

        recommendType.text = "为您推荐"
        recordType.text = "最近阅读"

        recordContainer.visibility = View.GONE

        smallDialog.show()

        val b = c_2.b
        // Null data or a null novelInfo leaves the recent-reading row hidden; view.post runs the
        // UI changes on the main thread, whichever thread calls back.
        b.d { data ->
            val novelInfo = data?.novelInfo ?: return@d

            view.post {
                dialog?.show()
                recordContainer.visibility = View.VISIBLE
                // For example, a lastChapterName of "12" is shown as 继续阅读第12章.
                recordTitle.text = "继续阅读第${data.lastChapterName}章"
                recordType.text = novelInfo.name
                if (!TextUtils.isEmpty(novelInfo.imageUrl)) {
                    Glide.with(this).load(novelInfo.imageUrl).into(iv_last_cover)
                }

                b.r(novelInfo)

                recordContainer.setOnClickListener {
                    // Context is read again at click time because the fragment may have been
                    // detached while the dialog was open.
                    val ctx = context ?: return@setOnClickListener

                    dialog?.dismiss()
                    b.q(novelInfo)
                    b.k(ctx, novelInfo)
                }
            }
        }

        b.g { recommendResultList ->
            val recommendResult = recommendResultList?.firstOrNull() ?: return@g

            view.post {
                dialog?.show()
                recommendContainer.visibility = View.VISIBLE

                // The name is wrapped in book-title marks, so Foo is shown as 《Foo》.
                recommendTitle.text = "《${recommendResult.name}》"
                recommendType.text = "为您推荐"
                if (!TextUtils.isEmpty(recommendResult.imageUrl)) {
                    Glide.with(this).load(recommendResult.imageUrl).into(iv_cover)
                }

                b.t(recommendResult)

                recommendContainer.setOnClickListener {
                    val ctx = context ?: return@setOnClickListener

                    dialog?.dismiss()
                    b.s(recommendResult)
                    b.k(ctx, recommendResult)
                }
            }
        }
    }
}
