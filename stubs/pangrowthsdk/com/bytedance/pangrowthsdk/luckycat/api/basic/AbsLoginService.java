// Stand-in for the growth SDK's AbsLoginService: the host's login service handed to the mini-game
// runtime. No caller in the tree calls a member of it.
package com.bytedance.pangrowthsdk.luckycat.api.basic;

public abstract class AbsLoginService {
}
