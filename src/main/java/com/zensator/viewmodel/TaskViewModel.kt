/*
 * Fetches the user's task-center data and runs rewarded-video ads for tasks and daily sign-in,
 * publishing the results through three LiveData fields. fetchTaskCenter caches the server data in
 * taskCenter. showSignRewardAd and loadTaskRewardAd both feed loadRewardVideoAd2, which loads an
 * ad and posts it to rewardVideoLiveData without showing it. The ad's listeners share state:
 * onRewardArrived must fire before onAdClose, because it fills rewardBundle and rewardPending,
 * which onAdClose reads to update taskCenter in place and post rewardBundleLiveData.
 */
package com.zensator.viewmodel

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.zensator.baselib.bean.KmTaskCenterBean
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.baselib.utils.ifCanlog
import com.zensator.bean.RewardBundleModel
import com.zensator.datasource.TaskDataSource
import com.zensator.todo.base.BaseViewModel
import com.zensator.todo.util.LogUtils2
import com.zensator.todo.util.ToastUtils as ToastUtil

/**
 * Holds one loaded ad at a time. Each successful load replaces rewardVideoAd and installs new
 * listeners, while rewardPending, rewardBundle and taskCenter are shared across loads.
 */
class TaskViewModel : BaseViewModel() {

    private val taskRepository = TaskDataSource()
    /**
     * Written only by onRewardArrived and read by onAdClose, which clears it again after every
     * close, so a valid reward is acted on at most once per close.
     */
    private var rewardPending = false // 奖励是否有效

    private var rewardVideoAd: TTRewardVideoAd? = null // 激励视频

    /**
     * Replaced on every onRewardArrived of the main listener and never cleared, so onAdClose may
     * see a bundle from an earlier ad if no reward has arrived for the current one.
     */
    private var rewardBundle: RewardBundleModel? = null

    /**
     * Set on the first onDownloadActive and cleared by onIdle; no other code shown here reads it.
     */
    private var downloading = false

    /**
     * Mutated in place by onAdClose after a valid reward, so observers see the change on the next
     * post, without a refetch.
     */
    var taskCenter: KmTaskCenterBean? = null // 用户任务信息

    val taskCenterLiveData: MutableLiveData<KmTaskCenterBean> by lazy {
        MutableLiveData()
    }

    val rewardVideoLiveData: MutableLiveData<TTRewardVideoAd> by lazy {
        MutableLiveData()
    }

    /**
     * Receives the reward bundle from onAdClose, and only when the reward was valid.
     */
    val rewardBundleLiveData: MutableLiveData<RewardBundleModel> by lazy {
        MutableLiveData()
    }

    /**
     * The request block returns the fetched bean only when the response code is 0, and also saves
     * its kmUser. The second lambda posts the taskCenter field rather than the block's result, so
     * a failed fetch re-posts whatever was cached before, possibly null.
     */
    fun fetchTaskCenter() {
        this.launchRequest({
            var response = taskRepository.fetchTaskInfos()
            var out: KmTaskCenterBean? = null
            response?.run {
                if (code == 0) {
                    taskCenter = data
                    taskCenter?.kmUser?.run {
                        UserInfoStore.saveUserInfo(this)
                    }
                    out = taskCenter
                }
            }
            out
        },
            {
                // Posts the field, not the returned value, so observers always get the latest
                // cached state.
                taskCenterLiveData.postValue(taskCenter)
            })
    }

    fun loadRewardVideoAd2(context: Context, taskId: String, codeId: String, rewardType: Int, rewardUnit: Int) {
        // The media extra embeds the request arguments. For example, taskId "100302", rewardType 1
        // and rewardUnit 1 give {taskCode:"100302",rewardType:"1",rewardUnit:"1"}.
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        //创建广告请求参数AdSlot
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setSupportDeepLink(true)
            .setUserID(UserInfoStore.getOaid()) //用户id
            .setUserData("user_data") //设置用户的个性化数据
            .setMediaExtra("{taskCode:\"${taskId}\",rewardType:\"${rewardType}\",rewardUnit:\"${rewardUnit}\"}") //媒体扩展字段
            .setOrientation(1) //期望视频的播放方向
            .setAdLoadType(TTAdLoadType.LOAD) //用于标注此次的广告请求用途为预加载还是实时加载
            .build()
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // A load failure is only logged. Nothing is posted, so observers of
            // rewardVideoLiveData are never told about it.
            override fun onError(code: Int, message: String) {
                ifCanlog {
                    LogUtils2.info(TAG, "Callback --> onError: $code, $message")
                }
            }

            //广告加载完成
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                ifCanlog {
                    LogUtils2.info(TAG, "Callback --> onRewardVideoAdLoad")
                }
                // Observers receive the ad here and are responsible for showing it. The listeners
                // below are attached right after the post, on the same object.
                rewardVideoLiveData.postValue(ad)
                rewardVideoAd = null
                rewardVideoAd = ad

                //激励视频的各种状态监听
                rewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        ifCanlog {
                            LogUtils2.info(TAG, "Callback --> rewardVideoAd show")
                        }
                    }

                    override fun onAdVideoBarClick() {
                        ifCanlog {
                            LogUtils2.info(TAG, "Callback --> rewardVideoAd bar click")
                        }
                    }

                    // Runs the reward effects only if onRewardArrived reported a valid reward
                    // during this showing; otherwise it shows a failure toast.
                    override fun onAdClose() {
                        if (rewardPending) {
                            rewardBundle?.run {
                                 // rewardType here was copied from the request argument in
                                 // onRewardArrived. 0 marks a task reward (from loadTaskRewardAd)
                                 // and 1 a sign-in reward (from showSignRewardAd).
                                 if (this.rewardType == 0) {
                                    // Updates the cached task in place. If the task id is not
                                    // found in taskCenter, nothing changes.
                                    taskCenter?.getTaskById(taskId)?.taskStatus = 2
                                } else if (this.rewardType == 1) {
                                     // Advances the streak and marks today as signed. This is what
                                     // makes a later showSignRewardAd return early and pick the
                                     // next tier.
                                     taskCenter?.dayRecord?.let {
                                         it.continueSign += 1
                                         it.signFlag = 1
                                     }
                                 }
                            }
                            rewardBundleLiveData.postValue(rewardBundle)
                        } else {
                            ToastUtil.show("奖励发放失败")
                        }
                        // Reset after every close, whatever the outcome, so a later close without
                        // a new onRewardArrived counts as a failure.
                        rewardPending = false
                        ifCanlog {
                            LogUtils2.info(TAG, "Callback --> rewardVideoAd close")
                        }
                    }

                    override fun onVideoComplete() {
                        ifCanlog {
                            LogUtils2.info(TAG, "Callback --> rewardVideoAd complete")
                        }
                    }

                    override fun onVideoError() {
                        ifCanlog {
                            LogUtils2.info(TAG, "Callback --> rewardVideoAd error")
                        }
                    }

                    // Only logs. The reward decision is driven by onRewardArrived instead.
                    override fun onRewardVerify(
                        rewardVerify: Boolean, rewardAmount: Int,
                        rewardName: String, errorCode: Int, errorMsg: String
                    ) {
                        val log =
                            ("verify:" + rewardVerify + " amount:" + rewardAmount +
                                    " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg)
                        ifCanlog {
                            LogUtils2.info(TAG, "Callback --> $log")
                        }
                    }

                    override fun onSkippedVideo() {
                        ifCanlog {
                            LogUtils2.info(TAG, "Callback --> rewardVideoAd has onSkippedVideo")
                        }
                    }

                    // Builds a new bundle from extraInfo, then overwrites taskId, rewardType and
                    // rewardUnit. Kotlin resolves the unqualified names on the right to this
                    // method's captured parameters, not to the bundle's own properties.
                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        arrivedRewardType: Int,
                        extraInfo: Bundle
                    ) {
                        // 奖励记录的任务、类型与单位取自本次请求的参数
                        rewardBundle = RewardBundleModel(extraInfo)
                        rewardBundle?.run {
                            this.taskId = taskId
                            this.rewardType = rewardType
                            this.rewardUnit = rewardUnit
                        }
                        // Validity is taken from the callback argument rather than from the
                        // bundle.
                        rewardPending = isRewardValid

                        ifCanlog {
                            val toCall = "Callback --> rewardVideoAd has onRewardArrived " +
                                    "\n奖励是否有效：" + isRewardValid +
                                    "\n奖励类型：" + rewardType + "\n奖励名称：" + rewardBundle?.rewardName +
                                    "\n奖励数量：" + rewardBundle?.rewardAmount +
                                    "\n建议奖励百分比：" + rewardBundle?.rewardPropose
                            LogUtils2.info(TAG, toCall)

                            // Returns only from the logging lambda, so an invalid reward has
                            // already been recorded in rewardPending and rewardBundle above.
                            if (!isRewardValid) {
                                LogUtils2.info(
                                    TAG,
                                    "发送奖励失败 code：" + rewardBundle?.serverErrorCode + "\n msg：" + rewardBundle?.serverErrorMsg
                                )
                                return@ifCanlog
                            }
                            // This rewardType is the captured request argument, not the callback's
                            // arrivedRewardType.
                            if (rewardType == 0) {
                                LogUtils2.info(
                                    TAG,
                                    "普通奖励发放，name:" + rewardBundle?.rewardName +
                                            "\namount:" + rewardBundle?.rewardAmount
                                )
                            }
                        }

                    }
                })

                //再看一次的单独回调监听
                rewardVideoAd?.setRewardPlayAgainInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    // The play-again listener only logs. It never touches rewardPending,
                    // rewardBundle or taskCenter, so a second viewing grants nothing through this
                    // class.
                    override fun onAdShow() {
                        ifCanlog {
                            LogUtils2.info(TAG, "Callback --> " + "第1 次再看" + " rewardPlayAgain show")
                        }
                    }

                    override fun onAdVideoBarClick() {
                        ifCanlog {
                            LogUtils2.info(TAG, "Callback --> " + "第 1 次再看" + " rewardPlayAgain bar click")
                        }
                    }

                    // Left empty, so closing a play-again view posts nothing and does not reset
                    // rewardPending.
                    override fun onAdClose() {}
                    override fun onVideoComplete() {
                        ifCanlog {
                            LogUtils2.info(TAG, "Callback --> " + "第 1 次再看" + " rewardPlayAgain complete")
                        }
                    }

                    override fun onVideoError() {
                        LogUtils2.info(TAG, "Callback --> " + "第 1 次再看" + " rewardPlayAgain error")
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String,
                        errorCode: Int,
                        errorMsg: String
                    ) {
                        val log =
                            ("rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                    " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg)
                        LogUtils2.info(TAG, "Callback --> " + "第 1 次再看" + " $log")
                    }

                    override fun onSkippedVideo() {
                        LogUtils2.info(TAG, "Callback --> " + "第 1 次再看" + " rewardPlayAgain has onSkippedVideo")
                    }

                    // The local rewardBundle shadows the field, and rewardType here is the
                    // callback's own argument, so the shared reward state stays untouched.
                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                        val rewardBundle = RewardBundleModel(extraInfo)
                        val log =
                            ("Callback --> " + "第 1 次再看" + " rewardPlayAgain has onRewardArrived " +
                                    "\n奖励是否有效：" + isRewardValid +
                                    "\n奖励类型：" + rewardType +
                                    "\n奖励名称：" + rewardBundle.rewardName +
                                    "\n奖励数量：" + rewardBundle.rewardAmount +
                                    "\n建议奖励百分比：" + rewardBundle.rewardPropose)
                        LogUtils2.info(TAG, log)
                        if (rewardType == 0) {
                            LogUtils2.info(
                                TAG, "再看一个普通奖励发放，name:" + rewardBundle.rewardName +
                                        "\namount:" + rewardBundle.rewardAmount
                            )
                        }
                    }
                })

                //下载状态监听
                rewardVideoAd?.setDownloadListener(object : TTAppDownloadListener {
                    // The download listener only tracks the downloading flag and writes debug
                    // logs. It does not affect rewards.
                    override fun onIdle() {
                        downloading = false
                    }

                    override fun onDownloadActive(
                        totalBytes: Long, currBytes: Long, fileName: String,
                        appName: String
                    ) {
                        Log.d(
                            "DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes="
                                    + currBytes + ",fileName=" + fileName + ",appName=" + appName
                        )
                        // Flips the flag once per active run; repeated progress callbacks leave it
                        // set.
                        if (!downloading) {
                            downloading = true

                        }
                    }

                    override fun onDownloadPaused(
                        totalBytes: Long, currBytes: Long, fileName: String,
                        appName: String
                    ) {
                        Log.d(
                            "DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes="
                                    + currBytes + ",fileName=" + fileName + ",appName=" + appName
                        )
                    }

                    override fun onDownloadFailed(
                        totalBytes: Long, currBytes: Long, fileName: String,
                        appName: String
                    ) {
                        Log.d(
                            "DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes="
                                    + currBytes + ",fileName=" + fileName + ",appName=" + appName
                        )
                    }

                    override fun onInstalled(fileName: String, appName: String) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName)
                    }

                    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName)
                    }
                })
            }

            // Both cached overloads only log. The ad is already posted in onRewardVideoAdLoad.
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                ifCanlog {
                    LogUtils2.info(TAG, "Callback --> onRewardVideoCached")
                }
            }

            override fun onRewardVideoCached() {
                ifCanlog {
                    LogUtils2.info(TAG, "Callback --> onRewardVideoCached")
                }
            }
        })
    }

    /**
     * 签到奖励
     */
    fun showSignRewardAd(context: Context) {
        //已签到
        taskCenter?.run {
            // The return exits showSignRewardAd itself, because run is inline, so no ad loads once
            // today is signed. It only applies when both taskCenter and dayRecord are non-null.
            dayRecord?.run {
                if (signFlag == 1) {
                    return
                }
            }
        }

        // The day being claimed is one more than the recorded streak. For example, a continueSign
        // of 2 gives 3, which selects "100302" with unit 1; a missing dayRecord gives 1.
        val continuSign = 1 + (taskCenter?.dayRecord?.continueSign ?: 0) // 连续签到天数

        var taskId: String
        var codeId: String
        var unit = 0 // 奖励单位
        // Days 3 and 6 are the only cases that set unit to 1. All other days keep the default unit
        // of 0.
        when(continuSign) {
            1 -> {
                taskId = "100301" // 连续签到1天
                codeId = "950494386"
            }
            2 -> {
                taskId = "100301"
                codeId = "950494386"
            }
            3 -> {
                taskId = "100302" // 连续签到3天
                codeId = "950494444"
                unit = 1
            }
            4 -> {
                taskId = "100301"
                codeId = "950494386"
            }
            5 -> {
                taskId = "100301"
                codeId = "950494386"
            }
            6 -> {
                taskId = "100303" // 连续签到6天
                codeId = "950494446"
                unit = 1
            }
            7 -> {
                taskId = "100304" // 连续签到7天
                codeId = "950494448"
            }
            8, 9, 10, 11, 12, 13 -> { // 连续签到8-13天
                taskId = "100305"
                codeId = "950494452"
            }
            14 -> { // 连续签到14天
                taskId = "100306"
                codeId = "950494457"
            }
            15, 16, 17, 18, 19, 20 -> { // 连续签到15-20天
                taskId = "100307"
                codeId = "950494459"
            }
            21 -> { // 连续签到21天
                taskId = "100308"
                codeId = "950494460"
            }
            in 22..29 -> { // 连续签到22-29天
                taskId = "100309"
                codeId = "950494461"
            }
            30 -> { // 连续签到30天
                taskId = "100310"
                codeId = "950494462"
            }
            else -> {
                // Any value outside 1..30, such as a streak of 30 giving 31, falls back to the
                // same ids as day 1.
                taskId = "100301"
                codeId = "950494386"
            }
        }
        // Passes rewardType 1, which onAdClose later uses to update the streak instead of a task
        // status.
        loadRewardVideoAd2(context, taskId, codeId, 1, unit)
    }


    /**
     * Task rewards always use rewardType 0 and unit 0, so after a valid reward onAdClose sets the
     * matching task's status in taskCenter.
     */
    fun loadTaskRewardAd(context: Context, taskId: String, codeId: String) {
        loadRewardVideoAd2(context, taskId, codeId, 0, 0)
    }

    /**
     * TAG is the log tag used by every LogUtils2 call in this class.
     */
    companion object {
        const val TAG = "TaskViewModel"
    }
}
