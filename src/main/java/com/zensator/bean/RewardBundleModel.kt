/*
 * Reads the reward fields from the ad SDK's extra Bundle once, at construction. taskId, rewardType
 * and rewardUnit start as empty or 0, and the caller fills them in afterwards.
 */
package com.zensator.bean

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * What a reward video hands back when its reward arrives, plus the task it was shown for: the
 * task code, type (0 task reward, 1 sign-in reward) and unit (0 coins, 1 cash in hundredths).
 */
class RewardBundleModel(extraInfo: Bundle) {
    var taskId: String = ""
    var rewardType: Int = 0
    var rewardUnit: Int = 0
    val rewardName: String? = extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME)
    /**
     * Bundle getters return 0 for a missing number key, so an absent amount or error code reads as
     * 0.
     */
    val rewardAmount: Int = extraInfo.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT)
    val rewardPropose: Float = extraInfo.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE)
    val serverErrorCode: Int = extraInfo.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE)
    val serverErrorMsg: String? = extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG)
}
