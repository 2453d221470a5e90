/*
 * Builds a fixed catalogue of ApiInfoEntity descriptors for one environment string, with one
 * public static final field per exposed call name. Each descriptor pairs the call name with a
 * boolean flag, an ApiCallScope and an ApiAccessPolicy. Most entries reuse the shared DEFAULT
 * scope and policy objects, and only entries that differ build their own. No field refers to
 * another field of this class, so there is no call order to respect. Touching any field
 * initializes the class, which runs every constructor below once, in source order, and nothing
 * here changes afterwards.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiAccessPolicy;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallScope;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * Descriptors of the APIs exposed to the "frontEndEnv" environment, with their sync flag,
 * permission requirements and access policy.
 */
public final class FrontEndApis {

    /**
     * Every constructor call in the class takes its arguments in one order: call name string,
     * environment string, boolean flag, ApiCallScope, ApiAccessPolicy. This entry builds a fresh
     * ApiCallScope whose leading boolean is true and whose four array slots are all null. The same
     * shape is rebuilt separately for several later entries, such as dealUserRelation,
     * getGeneralInfo, checkShortcut and getUseDuration, instead of being shared. Each of those
     * fields therefore owns its own scope object.
     */
    public static final ApiInfoEntity onBeforeCloseReturnSyncApi = new ApiInfoEntity("onBeforeCloseReturnSync", "frontEndEnv", true, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    /**
     * Entries with nothing special share the ApiCallScope.DEFAULT and ApiAccessPolicy.DEFAULT
     * references. Every field written this way points at the same two objects, so whatever those
     * defaults hold applies to all such entries at once.
     */
    public static final ApiInfoEntity exitMiniProgramApi = new ApiInfoEntity("exitMiniProgram", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * getHostLaunchQuery and the next line form a pair: the bare name carries false in the flag
     * slot and the name ending in Sync carries true. Every name in this class that ends in Sync is
     * flagged true, but the reverse does not hold. Entries such as operateBannerAd, measureText
     * and the create...Task descriptors are true without that suffix.
     */
    public static final ApiInfoEntity getHostLaunchQueryApi = new ApiInfoEntity("getHostLaunchQuery", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getHostLaunchQuerySyncApi = new ApiInfoEntity("getHostLaunchQuerySync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity requestSubscribeMessageApi = new ApiInfoEntity("requestSubscribeMessage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * Unlike its two siblings on the next lines, this entry builds its own scope. The leading
     * boolean is true, slots two to four are null, and the fifth slot holds the single Android
     * permission name WRITE_EXTERNAL_STORAGE. launchApp further down has the same fifth-slot
     * permission but a false leading boolean, so the two scopes are not interchangeable.
     */
    public static final ApiInfoEntity createDxppTaskApi = new ApiInfoEntity("createDxppTask", "frontEndEnv", false, new ApiCallScope(true, null, null, null, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity operateDxppTaskApi = new ApiInfoEntity("operateDxppTask", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * Status lookup for the task entries above; flagged true and built on both defaults, while
     * createDxppTask and operateDxppTask are false.
     */
    public static final ApiInfoEntity getDxppTaskStatusSyncApi = new ApiInfoEntity("getDxppTaskStatusSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity authorizeApi = new ApiInfoEntity("authorize", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getExtConfigApi = new ApiInfoEntity("getExtConfig", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * Sync twin of getExtConfig on the previous line: the only difference between the two
     * descriptors is the flag, true here and false there.
     */
    public static final ApiInfoEntity getExtConfigSyncApi = new ApiInfoEntity("getExtConfigSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity createBannerAdApi = new ApiInfoEntity("createBannerAd", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity updateBannerAdApi = new ApiInfoEntity("updateBannerAd", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * operateBannerAd is flagged true while createBannerAd and updateBannerAd just above are
     * false. The flag therefore cannot be inferred from a name's prefix or suffix. The same holds
     * for operateInterstitialAd, while operateVideoAd is false. Code that needs this flag has to
     * read it from the descriptor instead of matching on the name string.
     */
    public static final ApiInfoEntity operateBannerAdApi = new ApiInfoEntity("operateBannerAd", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity createVideoAdApi = new ApiInfoEntity("createVideoAd", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity operateVideoAdApi = new ApiInfoEntity("operateVideoAd", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity operateInterstitialAdApi = new ApiInfoEntity("operateInterstitialAd", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity showECommerceAdApi = new ApiInfoEntity("showECommerceAd", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * These three lines and getPerformanceTimingSync below carry the Sync suffix but have no
     * bare-named twin in this class. Each is flagged true and uses both defaults.
     * getTimingSettings is a different name, not a twin of getPerformanceTimingSync.
     */
    public static final ApiInfoEntity getRenderEnvSyncApi = new ApiInfoEntity("getRenderEnvSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getAppInfoSyncApi = new ApiInfoEntity("getAppInfoSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getAppbrandSettingsSyncApi = new ApiInfoEntity("getAppbrandSettingsSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * getTimingSettings and getUserStateDirectly are plain entries: flag false, shared default
     * scope and policy.
     */
    public static final ApiInfoEntity getTimingSettingsApi = new ApiInfoEntity("getTimingSettings", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getUserStateDirectlyApi = new ApiInfoEntity("getUserStateDirectly", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getPerformanceTimingSyncApi = new ApiInfoEntity("getPerformanceTimingSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * From here through writeFileSync the entries come strictly in pairs, the bare name flagged
     * false and the Sync twin flagged true, all using both defaults. None of these file entries
     * lists a permission. By contrast, saveImageToPhotosAlbum and openDocument further down put
     * storage permission names into their scopes.
     */
    public static final ApiInfoEntity accessApi = new ApiInfoEntity("access", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity accessSyncApi = new ApiInfoEntity("accessSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity copyFileApi = new ApiInfoEntity("copyFile", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity copyFileSyncApi = new ApiInfoEntity("copyFileSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity mkdirApi = new ApiInfoEntity("mkdir", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity mkdirSyncApi = new ApiInfoEntity("mkdirSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity readdirApi = new ApiInfoEntity("readdir", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity readdirSyncApi = new ApiInfoEntity("readdirSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity renameApi = new ApiInfoEntity("rename", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity renameSyncApi = new ApiInfoEntity("renameSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity rmdirApi = new ApiInfoEntity("rmdir", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity rmdirSyncApi = new ApiInfoEntity("rmdirSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity saveFileApi = new ApiInfoEntity("saveFile", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity saveFileSyncApi = new ApiInfoEntity("saveFileSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity statApi = new ApiInfoEntity("stat", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity statSyncApi = new ApiInfoEntity("statSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity unlinkApi = new ApiInfoEntity("unlink", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity unlinkSyncApi = new ApiInfoEntity("unlinkSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity readFileApi = new ApiInfoEntity("readFile", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity readFileSyncApi = new ApiInfoEntity("readFileSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity writeFileApi = new ApiInfoEntity("writeFile", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity writeFileSyncApi = new ApiInfoEntity("writeFileSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * unzip has no Sync twin. protocolPathToAbsPath on the next line is flagged true although its
     * name lacks the Sync suffix.
     */
    public static final ApiInfoEntity unzipApi = new ApiInfoEntity("unzip", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity protocolPathToAbsPathApi = new ApiInfoEntity("protocolPathToAbsPath", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * The share menu entries on this line and the next two need no permissions and use both
     * defaults. shareAppMessageDirectly below is the exception in this group.
     */
    public static final ApiInfoEntity showShareMenuApi = new ApiInfoEntity("showShareMenu", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity hideShareMenuApi = new ApiInfoEntity("hideShareMenu", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getShareInfoApi = new ApiInfoEntity("getShareInfo", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * Leading boolean false, both integer-array slots null, third slot null, and two permission
     * names in the fifth slot: WRITE_EXTERNAL_STORAGE first, then READ_EXTERNAL_STORAGE. The
     * third-slot lists of chooseImage and the photo-album entries hold the same two names in the
     * opposite order. An element-by-element array comparison would therefore treat these lists as
     * different.
     */
    public static final ApiInfoEntity shareAppMessageDirectlyApi = new ApiInfoEntity("shareAppMessageDirectly", "frontEndEnv", false, new ApiCallScope(false, null, null, null, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity shareVideoApi = new ApiInfoEntity("shareVideo", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * createFollowButton is flagged true while operateFollowButton, checkFollowState and the other
     * follow entries around it are false, so this group does not share one flag value.
     */
    public static final ApiInfoEntity createFollowButtonApi = new ApiInfoEntity("createFollowButton", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity operateFollowButtonApi = new ApiInfoEntity("operateFollowButton", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity checkFollowStateApi = new ApiInfoEntity("checkFollowState", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity followOfficialAccountApi = new ApiInfoEntity("followOfficialAccount", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity openUserProfileApi = new ApiInfoEntity("openUserProfile", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * dealUserRelation uses the leading-true, all-null scope shape, while openUserProfile above
     * and openCustomerService below keep the shared default.
     */
    public static final ApiInfoEntity dealUserRelationApi = new ApiInfoEntity("dealUserRelation", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity openCustomerServiceApi = new ApiInfoEntity("openCustomerService", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * This scope fills four of the five slots. The leading boolean is false and the second slot is
     * null. The third slot holds READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE, the fourth
     * holds the integer array {17, 14}, and the fifth holds CAMERA. chooseVideo below is written
     * with an identical literal, but its arrays are separate objects. Editing one entry leaves the
     * other unchanged, so matching values must be kept in step by hand.
     */
    public static final ApiInfoEntity chooseImageApi = new ApiInfoEntity("chooseImage", "frontEndEnv", false, new ApiCallScope(false, null, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{17, 14}, new String[]{"android.permission.CAMERA"}), ApiAccessPolicy.DEFAULT);
    /**
     * Here the integer array {17} sits in the second slot, the two storage permission names sit in
     * the third, and the fourth and fifth slots are null. The same value 17 appears in the fourth
     * slot of chooseImage, so the two entries place it differently. saveVideoToPhotosAlbum repeats
     * this exact scope shape.
     */
    public static final ApiInfoEntity saveImageToPhotosAlbumApi = new ApiInfoEntity("saveImageToPhotosAlbum", "frontEndEnv", false, new ApiCallScope(false, new int[]{17}, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity previewImageApi = new ApiInfoEntity("previewImage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity compressImageApi = new ApiInfoEntity("compressImage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getImageInfoApi = new ApiInfoEntity("getImageInfo", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * base64ToTempFilePath and its Sync twin form another false/true pair with default scope and
     * policy.
     */
    public static final ApiInfoEntity base64ToTempFilePathApi = new ApiInfoEntity("base64ToTempFilePath", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity base64ToTempFilePathSyncApi = new ApiInfoEntity("base64ToTempFilePathSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * operateRecorder is the only entry naming RECORD_AUDIO. Its scope puts {13} in the second
     * slot and that permission in the third. The audio playback entries that follow need nothing
     * beyond the defaults.
     */
    public static final ApiInfoEntity operateRecorderApi = new ApiInfoEntity("operateRecorder", "frontEndEnv", false, new ApiCallScope(false, new int[]{13}, new String[]{"android.permission.RECORD_AUDIO"}, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity createAudioInstanceApi = new ApiInfoEntity("createAudioInstance", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity operateAudioApi = new ApiInfoEntity("operateAudio", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity destroyAudioInstanceApi = new ApiInfoEntity("destroyAudioInstance", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setAudioStateApi = new ApiInfoEntity("setAudioState", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getAudioStateApi = new ApiInfoEntity("getAudioState", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * getAudioStateSync pairs with getAudioState above and differs from it only by the true flag.
     * setAudioState has no Sync twin.
     */
    public static final ApiInfoEntity getAudioStateSyncApi = new ApiInfoEntity("getAudioStateSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * getBackgroundAudioContext keeps ApiAccessPolicy.DEFAULT, while the three background-audio
     * entries after it switch policy.
     */
    public static final ApiInfoEntity getBackgroundAudioContextApi = new ApiInfoEntity("getBackgroundAudioContext", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * operateBgAudio and the next two entries build ApiAccessPolicy(false, true) instead of the
     * default. The same two-argument value is used only for these three, operateSocketTask,
     * systemLog and reportTimelinePoints. Each line constructs its own policy object rather than
     * sharing one.
     */
    public static final ApiInfoEntity operateBgAudioApi = new ApiInfoEntity("operateBgAudio", "frontEndEnv", false, ApiCallScope.DEFAULT, new ApiAccessPolicy(false, true));
    public static final ApiInfoEntity setBgAudioStateApi = new ApiInfoEntity("setBgAudioState", "frontEndEnv", false, ApiCallScope.DEFAULT, new ApiAccessPolicy(false, true));
    public static final ApiInfoEntity getBgAudioStateApi = new ApiInfoEntity("getBgAudioState", "frontEndEnv", false, ApiCallScope.DEFAULT, new ApiAccessPolicy(false, true));
    public static final ApiInfoEntity chooseVideoApi = new ApiInfoEntity("chooseVideo", "frontEndEnv", false, new ApiCallScope(false, null, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{17, 14}, new String[]{"android.permission.CAMERA"}), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity saveVideoToPhotosAlbumApi = new ApiInfoEntity("saveVideoToPhotosAlbum", "frontEndEnv", false, new ApiCallScope(false, new int[]{17}, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, null, null), ApiAccessPolicy.DEFAULT);
    /**
     * openDocument puts the two storage permission names in the third slot, with both
     * integer-array slots and the fifth slot null.
     */
    public static final ApiInfoEntity openDocumentApi = new ApiInfoEntity("openDocument", "frontEndEnv", false, new ApiCallScope(false, null, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, null, null), ApiAccessPolicy.DEFAULT);
    /**
     * callHostMethodSync is declared before its bare twin, unlike the other pairs. Because no
     * field depends on another, this ordering only changes when each constructor runs during class
     * initialization.
     */
    public static final ApiInfoEntity callHostMethodSyncApi = new ApiInfoEntity("callHostMethodSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity callHostMethodApi = new ApiInfoEntity("callHostMethod", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * The listener entries on this line and the next spell out ApiCallScope(false, null, null,
     * null, null) instead of using ApiCallScope.DEFAULT. Each therefore holds its own scope
     * object. Swapping in DEFAULT is only equivalent if DEFAULT carries the same five values.
     */
    public static final ApiInfoEntity addHostEventListenerApi = new ApiInfoEntity("addHostEventListener", "frontEndEnv", false, new ApiCallScope(false, null, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity removeHostEventListenerApi = new ApiInfoEntity("removeHostEventListener", "frontEndEnv", false, new ApiCallScope(false, null, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity applyUpdateApi = new ApiInfoEntity("applyUpdate", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * getGeneralInfo uses the leading-true, all-null scope, as do preloadMiniProgram and the two
     * shortcut entries a few lines below.
     */
    public static final ApiInfoEntity getGeneralInfoApi = new ApiInfoEntity("getGeneralInfo", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity sentryReportApi = new ApiInfoEntity("sentryReport", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity openModalWebviewApi = new ApiInfoEntity("openModalWebview", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity closeModalWebviewApi = new ApiInfoEntity("closeModalWebview", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity operateModalWebviewStateApi = new ApiInfoEntity("operateModalWebviewState", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getRecentAppListApi = new ApiInfoEntity("getRecentAppList", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity removeFromRecentAppListApi = new ApiInfoEntity("removeFromRecentAppList", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity preloadMiniProgramApi = new ApiInfoEntity("preloadMiniProgram", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity showErrorPageApi = new ApiInfoEntity("showErrorPage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * checkShortcut and addShortcut share the same scope shape but as two separate instances.
     */
    public static final ApiInfoEntity checkShortcutApi = new ApiInfoEntity("checkShortcut", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity addShortcutApi = new ApiInfoEntity("addShortcut", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    /**
     * Each create...Task entry on the odd lines from here through createSocketTask is flagged true
     * and builds ApiAccessPolicy(true, false). Its operate...Task partner on the following line is
     * flagged false and keeps ApiAccessPolicy.DEFAULT. operateSocketTask is the exception and
     * takes ApiAccessPolicy(false, true).
     */
    public static final ApiInfoEntity createRequestTaskApi = new ApiInfoEntity("createRequestTask", "frontEndEnv", true, ApiCallScope.DEFAULT, new ApiAccessPolicy(true, false));
    public static final ApiInfoEntity operateRequestTaskApi = new ApiInfoEntity("operateRequestTask", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity createInnerRequestTaskApi = new ApiInfoEntity("createInnerRequestTask", "frontEndEnv", true, ApiCallScope.DEFAULT, new ApiAccessPolicy(true, false));
    public static final ApiInfoEntity operateInnerRequestTaskApi = new ApiInfoEntity("operateInnerRequestTask", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity createDownloadTaskApi = new ApiInfoEntity("createDownloadTask", "frontEndEnv", true, ApiCallScope.DEFAULT, new ApiAccessPolicy(true, false));
    public static final ApiInfoEntity operateDownloadTaskApi = new ApiInfoEntity("operateDownloadTask", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity createInnerDownloadTaskApi = new ApiInfoEntity("createInnerDownloadTask", "frontEndEnv", true, ApiCallScope.DEFAULT, new ApiAccessPolicy(true, false));
    public static final ApiInfoEntity operateInnerDownloadTaskApi = new ApiInfoEntity("operateInnerDownloadTask", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity createUploadTaskApi = new ApiInfoEntity("createUploadTask", "frontEndEnv", true, ApiCallScope.DEFAULT, new ApiAccessPolicy(true, false));
    public static final ApiInfoEntity operateUploadTaskApi = new ApiInfoEntity("operateUploadTask", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity createInnerUploadTaskApi = new ApiInfoEntity("createInnerUploadTask", "frontEndEnv", true, ApiCallScope.DEFAULT, new ApiAccessPolicy(true, false));
    public static final ApiInfoEntity operateInnerUploadTaskApi = new ApiInfoEntity("operateInnerUploadTask", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity createSocketTaskApi = new ApiInfoEntity("createSocketTask", "frontEndEnv", true, ApiCallScope.DEFAULT, new ApiAccessPolicy(true, false));
    /**
     * operateSocketTask is the only operate...Task partner with a non-default policy, and its
     * argument order is the reverse of its creator's: false, true here against true, false on the
     * previous line.
     */
    public static final ApiInfoEntity operateSocketTaskApi = new ApiInfoEntity("operateSocketTask", "frontEndEnv", false, ApiCallScope.DEFAULT, new ApiAccessPolicy(false, true));
    /**
     * The registered name carries a leading underscore that the field name drops, so string
     * lookups must use "_webviewGetPhoneNumber". The scope sets only the fourth slot, to {11}, and
     * the leading boolean is false.
     */
    public static final ApiInfoEntity webviewGetPhoneNumberApi = new ApiInfoEntity("_webviewGetPhoneNumber", "frontEndEnv", false, new ApiCallScope(false, null, null, new int[]{11}, null), ApiAccessPolicy.DEFAULT);
    /**
     * This is identical to the previous entry except that the leading boolean is true. The name
     * string again starts with an underscore.
     */
    public static final ApiInfoEntity serviceGetPhoneNumberApi = new ApiInfoEntity("_serviceGetPhoneNumber", "frontEndEnv", false, new ApiCallScope(true, null, null, new int[]{11}, null), ApiAccessPolicy.DEFAULT);
    /**
     * The local phone number entries here and on the next line use plain defaults, with no
     * fourth-slot array, unlike the underscore-prefixed entries just above.
     */
    public static final ApiInfoEntity getLocalPhoneNumberApi = new ApiInfoEntity("getLocalPhoneNumber", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getLocalPhoneNumberTokenApi = new ApiInfoEntity("getLocalPhoneNumberToken", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * The relation-based and user cloud storage entries on this line and the next three need
     * nothing beyond the defaults. getCloudStorageByLocation further down adds location
     * permissions.
     */
    public static final ApiInfoEntity getCloudStorageByRelationApi = new ApiInfoEntity("getCloudStorageByRelation", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getUserCloudStorageApi = new ApiInfoEntity("getUserCloudStorage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setUserCloudStorageApi = new ApiInfoEntity("setUserCloudStorage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity removeUserCloudStorageApi = new ApiInfoEntity("removeUserCloudStorage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * The saved-file entries from here to removeSavedFile have no Sync twins and use both
     * defaults.
     */
    public static final ApiInfoEntity getFileInfoApi = new ApiInfoEntity("getFileInfo", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getSavedFileListApi = new ApiInfoEntity("getSavedFileList", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getSavedFileInfoApi = new ApiInfoEntity("getSavedFileInfo", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity removeSavedFileApi = new ApiInfoEntity("removeSavedFile", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity hostLoginApi = new ApiInfoEntity("hostLogin", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * The page navigation entries through navigateBackMiniProgram are all flagged false with
     * default scope and policy.
     */
    public static final ApiInfoEntity navigateToApi = new ApiInfoEntity("navigateTo", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity navigateBackApi = new ApiInfoEntity("navigateBack", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity redirectToApi = new ApiInfoEntity("redirectTo", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity reLaunchApi = new ApiInfoEntity("reLaunch", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity switchTabApi = new ApiInfoEntity("switchTab", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity navigateBackMiniProgramApi = new ApiInfoEntity("navigateBackMiniProgram", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * checkAppInstall and launchAppDirectly use the leading-true, all-null scope. canLaunchAppSync
     * after them is flagged true but keeps the default scope.
     */
    public static final ApiInfoEntity checkAppInstallApi = new ApiInfoEntity("checkAppInstall", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity launchAppDirectlyApi = new ApiInfoEntity("launchAppDirectly", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity canLaunchAppSyncApi = new ApiInfoEntity("canLaunchAppSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * launchApp builds a scope with a false leading boolean and only WRITE_EXTERNAL_STORAGE in the
     * fifth slot, matching createDxppTask except for that boolean.
     */
    public static final ApiInfoEntity launchAppApi = new ApiInfoEntity("launchApp", "frontEndEnv", false, new ApiCallScope(false, null, null, null, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}), ApiAccessPolicy.DEFAULT);
    /**
     * The key-value storage entries through clearStorageSync come in five false/true pairs, all on
     * both defaults.
     */
    public static final ApiInfoEntity getStorageApi = new ApiInfoEntity("getStorage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getStorageSyncApi = new ApiInfoEntity("getStorageSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getStorageInfoApi = new ApiInfoEntity("getStorageInfo", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getStorageInfoSyncApi = new ApiInfoEntity("getStorageInfoSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity removeStorageApi = new ApiInfoEntity("removeStorage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity removeStorageSyncApi = new ApiInfoEntity("removeStorageSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setStorageApi = new ApiInfoEntity("setStorage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setStorageSyncApi = new ApiInfoEntity("setStorageSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity clearStorageApi = new ApiInfoEntity("clearStorage", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity clearStorageSyncApi = new ApiInfoEntity("clearStorageSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * operateInternalStorageSync is flagged true and has no bare-named twin.
     */
    public static final ApiInfoEntity operateInternalStorageSyncApi = new ApiInfoEntity("operateInternalStorageSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setNavigationBarTitleApi = new ApiInfoEntity("setNavigationBarTitle", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * setMenuButtonVisibility and showMorePanel take the leading-true, all-null scope, while the
     * surrounding navigation-bar entries keep the shared default.
     */
    public static final ApiInfoEntity setMenuButtonVisibilityApi = new ApiInfoEntity("setMenuButtonVisibility", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity showMorePanelApi = new ApiInfoEntity("showMorePanel", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setNavigationBarColorApi = new ApiInfoEntity("setNavigationBarColor", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity showNavigationBarLoadingApi = new ApiInfoEntity("showNavigationBarLoading", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity hideNavigationBarLoadingApi = new ApiInfoEntity("hideNavigationBarLoading", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity hideHomeButtonApi = new ApiInfoEntity("hideHomeButton", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * getMenuButtonBoundingClientRect is flagged true without a Sync suffix, while its
     * navigation-bar neighbours are false.
     */
    public static final ApiInfoEntity getMenuButtonBoundingClientRectApi = new ApiInfoEntity("getMenuButtonBoundingClientRect", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity startPullDownRefreshApi = new ApiInfoEntity("startPullDownRefresh", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity stopPullDownRefreshApi = new ApiInfoEntity("stopPullDownRefresh", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setKeyboardValueApi = new ApiInfoEntity("setKeyboardValue", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity hideKeyboardApi = new ApiInfoEntity("hideKeyboard", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * The tab bar entries through hideTabBarRedDot are show/hide or set/remove counterparts. All
     * are flagged false and use both defaults.
     */
    public static final ApiInfoEntity showTabBarApi = new ApiInfoEntity("showTabBar", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity hideTabBarApi = new ApiInfoEntity("hideTabBar", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setTabBarStyleApi = new ApiInfoEntity("setTabBarStyle", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setTabBarItemApi = new ApiInfoEntity("setTabBarItem", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setTabBarBadgeApi = new ApiInfoEntity("setTabBarBadge", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity removeTabBarBadgeApi = new ApiInfoEntity("removeTabBarBadge", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity showTabBarRedDotApi = new ApiInfoEntity("showTabBarRedDot", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity hideTabBarRedDotApi = new ApiInfoEntity("hideTabBarRedDot", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * measureText is flagged true without a Sync suffix.
     */
    public static final ApiInfoEntity measureTextApi = new ApiInfoEntity("measureText", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity showInteractionBarApi = new ApiInfoEntity("showInteractionBar", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity hideInteractionBarApi = new ApiInfoEntity("hideInteractionBar", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getSettingApi = new ApiInfoEntity("getSetting", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity openSettingApi = new ApiInfoEntity("openSetting", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * scanCode sets only the second slot, to {14}, with no permission names in either string slot.
     * This differs from chooseImage, which carries 14 in its fourth slot together with CAMERA in
     * its fifth.
     */
    public static final ApiInfoEntity scanCodeApi = new ApiInfoEntity("scanCode", "frontEndEnv", false, new ApiCallScope(false, new int[]{14}, null, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setScreenBrightnessApi = new ApiInfoEntity("setScreenBrightness", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * getScreenBrightness is flagged true while setScreenBrightness above it is false.
     */
    public static final ApiInfoEntity getScreenBrightnessApi = new ApiInfoEntity("getScreenBrightness", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setKeepScreenOnApi = new ApiInfoEntity("setKeepScreenOn", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * In the battery pair the Sync name comes first. It is flagged true and getBatteryInfo is
     * false.
     */
    public static final ApiInfoEntity getBatteryInfoSyncApi = new ApiInfoEntity("getBatteryInfoSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getBatteryInfoApi = new ApiInfoEntity("getBatteryInfo", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity vibrateLongApi = new ApiInfoEntity("vibrateLong", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity vibrateShortApi = new ApiInfoEntity("vibrateShort", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getNetworkTypeApi = new ApiInfoEntity("getNetworkType", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * joinChatGroup uses the leading-true, all-null scope.
     */
    public static final ApiInfoEntity joinChatGroupApi = new ApiInfoEntity("joinChatGroup", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    /**
     * The two reporting entries here are flagged true without a Sync suffix.
     * setAnalyticsConfigSync completes this run of true flags.
     */
    public static final ApiInfoEntity reportAppLogApi = new ApiInfoEntity("reportAppLog", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity reportAnalyticsApi = new ApiInfoEntity("reportAnalytics", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity setAnalyticsConfigSyncApi = new ApiInfoEntity("setAnalyticsConfigSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * systemLog and reportTimelinePoints build ApiAccessPolicy(false, true), the same policy as
     * the background-audio entries. reportJsRuntimeError right after keeps the default.
     */
    public static final ApiInfoEntity systemLogApi = new ApiInfoEntity("systemLog", "frontEndEnv", false, ApiCallScope.DEFAULT, new ApiAccessPolicy(false, true));
    public static final ApiInfoEntity reportTimelinePointsApi = new ApiInfoEntity("reportTimelinePoints", "frontEndEnv", false, ApiCallScope.DEFAULT, new ApiAccessPolicy(false, true));
    public static final ApiInfoEntity reportJsRuntimeErrorApi = new ApiInfoEntity("reportJsRuntimeError", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity checkFollowAwemeStateApi = new ApiInfoEntity("checkFollowAwemeState", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity openAwemeUserProfileApi = new ApiInfoEntity("openAwemeUserProfile", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity navigateToVideoViewApi = new ApiInfoEntity("navigateToVideoView", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity showEncourageCardApi = new ApiInfoEntity("showEncourageCard", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity showDouyinOpenAuthApi = new ApiInfoEntity("showDouyinOpenAuth", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * The three payment entries here need no permissions in their scopes and use both defaults.
     */
    public static final ApiInfoEntity requestPaymentApi = new ApiInfoEntity("requestPayment", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity requestWXPaymentApi = new ApiInfoEntity("requestWXPayment", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity requestWXH5PaymentApi = new ApiInfoEntity("requestWXH5Payment", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * getLocation and chooseLocation share one shape: {12} in the second slot and both
     * ACCESS_COARSE_LOCATION and ACCESS_FINE_LOCATION in the third. getCloudStorageByLocation
     * repeats this shape.
     */
    public static final ApiInfoEntity getLocationApi = new ApiInfoEntity("getLocation", "frontEndEnv", false, new ApiCallScope(false, new int[]{12}, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity chooseLocationApi = new ApiInfoEntity("chooseLocation", "frontEndEnv", false, new ApiCallScope(false, new int[]{12}, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, null, null), ApiAccessPolicy.DEFAULT);
    /**
     * This entry uses the leading-true, all-null scope, unlike the sensor entries that follow.
     */
    public static final ApiInfoEntity sendUmengEventV1Api = new ApiInfoEntity("sendUmengEventV1", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
    /**
     * The accelerometer and compass entries on this line and the next four use plain defaults.
     */
    public static final ApiInfoEntity startAccelerometerApi = new ApiInfoEntity("startAccelerometer", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity stopAccelerometerApi = new ApiInfoEntity("stopAccelerometer", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity enableAccelerometerApi = new ApiInfoEntity("enableAccelerometer", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity startCompassApi = new ApiInfoEntity("startCompass", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity stopCompassApi = new ApiInfoEntity("stopCompass", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * onUserCaptureScreen lists only READ_EXTERNAL_STORAGE in the third slot and has no integer
     * arrays. Its counterpart offUserCaptureScreen keeps the default scope, so the two halves of
     * this on/off pair carry different scopes.
     */
    public static final ApiInfoEntity onUserCaptureScreenApi = new ApiInfoEntity("onUserCaptureScreen", "frontEndEnv", false, new ApiCallScope(false, null, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity offUserCaptureScreenApi = new ApiInfoEntity("offUserCaptureScreen", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * The clipboard entries on this line and the next are plain defaults.
     */
    public static final ApiInfoEntity setClipboardDataApi = new ApiInfoEntity("setClipboardData", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getClipboardDataApi = new ApiInfoEntity("getClipboardData", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * The two Wi-Fi lookups put {12} in the second slot, as the location entries do, but list only
     * ACCESS_FINE_LOCATION in the third. The onGetWifiList and offGetWifiList entries after them
     * keep the default scope.
     */
    public static final ApiInfoEntity getConnectedWifiApi = new ApiInfoEntity("getConnectedWifi", "frontEndEnv", false, new ApiCallScope(false, new int[]{12}, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity getWifiListApi = new ApiInfoEntity("getWifiList", "frontEndEnv", false, new ApiCallScope(false, new int[]{12}, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, null, null), ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity onGetWifiListApi = new ApiInfoEntity("onGetWifiList", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity offGetWifiListApi = new ApiInfoEntity("offGetWifiList", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * getCloudStorageByLocation repeats the getLocation scope exactly, which sets it apart from
     * the other cloud storage entries above.
     */
    public static final ApiInfoEntity getCloudStorageByLocationApi = new ApiInfoEntity("getCloudStorageByLocation", "frontEndEnv", false, new ApiCallScope(false, new int[]{12}, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, null, null), ApiAccessPolicy.DEFAULT);
    /**
     * createCanvasEnvSync is flagged true and has no bare-named twin.
     */
    public static final ApiInfoEntity createCanvasEnvSyncApi = new ApiInfoEntity("createCanvasEnvSync", "frontEndEnv", true, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    public static final ApiInfoEntity startFacialRecognitionVerifyApi = new ApiInfoEntity("startFacialRecognitionVerify", "frontEndEnv", false, ApiCallScope.DEFAULT, ApiAccessPolicy.DEFAULT);
    /**
     * The last entry, getUseDuration, uses the leading-true, all-null scope. Its construction
     * completes class initialization.
     */
    public static final ApiInfoEntity getUseDurationApi = new ApiInfoEntity("getUseDuration", "frontEndEnv", false, new ApiCallScope(true, null, null, null, null), ApiAccessPolicy.DEFAULT);
}
