/*
 * Holds static ApiInfoEntity constants, one for each front-end API name, built when the class
 * loads. Every entry passes its own field name as the first argument and "frontEndEnv" as the
 * second, so the last three arguments are what set entries apart. The third argument is true for
 * each name ending in Sync, for each create...Task entry and for reportAnalytics, and false for
 * all others. Only the create...Task entries, operateSocketTask and scanCode use something other
 * than the default flag pair or ids-and-names result.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.FlagPair;
import com.bytedance.bdp.appbase.service.protocol.api.entity.IdsAndNamesResult;

/**
 * API descriptors of the front-end environment.
 */
public final class FrontEndApis2 {

    /**
     * The name ends in Sync, so the third argument is true; ids-and-names and flags use the
     * defaults.
     */
    public static final ApiInfoEntity getLaunchOptionsSync = new ApiInfoEntity(
            "getLaunchOptionsSync",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * showToast through showActionSheet share one shape: third argument false, with the default
     * ids-and-names result and flag pair.
     */
    public static final ApiInfoEntity showToast = new ApiInfoEntity(
            "showToast",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Counterpart of showToast; the two entries differ only in name.
     */
    public static final ApiInfoEntity hideToast = new ApiInfoEntity(
            "hideToast",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity showLoading = new ApiInfoEntity(
            "showLoading",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Counterpart of showLoading; identical apart from the name.
     */
    public static final ApiInfoEntity hideLoading = new ApiInfoEntity(
            "hideLoading",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity showModal = new ApiInfoEntity(
            "showModal",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity showActionSheet = new ApiInfoEntity(
            "showActionSheet",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * First of the create/operate pairs. The create entry sets the third argument to true and uses
     * FlagPair(true, false), while its operate partner keeps false and the default flags.
     */
    public static final ApiInfoEntity createRequestTask = new ApiInfoEntity(
            "createRequestTask",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
                new FlagPair(true, false));

    /**
     * Partner of createRequestTask, with false and FlagPair.DEFAULT.
     */
    public static final ApiInfoEntity operateRequestTask = new ApiInfoEntity(
            "operateRequestTask",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Inner variant; its arguments match createRequestTask exactly apart from the name.
     */
    public static final ApiInfoEntity createInnerRequestTask = new ApiInfoEntity(
            "createInnerRequestTask",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
                new FlagPair(true, false));

    public static final ApiInfoEntity operateInnerRequestTask = new ApiInfoEntity(
            "operateInnerRequestTask",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Same create shape: true and FlagPair(true, false).
     */
    public static final ApiInfoEntity createDownloadTask = new ApiInfoEntity(
            "createDownloadTask",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
                new FlagPair(true, false));

    /**
     * Operate partner with the plain default shape.
     */
    public static final ApiInfoEntity operateDownloadTask = new ApiInfoEntity(
            "operateDownloadTask",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Inner create variant, matching createDownloadTask apart from the name.
     */
    public static final ApiInfoEntity createInnerDownloadTask = new ApiInfoEntity(
            "createInnerDownloadTask",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
                new FlagPair(true, false));

    public static final ApiInfoEntity operateInnerDownloadTask = new ApiInfoEntity(
            "operateInnerDownloadTask",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Upload pair, built the same way as the request and download pairs.
     */
    public static final ApiInfoEntity createUploadTask = new ApiInfoEntity(
            "createUploadTask",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
                new FlagPair(true, false));

    public static final ApiInfoEntity operateUploadTask = new ApiInfoEntity(
            "operateUploadTask",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Inner upload create entry, the same arguments as createUploadTask.
     */
    public static final ApiInfoEntity createInnerUploadTask = new ApiInfoEntity(
            "createInnerUploadTask",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
                new FlagPair(true, false));

    public static final ApiInfoEntity operateInnerUploadTask = new ApiInfoEntity(
            "operateInnerUploadTask",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Same arguments as every other create...Task entry.
     */
    public static final ApiInfoEntity createSocketTask = new ApiInfoEntity(
            "createSocketTask",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
                new FlagPair(true, false));

    /**
     * The only operate entry with a non-default flag pair: FlagPair(false, true), the reverse of
     * what the create entries pass.
     */
    public static final ApiInfoEntity operateSocketTask = new ApiInfoEntity(
            "operateSocketTask",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
                new FlagPair(false, true));

    /**
     * callHostMethod, openSchema and openInnerSchema all pass false, with default ids-and-names
     * and flags.
     */
    public static final ApiInfoEntity callHostMethod = new ApiInfoEntity(
            "callHostMethod",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity openSchema = new ApiInfoEntity(
            "openSchema",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity openInnerSchema = new ApiInfoEntity(
            "openInnerSchema",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * getHostInfoSync and getAppInfoSync set the third argument to true, following the Sync-suffix
     * rule.
     */
    public static final ApiInfoEntity getHostInfoSync = new ApiInfoEntity(
            "getHostInfoSync",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity getAppInfoSync = new ApiInfoEntity(
            "getAppInfoSync",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * No Sync suffix, so the third argument stays false.
     */
    public static final ApiInfoEntity getGeneralInfo = new ApiInfoEntity(
            "getGeneralInfo",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * getSystemInfoSync and getSystemInfo differ only in name and in the third argument, true
     * against false.
     */
    public static final ApiInfoEntity getSystemInfoSync = new ApiInfoEntity(
            "getSystemInfoSync",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity getSystemInfo = new ApiInfoEntity(
            "getSystemInfo",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Default shape with false, like the other entries without a Sync suffix.
     */
    public static final ApiInfoEntity navigateToMiniProgram = new ApiInfoEntity(
            "navigateToMiniProgram",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * The only entry that has neither a Sync suffix nor a create...Task name yet passes true as
     * its third argument.
     */
    public static final ApiInfoEntity reportAnalytics = new ApiInfoEntity(
            "reportAnalytics",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * The only entry with a non-default IdsAndNamesResult: false, an int array holding 14, and
     * three nulls. All other entries use IdsAndNamesResult.DEFAULT.
     */
    public static final ApiInfoEntity scanCode = new ApiInfoEntity(
            "scanCode",
            "frontEndEnv",
            false,
                new IdsAndNamesResult(false, new int[]{14}, null, null, null),
            FlagPair.DEFAULT);

    /**
     * Default shape with false.
     */
    public static final ApiInfoEntity getNetworkType = new ApiInfoEntity(
            "getNetworkType",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Storage entries come in pairs: each plain name passes false and its Sync twin passes true.
     * Ids-and-names and flags stay default in all of them.
     */
    public static final ApiInfoEntity setStorage = new ApiInfoEntity(
            "setStorage",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity setStorageSync = new ApiInfoEntity(
            "setStorageSync",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity getStorage = new ApiInfoEntity(
            "getStorage",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Sync twin of getStorage, true where getStorage has false.
     */
    public static final ApiInfoEntity getStorageSync = new ApiInfoEntity(
            "getStorageSync",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity getStorageInfo = new ApiInfoEntity(
            "getStorageInfo",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Sync twin of getStorageInfo.
     */
    public static final ApiInfoEntity getStorageInfoSync = new ApiInfoEntity(
            "getStorageInfoSync",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity clearStorage = new ApiInfoEntity(
            "clearStorage",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Sync twin of clearStorage, with the third argument true.
     */
    public static final ApiInfoEntity clearStorageSync = new ApiInfoEntity(
            "clearStorageSync",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    public static final ApiInfoEntity removeStorage = new ApiInfoEntity(
            "removeStorage",
            "frontEndEnv",
            false,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);

    /**
     * Pairs with removeStorage and differs from it only in name and the true third argument.
     */
    public static final ApiInfoEntity removeStorageSync = new ApiInfoEntity(
            "removeStorageSync",
            "frontEndEnv",
            true,
            IdsAndNamesResult.DEFAULT,
            FlagPair.DEFAULT);


}
