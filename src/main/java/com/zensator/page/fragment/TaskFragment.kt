/*
 * Drives a task-center screen that shows a coin balance, a daily sign-in row, four open-box tasks,
 * three active-reward tiers and a watch-video task; the task sections are keyed by task code
 * strings. Clicks on task items log the code through UmengTracker and ask the view model to load a
 * reward ad for that code, while the sign-in button calls the view model's sign ad directly.
 * Results come back through three LiveData streams observed once per fragment instance: an ad is
 * shown, a reward bundle opens a dialog and updates the balance locally, and a task-center model
 * re-renders every section. onResume requests the task center again on each resume, and
 * onDestroyView drops the inflated stub views so the next view inflates its own.
 */
package com.zensator.page.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ds.common.base.BaseFragment
import com.zensator.adapter.CoinSignAdapter
import com.zensator.analytics.UmengTracker
import com.zensator.baselib.bean.KmTaskCenterBean
import com.zensator.baselib.bean.KmTaskInfo
import com.zensator.bean.RewardBundleModel
import com.zensator.lvideo.R
import com.zensator.page.activity.InviteActivity
import com.zensator.page.activity.RankActivity
import com.zensator.page.activity.WalletActivity
import com.zensator.page.dialog.SignSuccessDialog
import com.zensator.viewmodel.TaskViewModel
import com.zensator.widget.startNumberDanceAnimation
import com.qmuiteam.qmui.c.b
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundTextView
import kotlinx.android.synthetic.main.fragment_task.*

class TaskFragment : BaseFragment<TaskViewModel>() {
    // Created anew in each initView; renderTaskCenter feeds it the streak length and today's sign
    // flag.
    private var signAdapter: CoinSignAdapter? = null
    // Root of the inflated open-box stub; non-null means the current view's stub has already been
    // inflated, and it is reset in onDestroyView so a recreated view inflates again.
    private var boxView: View? = null
    // Root of the inflated active-reward stub, with the same inflate-once and reset-on-destroy
    // rule as boxView.
    private var activeView: View? = null
    // Stays true for the fragment's whole life, because the observers are tied to the fragment
    // rather than to its view.
    private var observersRegistered = false

    override fun getLayoutId(): Int = R.layout.fragment_task

    override fun initView(savedInstanceState: Bundle?) {
        topbar.j(0, 0, 0, 0)
        btn_invite.b { navigateTo(InviteActivity::class.java) }
        tv_coin.b { navigateTo(WalletActivity::class.java) }

        // the open-box section is inflated from its stub only once
        if (boxView == null) {
            boxView = view!!.findViewById<ViewStub>(R.id.stub_task_open_box).inflate()
            Glide.with(this).asGif().load(R.drawable.icon_box_4)
                .into(boxView!!.findViewById<ImageView>(R.id.iv_box_4))
            // Each box passes the same task code to the tracker and to the ad request that
            // updateOpenBoxTasks later uses with getTaskById, so the click and the displayed state
            // refer to one task; the clicks do nothing once the fragment is detached from its
            // activity.
            boxView!!.findViewById<LinearLayout>(R.id.ll_box_1).b {
                UmengTracker.trackTaskClick("100101")
                activity?.let {
                    viewModel.loadTaskRewardAd(it, "100101", "YOUR_AD_SLOT_ID_100101")
                }
            }
            boxView!!.findViewById<LinearLayout>(R.id.ll_box_2).b {
                UmengTracker.trackTaskClick("100102")
                activity?.let {
                    viewModel.loadTaskRewardAd(it, "100102", "YOUR_AD_SLOT_ID_100102")
                }
            }
            boxView!!.findViewById<LinearLayout>(R.id.ll_box_3).b {
                UmengTracker.trackTaskClick("100103")
                activity?.let {
                    viewModel.loadTaskRewardAd(it, "100103", "YOUR_AD_SLOT_ID_100103")
                }
            }
            // The fourth box is the chest itself and uses code 100100, which updateBoxItem treats
            // specially.
            boxView!!.findViewById<LinearLayout>(R.id.ll_box_4).b {
                UmengTracker.trackTaskClick("100100")
                activity?.let {
                    viewModel.loadTaskRewardAd(it, "100100", "YOUR_AD_SLOT_ID_100100")
                }
            }
        }

        // the active-reward section is inflated from its stub only once
        if (activeView == null) {
            activeView = view!!.findViewById<ViewStub>(R.id.stub_task_active).inflate()
            // The three tiers use codes 100201 to 100203, matching the lookups in
            // updateActiveTasks.
            activeView!!.findViewById<LinearLayout>(R.id.ll_active_1).b {
                UmengTracker.trackTaskClick("100201")
                activity?.let {
                    viewModel.loadTaskRewardAd(it, "100201", "YOUR_AD_SLOT_ID_100201")
                }
            }
            activeView!!.findViewById<LinearLayout>(R.id.ll_active_2).b {
                UmengTracker.trackTaskClick("100202")
                activity?.let {
                    viewModel.loadTaskRewardAd(it, "100202", "YOUR_AD_SLOT_ID_100202")
                }
            }
            activeView!!.findViewById<LinearLayout>(R.id.ll_active_3).b {
                UmengTracker.trackTaskClick("100203")
                activity?.let {
                    viewModel.loadTaskRewardAd(it, "100203", "YOUR_AD_SLOT_ID_100203")
                }
            }
        }

        // Horizontal list of sign-in days; its adapter is replaced on every initView, so state
        // comes only from the next renderTaskCenter call.
        rv_sign.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        signAdapter = CoinSignAdapter()
        rv_sign.adapter = signAdapter

        // Sign-in goes through a reward ad rather than a direct request; the outcome arrives as a
        // reward bundle of type 1 in handleReward.
        btn_sign.b {
            activity?.let { act ->
                viewModel.showSignRewardAd(act)
            }
        }

        btn_tv_task_rank.b {
            navigateTo(RankActivity::class.java)
        }

        // Uses task code 100301, the same code updateLookVideoTask reads to set this button's
        // label and enabled state.
        btn_tv_task_look_video.b {
            UmengTracker.trackTaskClick("100301")
            activity?.let {
                viewModel.loadTaskRewardAd(it, "100301", "YOUR_AD_SLOT_ID_100301")
            }
        }



        // Observers are bound to the fragment itself and registered on the first call to initView
        // only, so a recreated view adds no further set.
        if (!observersRegistered) {
            observersRegistered = true
            viewModel.rewardVideoLiveData.observe(this, Observer {
                showRewardVideo(it)
            })
            viewModel.rewardBundleLiveData.observe(this, Observer {
                handleReward(it)
            })
            viewModel.taskCenterLiveData.observe(this, Observer {
                renderTaskCenter(it)
            })
        }
    }

    // Paired with the start event in onResume, so every visible period of the screen is logged as
    // one start and one pause.
    override fun onPause() {
        super.onPause()
        UmengTracker.trackTaskPause()
    }


    // Refetches on every resume so counts changed elsewhere appear; the result arrives through
    // taskCenterLiveData and renderTaskCenter.
    override fun onResume() {
        super.onResume()
        viewModel.fetchTaskCenter()
        UmengTracker.trackTaskStart()
    }

    // A null model leaves every view as it was; a null user shows a balance of 0 and a null day
    // record shows a streak of 0.
    private fun renderTaskCenter(bean: KmTaskCenterBean?) {
        if (bean == null) return
        tv_coin.text = "${bean.kmUser?.coin ?: 0}"

        val continueSign = bean.dayRecord?.continueSign ?: 0
        tv_sign_title.text = "已连续签到${continueSign}天"
        // The button is enabled only when signFlag is exactly 0; a null day record gives a null
        // flag, so the button is disabled and shows the signed label, and isSign is false.
        val isSign = bean.dayRecord?.signFlag == 1
        btn_sign.isEnabled = bean.dayRecord?.signFlag == 0
        btn_sign.text = if (btn_sign.isEnabled) "立即签到" else "已签到"
        signAdapter?.updateSignState(continueSign, isSign)

        // Each section updater hides or fills its own stub views; the same three calls are reused
        // by handleReward after a coin reward.
        updateActiveTasks(bean)
        updateOpenBoxTasks(bean)
        updateLookVideoTask(bean)
    }

    // A null ad shows nothing; the ad is shown with a custom scene name on the fragment's current
    // activity.
    private fun showRewardVideo(ad: TTRewardVideoAd?) {
        ad?.showRewardVideoAd(
            activity,
            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
            "scenes_test"
        )
    }

    // Only reward types 0 and 1 are handled; any other type, or a null bundle, changes nothing on
    // screen.
    private fun handleReward(rewardBundleModel: RewardBundleModel?) {
        if (rewardBundleModel == null) return
        if (rewardBundleModel.rewardType == 0) {
            val builder = QMUITipDialog.a_2(activity)
                .d(null)
            val dialog = builder.b(R.layout.layout_reward_dialog)
                .c {
                    it.findViewById<TextView>(R.id.tv_reward).text =
                        "奖励金币 +${rewardBundleModel.rewardAmount}"
                }.a()
            // The tip dialog closes itself after 3000 ms through a main-looper handler instead of
            // waiting for the user.
            dialog.show()
            Handler(Looper.getMainLooper()).postDelayed({
                dialog.dismiss()
            }, 3 * 1000)
            // The old balance must be read before the model is overwritten; for example, a balance
            // of 120 and a reward of 30 give start 120 and total 150, and the label counts from
            // 120 up to 150.
            val total: Number =
                (viewModel.taskCenter?.kmUser?.coin ?: 0) + rewardBundleModel.rewardAmount
            val start = viewModel.taskCenter?.kmUser?.coin ?: 0
            viewModel.taskCenter?.kmUser?.coin = total.toInt()
            // counts the coin label up from the old balance to the new one
            tv_coin.startNumberDanceAnimation(start, total)
            // Refreshes the task sections from the locally updated model without a new fetch; the
            // sign row and button are left alone here.
            updateActiveTasks(viewModel.taskCenter)
            updateOpenBoxTasks(viewModel.taskCenter)
            updateLookVideoTask(viewModel.taskCenter)
        } else if (rewardBundleModel.rewardType == 1) {
            SignSuccessDialog(
                rewardBundleModel.rewardAmount,
                rewardBundleModel.rewardUnit
            ).show(
                parentFragmentManager,
                SignSuccessDialog::class.java.simpleName
            )
            // A sign reward re-renders the whole screen, including the sign button and streak,
            // from the view model's current model.
            renderTaskCenter(viewModel.taskCenter)
        }
    }

    // The layout is driven by taskStatus: 1 shows a claimable tier that can be clicked, 2 shows a
    // claimed tier with its bubble hidden, and any other value shows the goal and the remaining
    // activity; only status 1 leaves a tier clickable.
    private fun updateActiveTasks(bean: KmTaskCenterBean?) {
        if (bean != null && bean.isActiveTaskEnable()) {
            val activeTask1 = bean.getTaskById("100201")
            val activeTask2 = bean.getTaskById("100202")
            val activeTask3 = bean.getTaskById("100203")
            val currentActive = bean.dayRecord?.userActive ?: 0
            // The progress bar receives the raw activity count, defaulting to 0 when there is no
            // day record.
            activeView?.findViewById<QMUIProgressBar>(R.id.pb_active_progress)
                ?.setProgress(currentActive)

            val isActiveTask1Enable = if (activeTask1?.taskStatus == 1) {
                activeView?.findViewById<TextView>(R.id.tv_active_1)?.text = "可领取"
                activeView?.findViewById<QMUIRoundTextView>(R.id.tv_active1_tip)?.text = "可领取"
                activeView?.findViewById<FrameLayout>(R.id.fl_active_bubble_1)?.visibility =
                    View.VISIBLE
                true
            } else if (activeTask1?.taskStatus == 2) {
                activeView?.findViewById<TextView>(R.id.tv_active_1)?.text = "已领取"
                activeView?.findViewById<FrameLayout>(R.id.fl_active_bubble_1)?.visibility =
                    View.GONE
                false
            } else {
                activeView?.findViewById<TextView>(R.id.tv_active_1)?.apply {
                    text = "${activeTask1?.conditionNum}"
                }
                activeView?.findViewById<FrameLayout>(R.id.fl_active_bubble_1)?.visibility =
                    View.VISIBLE
                activeView?.findViewById<QMUIRoundTextView>(R.id.tv_active1_tip)?.text =
                    "还差${(activeTask1?.conditionNum ?: 0) - currentActive}活跃"
                false
            }
            activeView?.findViewById<LinearLayout>(R.id.ll_active_1)?.isClickable =
                isActiveTask1Enable

            val isActiveTask2Enable = if (activeTask2?.taskStatus == 1) {
                activeView?.findViewById<TextView>(R.id.tv_active_2)?.text = "可领取"
                activeView?.findViewById<QMUIRoundTextView>(R.id.tv_active2_tip)?.text = "可领取"
                activeView?.findViewById<FrameLayout>(R.id.fl_active_bubble_2)?.visibility =
                    View.VISIBLE
                true
            } else if (activeTask2?.taskStatus == 2) {
                activeView?.findViewById<TextView>(R.id.tv_active_2)?.text = "已领取"
                activeView?.findViewById<FrameLayout>(R.id.fl_active_bubble_2)?.visibility =
                    View.GONE
                false
            } else {
                // the bubble stays hidden while the previous tier has not been started
                activeView?.findViewById<FrameLayout>(R.id.fl_active_bubble_2)?.visibility =
                    if (activeTask1?.taskStatus == 0) View.GONE else View.VISIBLE
                activeView?.findViewById<TextView>(R.id.tv_active_2)?.apply {
                    text = "${activeTask2?.conditionNum}"
                }
                activeView?.findViewById<QMUIRoundTextView>(R.id.tv_active2_tip)?.text =
                    "还差${(activeTask2?.conditionNum ?: 0) - currentActive}活跃"
                false
            }
            activeView?.findViewById<LinearLayout>(R.id.ll_active_2)?.isClickable =
                isActiveTask2Enable

            val isActiveTask3Enable = if (activeTask3?.taskStatus == 1) {
                activeView?.findViewById<TextView>(R.id.tv_active_3)?.text = "可领取"
                activeView?.findViewById<QMUIRoundTextView>(R.id.tv_active3_tip)?.text = "可领取"
                activeView?.findViewById<FrameLayout>(R.id.fl_active_bubble_3)?.visibility =
                    View.VISIBLE
                true
            } else if (activeTask3?.taskStatus == 2) {
                activeView?.findViewById<TextView>(R.id.tv_active_3)?.text = "已领取"
                activeView?.findViewById<FrameLayout>(R.id.fl_active_bubble_3)?.visibility =
                    View.GONE
                false
            } else {
                activeView?.findViewById<FrameLayout>(R.id.fl_active_bubble_3)?.visibility =
                    if (activeTask2?.taskStatus == 0) View.GONE else View.VISIBLE
                activeView?.findViewById<TextView>(R.id.tv_active_3)?.apply {
                    text = "${activeTask3?.conditionNum}"
                }
                activeView?.findViewById<QMUIRoundTextView>(R.id.tv_active3_tip)?.text =
                    "还差${(activeTask3?.conditionNum ?: 0) - currentActive}活跃"
                false
            }
            activeView?.findViewById<LinearLayout>(R.id.ll_active_3)?.isClickable =
                isActiveTask3Enable
        } else {
            // A null model or a disabled active section hides the whole active container.
            activeView?.findViewById<ViewGroup>(R.id.parent_active)?.visibility = View.GONE
        }
    }

    private fun updateLookVideoTask(bean: KmTaskCenterBean?) {
        if (bean == null) return
        // The label shows conditionNum minus taskStatus over conditionNum; for example,
        // conditionNum 5 and taskStatus 2 show (3/5).
        val lookVideoTask = bean.getTaskById("100301")
        tv_task_look_video?.text =
            "观看小视频 (${(lookVideoTask?.conditionNum ?: 0) - (lookVideoTask?.taskStatus ?: 0)}/${lookVideoTask?.conditionNum})"
        // Complete exactly when the subtraction leaves conditionNum unchanged, that is when
        // taskStatus is 0 and conditionNum is non-null; for example, conditionNum 5 and taskStatus
        // 0 show (5/5) and disable the button.
        val isComplete =
            ((lookVideoTask?.conditionNum ?: 0) - (lookVideoTask?.taskStatus ?: 0)) == lookVideoTask?.conditionNum
        btn_tv_task_look_video.isEnabled = !isComplete
        btn_tv_task_look_video.text = if (isComplete) "已完成" else "立即观看"
    }

    // A null model or a disabled open-box section hides the whole box container.
    private fun updateOpenBoxTasks(bean: KmTaskCenterBean?) {
        if (bean != null && bean.isOpenBoxTaskEnable()) {
            val boxTask1 = bean.getTaskById("100101")
            updateBoxItem(
                boxTask1,
                boxView?.findViewById(R.id.ll_box_1),
                "再看${(boxTask1?.conditionNum ?: 0) - (bean.dayRecord?.watchTime ?: 0)}分钟",
                boxView?.findViewById(R.id.tv_box_1),
                boxView?.findViewById(R.id.fl_openbox_bubble_1)
            )

            val boxTask2 = bean.getTaskById("100102")
            updateBoxItem(
                boxTask2,
                boxView?.findViewById(R.id.ll_box_2),
                "再看${(boxTask2?.conditionNum ?: 0) - (bean.dayRecord?.watchTime ?: 0)}分钟",
                boxView?.findViewById(R.id.tv_box_2),
                boxView?.findViewById(R.id.fl_openbox_bubble_2)
            )

            val boxTask3 = bean.getTaskById("100103")
            updateBoxItem(
                boxTask3,
                boxView?.findViewById(R.id.ll_box_3),
                "再看${(boxTask3?.conditionNum ?: 0) - (bean.dayRecord?.watchTime ?: 0)}分钟",
                boxView?.findViewById(R.id.tv_box_3),
                boxView?.findViewById(R.id.fl_openbox_bubble_3)
            )

            // The chest has no countdown, so its pending text is the fixed open-box label.
            updateBoxItem(
                bean.getTaskById("100100"),
                boxView?.findViewById(R.id.ll_box_4),
                "开宝箱",
                boxView?.findViewById(R.id.tv_box_4),
                boxView?.findViewById(R.id.fl_openbox_bubble_4)
            )
        } else {
            boxView?.findViewById<ViewGroup>(R.id.parent_open_box)?.visibility = View.GONE
        }
    }

    // Changes nothing unless the task and all three views are present, so a missing task code or
    // an uninflated stub leaves the item as it was.
    private fun updateBoxItem(
        taskInfo: KmTaskInfo?,
        boxContainer: View?,
        taskDesc: String,
        tvBox: TextView?,
        boxBubble: View?
    ) {
        if (taskInfo != null && boxContainer != null && tvBox != null && boxBubble != null) {
            var enableClick = false
            // Status 1 makes the item clickable; the chest (100100) then shows the open label with
            // no bubble, while other boxes show the claimable label and bubble.
            if (taskInfo.taskStatus == 1) {
                enableClick = true
                tvBox.text = if (taskInfo.taskCode == "100100") "开宝箱" else "可领取"
                boxBubble.visibility =
                    if (taskInfo.taskCode == "100100") View.GONE else View.VISIBLE
            } else if (taskInfo.taskStatus == 2) {
                enableClick = false
                tvBox.text = "已领取"
                boxBubble.visibility = View.GONE
            } else {
                enableClick = false
                tvBox.text = taskDesc
                boxBubble.visibility = View.GONE
            }

            // The selected state is true only for a claimed item, so the item's look can follow
            // the claimed status.
            tvBox.isSelected = taskInfo.taskStatus == 2
            boxContainer.isClickable = enableClick
        }
    }

    // Clears the stub roots so the next initView inflates the new view's stubs instead of holding
    // views from the destroyed one.
    override fun onDestroyView() {
        super.onDestroyView()
        boxView = null
        activeView = null
    }
}
