/*
 * Holds one ApiInfoEntity descriptor per front-end JS API, each built once in the static
 * initializer when the class loads. Every entry passes its API name, the environment
 * "frontEndEnv", a boolean flag, an ApiCallScope and ApiAccessPolicy.DEFAULT. The flag is true
 * only for getHostInfoSync, getSystemInfoSync and getLaunchOptionsSync. Most entries use
 * ApiCallScope.DEFAULT, the rest build their own scope, and of those only dxppAd and openLocation
 * list Android permissions.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiAccessPolicy;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallScope;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public final class JsApiDefinitions {
    /**
     * Each of these 26 fields is final and must be assigned exactly once in the static block
     * below, which the compiler enforces. Adding an API therefore means declaring a field here and
     * constructing it there.
     */
    public static final ApiInfoEntity getLaunchOptionsSyncApi;
    public static final ApiInfoEntity getSystemInfoApi;
    public static final ApiInfoEntity getSystemInfoSyncApi;
    public static final ApiInfoEntity hideToastApi;
    public static final ApiInfoEntity showLoadingApi;
    public static final ApiInfoEntity hideLoadingApi;
    public static final ApiInfoEntity navigateToMiniProgramApi;
    public static final ApiInfoEntity openInnerSchemaApi;
    public static final ApiInfoEntity openSchemaApi;
    public static final ApiInfoEntity showActionSheetApi;
    public static final ApiInfoEntity showModalApi;
    public static final ApiInfoEntity showToastApi;
    public static final ApiInfoEntity getHostInfoSyncApi;
    public static final ApiInfoEntity chooseAddressApi;
    public static final ApiInfoEntity subscribeAppAdApi;
    public static final ApiInfoEntity unsubscribeAppAdApi;
    public static final ApiInfoEntity dxppAdApi;
    public static final ApiInfoEntity cancelDxppAdApi;
    public static final ApiInfoEntity openLocationApi;
    public static final ApiInfoEntity makePhoneCallApi;
    public static final ApiInfoEntity openAdLandPageLinksApi;
    public static final ApiInfoEntity sendLogV3Api;
    public static final ApiInfoEntity sendLogV1Api;
    public static final ApiInfoEntity sendAdLogApi;
    public static final ApiInfoEntity adTrackUrlsApi;
    public static final ApiInfoEntity getAdSiteBaseInfoApi;

    static {
        // chooseAddress and openLocation are the only entries whose custom scope has false as its
        // first argument. Their int arrays are passed to ApiCallScope as written.
        chooseAddressApi = new ApiInfoEntity("chooseAddress", "frontEndEnv", false,
                new ApiCallScope(false, new int[]{15}, null, null, null),
                ApiAccessPolicy.DEFAULT);
        getHostInfoSyncApi = new ApiInfoEntity("getHostInfoSync", "frontEndEnv", true,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        getSystemInfoSyncApi = new ApiInfoEntity("getSystemInfoSync", "frontEndEnv", true,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        // A separate entry from getSystemInfoSync with its flag false, so changing one descriptor
        // leaves the other as it is.
        getSystemInfoApi = new ApiInfoEntity("getSystemInfo", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        openSchemaApi = new ApiInfoEntity("openSchema", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        openInnerSchemaApi = new ApiInfoEntity("openInnerSchema", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        navigateToMiniProgramApi = new ApiInfoEntity("navigateToMiniProgram", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        showToastApi = new ApiInfoEntity("showToast", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        hideToastApi = new ApiInfoEntity("hideToast", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        showLoadingApi = new ApiInfoEntity("showLoading", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        hideLoadingApi = new ApiInfoEntity("hideLoading", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        showModalApi = new ApiInfoEntity("showModal", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        showActionSheetApi = new ApiInfoEntity("showActionSheet", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        getLaunchOptionsSyncApi = new ApiInfoEntity("getLaunchOptionsSync", "frontEndEnv", true,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);

        // subscribeAppAd, dxppAd, cancelDxppAd, unsubscribeAppAd, openAdLandPageLinks, adTrackUrls
        // and getAdSiteBaseInfo build a scope whose first argument is true. Every other argument
        // is null, apart from dxppAd's permission.
        subscribeAppAdApi = new ApiInfoEntity("subscribeAppAd", "frontEndEnv", false,
                new ApiCallScope(true, null, null, null, null),
                ApiAccessPolicy.DEFAULT);
        // The only entry with a permission but no int array: the storage-write permission goes in
        // as a one-element String array in the scope's third argument.
        dxppAdApi = new ApiInfoEntity("dxppAd", "frontEndEnv", false,
                new ApiCallScope(true, null, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        null, null),
                ApiAccessPolicy.DEFAULT);
        cancelDxppAdApi = new ApiInfoEntity("cancelDxppAd", "frontEndEnv", false,
                new ApiCallScope(true, null, null, null, null),
                ApiAccessPolicy.DEFAULT);
        unsubscribeAppAdApi = new ApiInfoEntity("unsubscribeAppAd", "frontEndEnv", false,
                new ApiCallScope(true, null, null, null, null),
                ApiAccessPolicy.DEFAULT);
        openAdLandPageLinksApi = new ApiInfoEntity("openAdLandPageLinks", "frontEndEnv", false,
                new ApiCallScope(true, null, null, null, null),
                ApiAccessPolicy.DEFAULT);
        // sendLogV3, sendLogV1 and sendAdLog keep ApiCallScope.DEFAULT, unlike adTrackUrls and
        // getAdSiteBaseInfo that follow.
        sendLogV3Api = new ApiInfoEntity("sendLogV3", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        sendLogV1Api = new ApiInfoEntity("sendLogV1", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        sendAdLogApi = new ApiInfoEntity("sendAdLog", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
        adTrackUrlsApi = new ApiInfoEntity("adTrackUrls", "frontEndEnv", false,
                new ApiCallScope(true, null, null, null, null),
                ApiAccessPolicy.DEFAULT);
        getAdSiteBaseInfoApi = new ApiInfoEntity("getAdSiteBaseInfo", "frontEndEnv", false,
                new ApiCallScope(true, null, null, null, null),
                ApiAccessPolicy.DEFAULT);
        // Gives both the coarse and fine location permissions in the scope's third argument,
        // alongside its int array in the second.
        openLocationApi = new ApiInfoEntity("openLocation", "frontEndEnv", false,
                new ApiCallScope(false, new int[]{12}, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, null, null),
                ApiAccessPolicy.DEFAULT);
        // Default scope with no permission listed, the same as the other DEFAULT entries.
        makePhoneCallApi = new ApiInfoEntity("makePhoneCall", "frontEndEnv", false,
                ApiCallScope.DEFAULT,
                ApiAccessPolicy.DEFAULT);
    }

}
