package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiPermissionConfig;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiStrategyConfig;

/**
 * Registry of ApiInfo descriptors, one per API name, built once when the class is loaded. Each
 * entry passes its API name, the "frontEndEnv" string, a boolean flag, and the default permission
 * and strategy configs.
 */
public final class ContextServiceApis {
    public static final ApiInfo addAudioTrack;
    public static final ApiInfo authenticateRealName;
    public static final ApiInfo createInteractiveButton;
    public static final ApiInfo createLoadSubPackageTask;
    public static final ApiInfo getMoreGamesInfo;
    public static final ApiInfo getRankData;
    public static final ApiInfo getVolumeControlStream;
    public static final ApiInfo operateGameBanner;
    public static final ApiInfo operateInteractiveButton;
    public static final ApiInfo operateScreenRecorder;
    public static final ApiInfo setRankData;
    public static final ApiInfo setUserGroup;
    public static final ApiInfo setVolumeControlStream;
    public static final ApiInfo showKeyboard;
    public static final ApiInfo showMoreGamesModal;
    public static final ApiInfo showSuspendDialog;
    public static final ApiInfo startGameRecord;
    public static final ApiInfo stopGameRecord;
    public static final ApiInfo ucGetOrderStatus;
    public static final ApiInfo ucPayComplete;
    public static final ApiInfo ucPayFail;
    public static final ApiInfo ucPaySuccess;
    public static final ApiInfo updateKeyboard;

    static {
        // The name string must match the field name exactly, since it is the key the API is
        // registered and looked up by. Only addAudioTrack, createInteractiveButton and
        // operateGameBanner pass true for the third argument; every other entry passes false.
        ApiInfo addAudioTrackApi = new ApiInfo("addAudioTrack", "frontEndEnv", true, ApiPermissionConfig.DEFAULT, ApiStrategyConfig.DEFAULT);
        addAudioTrack = addAudioTrackApi;
        // Cached in locals so every later entry shares the same DEFAULT permission and strategy
        // instances.
        ApiPermissionConfig defaultPermission = ApiPermissionConfig.DEFAULT;
        ApiStrategyConfig defaultStrategy = ApiStrategyConfig.DEFAULT;
        setVolumeControlStream = new ApiInfo("setVolumeControlStream", "frontEndEnv", false, defaultPermission, defaultStrategy);
        getVolumeControlStream = new ApiInfo("getVolumeControlStream", "frontEndEnv", false, defaultPermission, defaultStrategy);
        showMoreGamesModal = new ApiInfo("showMoreGamesModal", "frontEndEnv", false, defaultPermission, defaultStrategy);
        getMoreGamesInfo = new ApiInfo("getMoreGamesInfo", "frontEndEnv", false, defaultPermission, defaultStrategy);
        createLoadSubPackageTask = new ApiInfo("createLoadSubPackageTask", "frontEndEnv", false, defaultPermission, defaultStrategy);
        ucGetOrderStatus = new ApiInfo("ucGetOrderStatus", "frontEndEnv", false, defaultPermission, defaultStrategy);
        ucPaySuccess = new ApiInfo("ucPaySuccess", "frontEndEnv", false, defaultPermission, defaultStrategy);
        ucPayFail = new ApiInfo("ucPayFail", "frontEndEnv", false, defaultPermission, defaultStrategy);
        ucPayComplete = new ApiInfo("ucPayComplete", "frontEndEnv", false, defaultPermission, defaultStrategy);
        authenticateRealName = new ApiInfo("authenticateRealName", "frontEndEnv", false, defaultPermission, defaultStrategy);
        showSuspendDialog = new ApiInfo("showSuspendDialog", "frontEndEnv", false, defaultPermission, defaultStrategy);
        setUserGroup = new ApiInfo("setUserGroup", "frontEndEnv", false, defaultPermission, defaultStrategy);
        getRankData = new ApiInfo("getRankData", "frontEndEnv", false, defaultPermission, defaultStrategy);
        setRankData = new ApiInfo("setRankData", "frontEndEnv", false, defaultPermission, defaultStrategy);
        operateScreenRecorder = new ApiInfo("operateScreenRecorder", "frontEndEnv", false, defaultPermission, defaultStrategy);
        startGameRecord = new ApiInfo("startGameRecord", "frontEndEnv", false, defaultPermission, defaultStrategy);
        stopGameRecord = new ApiInfo("stopGameRecord", "frontEndEnv", false, defaultPermission, defaultStrategy);
        // One of the three entries created with true; keep the flag as is when reordering or
        // copying entries.
        createInteractiveButton = new ApiInfo("createInteractiveButton", "frontEndEnv", true, defaultPermission, defaultStrategy);
        operateInteractiveButton = new ApiInfo("operateInteractiveButton", "frontEndEnv", false, defaultPermission, defaultStrategy);
        operateGameBanner = new ApiInfo("operateGameBanner", "frontEndEnv", true, defaultPermission, defaultStrategy);
        showKeyboard = new ApiInfo("showKeyboard", "frontEndEnv", false, defaultPermission, defaultStrategy);
        updateKeyboard = new ApiInfo("updateKeyboard", "frontEndEnv", false, defaultPermission, defaultStrategy);
    }
}
