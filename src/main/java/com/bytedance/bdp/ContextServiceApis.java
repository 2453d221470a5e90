/*
 * Holds a fixed set of API descriptors as public constants and fills them all in one static
 * initializer, so each is non-null once the class has loaded. Every entry gets the same call scope
 * and access policy, and the string argument is always "frontEndEnv". Only the API name and the
 * boolean flag differ from entry to entry. No entry depends on another, so their order of
 * construction does not matter. Callers read the fields directly, and nothing here changes them
 * afterwards.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallScope;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiAccessPolicy;

/**
 * Registry of ApiInfoEntity descriptors, one per API name, built once when the class is loaded.
 * Each entry passes its API name, the "frontEndEnv" string, a boolean flag, and the default call
 * scope and access policy.
 */
public final class ContextServiceApis {
    /**
     * The fields are declared in alphabetical order but assigned in a different order below. Each
     * is a blank static final field, so the compiler requires the static block to assign every one
     * exactly once. Adding a field without adding its assignment will not compile.
     */
    public static final ApiInfoEntity addAudioTrack;
    public static final ApiInfoEntity authenticateRealName;
    public static final ApiInfoEntity createInteractiveButton;
    public static final ApiInfoEntity createLoadSubPackageTask;
    public static final ApiInfoEntity getMoreGamesInfo;
    public static final ApiInfoEntity getRankData;
    public static final ApiInfoEntity getVolumeControlStream;
    public static final ApiInfoEntity operateGameBanner;
    public static final ApiInfoEntity operateInteractiveButton;
    public static final ApiInfoEntity operateScreenRecorder;
    public static final ApiInfoEntity setRankData;
    public static final ApiInfoEntity setUserGroup;
    public static final ApiInfoEntity setVolumeControlStream;
    public static final ApiInfoEntity showKeyboard;
    public static final ApiInfoEntity showMoreGamesModal;
    public static final ApiInfoEntity showSuspendDialog;
    public static final ApiInfoEntity startGameRecord;
    public static final ApiInfoEntity stopGameRecord;
    public static final ApiInfoEntity ucGetOrderStatus;
    public static final ApiInfoEntity ucPayComplete;
    public static final ApiInfoEntity ucPayFail;
    public static final ApiInfoEntity ucPaySuccess;
    public static final ApiInfoEntity updateKeyboard;

    static {
        // This first entry passes the two DEFAULT constants inline because the shared locals are
        // declared only on the next lines. Its scope and policy are the same values the later
        // entries get through those locals.
        ApiInfoEntity addAudioTrackApi = new ApiInfoEntity("addAudioTrack", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
        addAudioTrack = addAudioTrackApi;
        // These two locals are read once, so every later constructor call receives the same scope
        // and policy references. Changing either local changes all of the entries that follow it
        // in one place.
        ApiCallScope defaultPermission = ApiCallScope.DEFAULT;
        ApiAccessPolicy defaultStrategy = ApiAccessPolicy.DEFAULT;
        // Most entries pass false for the flag. Only three entries pass true: addAudioTrack,
        // createInteractiveButton and operateGameBanner. Check this list before copying a line to
        // add a new API.
        setVolumeControlStream = new ApiInfoEntity("setVolumeControlStream", "frontEndEnv", false, defaultPermission, defaultStrategy);
        getVolumeControlStream = new ApiInfoEntity("getVolumeControlStream", "frontEndEnv", false, defaultPermission, defaultStrategy);
        showMoreGamesModal = new ApiInfoEntity("showMoreGamesModal", "frontEndEnv", false, defaultPermission, defaultStrategy);
        getMoreGamesInfo = new ApiInfoEntity("getMoreGamesInfo", "frontEndEnv", false, defaultPermission, defaultStrategy);
        createLoadSubPackageTask = new ApiInfoEntity("createLoadSubPackageTask", "frontEndEnv", false, defaultPermission, defaultStrategy);
        ucGetOrderStatus = new ApiInfoEntity("ucGetOrderStatus", "frontEndEnv", false, defaultPermission, defaultStrategy);
        ucPaySuccess = new ApiInfoEntity("ucPaySuccess", "frontEndEnv", false, defaultPermission, defaultStrategy);
        ucPayFail = new ApiInfoEntity("ucPayFail", "frontEndEnv", false, defaultPermission, defaultStrategy);
        ucPayComplete = new ApiInfoEntity("ucPayComplete", "frontEndEnv", false, defaultPermission, defaultStrategy);
        authenticateRealName = new ApiInfoEntity("authenticateRealName", "frontEndEnv", false, defaultPermission, defaultStrategy);
        showSuspendDialog = new ApiInfoEntity("showSuspendDialog", "frontEndEnv", false, defaultPermission, defaultStrategy);
        setUserGroup = new ApiInfoEntity("setUserGroup", "frontEndEnv", false, defaultPermission, defaultStrategy);
        getRankData = new ApiInfoEntity("getRankData", "frontEndEnv", false, defaultPermission, defaultStrategy);
        setRankData = new ApiInfoEntity("setRankData", "frontEndEnv", false, defaultPermission, defaultStrategy);
        operateScreenRecorder = new ApiInfoEntity("operateScreenRecorder", "frontEndEnv", false, defaultPermission, defaultStrategy);
        startGameRecord = new ApiInfoEntity("startGameRecord", "frontEndEnv", false, defaultPermission, defaultStrategy);
        stopGameRecord = new ApiInfoEntity("stopGameRecord", "frontEndEnv", false, defaultPermission, defaultStrategy);
        // This is one of the three entries built with the flag set to true.
        createInteractiveButton = new ApiInfoEntity("createInteractiveButton", "frontEndEnv", true, defaultPermission, defaultStrategy);
        operateInteractiveButton = new ApiInfoEntity("operateInteractiveButton", "frontEndEnv", false, defaultPermission, defaultStrategy);
        // This is the last of the three entries built with the flag set to true.
        operateGameBanner = new ApiInfoEntity("operateGameBanner", "frontEndEnv", true, defaultPermission, defaultStrategy);
        showKeyboard = new ApiInfoEntity("showKeyboard", "frontEndEnv", false, defaultPermission, defaultStrategy);
        updateKeyboard = new ApiInfoEntity("updateKeyboard", "frontEndEnv", false, defaultPermission, defaultStrategy);
    }
}
