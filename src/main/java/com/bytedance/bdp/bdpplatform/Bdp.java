/*
 * Routes mini-app launch schemas and preload requests to the BdpApp modules registered with
 * PluginManager, choosing a module by matching a tech type string against the tech types each
 * module declares. A lazily created singleton checks at construction that every required service
 * has a concrete implementation, but only when the core service is ready. open logs schema and
 * session events, parses the schema, resolves the tech type through getTechType and hands off to
 * the first matching module. It reports failures through the optional status callback and a null
 * return. preloadApp groups preload entries by numeric tech type and gives each module the entries
 * for the types it declares.
 */
package com.bytedance.bdp.bdpplatform;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.ApiCallback4;
import com.bytedance.bdp.AppConfig2;
import com.bytedance.bdp.BaseRequestHandler;
import com.bytedance.bdp.BdpApp;
import com.bytedance.bdp.BdpCoreService;
import com.bytedance.bdp.BdpManagerInitializer;
import com.bytedance.bdp.BdpServiceInfo;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.EventBuilder;
import com.bytedance.bdp.ExtraParams;
import com.bytedance.bdp.MiniAppInfoProvider2;
import com.bytedance.bdp.ResultListener2;
import com.bytedance.bdp.StatusResult;
import com.bytedance.bdp.Tag;
import com.bytedance.bdp.bdpplatform.f.DebugLog;
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.tt.miniapphost.entity.PreloadInfo;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bdp {


    /**
     * Scans every registered service and, for those marked required, collects the ones whose
     * implementation class is null or abstract. Null implementations are handled first and all
     * named in one exception message. Abstract ones are checked only after that, and the loop
     * throws on the first abstract entry it meets, so a message names just that one.
     */
    private void checkRequiredServices(){
        List<BdpServiceInfo> impls = PluginManager.getInstance().getServices();
        List<BdpServiceInfo> nullImplList = new ArrayList<>();
        List<BdpServiceInfo> abstractImplList = new ArrayList<>();
        for (BdpServiceInfo implInfo : impls){
            if (!implInfo.required){
                continue;
            }
            if (implInfo.implClass == null){
                nullImplList.add(implInfo);
            }
            else if (Modifier.isAbstract(implInfo.implClass.getModifiers())){
                abstractImplList.add(implInfo);
            }
        }
        if (nullImplList.size() != 0){
            StringBuilder sb = new StringBuilder("The following services' implementation is null:");
            sb.append("\r\n");
            for (BdpServiceInfo t : nullImplList){
                sb.append("service:").append(t.serviceClass.toString()).append("\r\n");
            }
            throw new RuntimeException(sb.toString());
        }
        for (BdpServiceInfo t : abstractImplList){
            throw new RuntimeException("impl:" + t.implClass.toString() + " is abstract");
        }
    }


    /**
     * Private, so the only instance comes from the holder. The required-service check is skipped
     * entirely when the core service is not ready.
     */
    private Bdp() {
        BdpCoreService coreService = PluginManager.getInstance().getService(BdpCoreService.class);
        if (coreService.isReady()) {
            checkRequiredServices();
        }

    }
    /**
     * The nested holder defers construction until getInst first runs, and JVM class initialisation
     * makes that creation happen once. A RuntimeException from the constructor surfaces at that
     * first call as a class initialisation error.
     */
    static class InstanceHolder{
        static Bdp instance = new Bdp();
    }
    public static Bdp getInst(){
        return InstanceHolder.instance;
    }

    /**
     * Holds no state of its own and only delegates to PluginManager.releaseResources.
     */
    public void checkHotfix(){
        PluginManager.getInstance().releaseResources();
    }

    //get techType from schema
    @NonNull
    public String getTechType(MicroSchemaEntity microSchemaEntity, @Nullable ExtraParams extraParams){
        // Resolution order: the explicit extraParams key, then the schema's tech_type query value,
        // then the fixed app id lists, then a value derived from the appId. Each later step runs
        // only while the result is still empty.
        String techType = "";
        final Map<String, Object> queryParams = microSchemaEntity.getQueryParams();
        final String appId = microSchemaEntity.getAppId();
        Object techType_ = null;
        if (extraParams != null){
            if (extraParams.containsKey("key_assigned_tech_type")){
                techType_ = extraParams.get("key_assigned_tech_type");
                if (techType_ != null) {
                    techType = techType_.toString();
                }
            }
        }

        if (TextUtils.isEmpty(techType) && queryParams != null){
            techType_ = queryParams.get("tech_type");
            if (techType_ != null) {
                techType = techType_.toString();
            }
        }

        if (TextUtils.isEmpty(techType)){
            // An id in this list gets "7". The single-entry list below is checked afterwards, so
            // it would win for an id listed in both.
            if (Arrays.asList("tta8e5de5837cfcdb1",
                    "tt9a4aecf7057074ae",
                    "tt9ef0e84d01caffc2",
                    "tte11397ae7e29bfb9",
                    "ttc3efb5525cd59c67",
                    "tt55e42359cade21b0",
                    "tt8061f6dc1f5a2fab",
                    "tt73ae0513ec84350a",
                    "ttb74dc1f028767642",
                    "tt474e31f3d875864e",
                    "tt548f2232cbb4a42c",
                    "tt657413c9fa4f9510",
                    "ttd234a4894d0f218f",
                    "tt65ab1316fa9095bf",
                    "tt75ac0311ea9785b9",
                    "tt25a7531aba9cd5af",
                    "tt35b84305aa83c5b1",
                    "tt45b43309da8fb5b6",
                    "tt8107f7ba1e3c4b0a",
                    "ttb9b7cf0a268c7f27",
                    "ttb74dc1f028767642",
                    "tt474e31f3d875864e",
                    "tt1a0a6cb78531ce0e"
            ).contains(appId)){
                techType = "7";
            }
            if (Arrays.asList("ttc9b5bf08568f9ab2"
            ).contains(appId)){
                techType = "10";
            }

        }

        if (TextUtils.isEmpty(techType)) {
            //通过appId判断techType
            try {
                // Only 20-character ids are used, and their last two characters are read as
                // hexadecimal. For example, a suffix of "0a" gives "10" and "07" gives "7". A
                // non-hex suffix, or a null appId, throws inside the try. The error is logged and
                // the result stays empty.
                if (appId.length() == 20) {
                    techType = String.valueOf(Integer.parseInt(appId.substring(18), 16));
                }
            } catch (Throwable e) {
                DebugLog.logError("Bdp", e.toString());
            }
        }

        if (techType != null) {
            return techType;
        }
        else {
            return "";
        }

    }

    public ResultListener2 open(String url) {
        return open(url, null, null);
    }

    /**
     * open the url of mini app
     * @param openSchema schema to open
     * @param extraParams extra info associate with open
     * @param statusListener receives the error status when opening fails
     */
    @Nullable
    public ResultListener2 open(String openSchema, @Nullable ExtraParams extraParams, @Nullable final ApiCallback4 statusListener){
        // A null or empty schema returns early with status -1, before ExtraParams is touched or
        // anything is initialised.
        if (TextUtils.isEmpty(openSchema)){
            DebugLog.logError("Bdp", "bdp openApplication error schema is null");
            StatusResult statusResult = new StatusResult(-1,"schema is null", null);
            if (statusListener != null){
                statusListener.setListener(statusResult);
            }
            return null;
        }

        DebugLog.logInfo("Bdp", "Bdp.open schema: " + openSchema);
        if (extraParams == null){
            extraParams = new ExtraParams();
        }
        // The listener is stored even when null, together with the uptime start time, so the
        // module opened later can read both from the same ExtraParams. A caller-supplied
        // ExtraParams is changed in place.
        extraParams.put("key_app_status_listener", statusListener);
        long openStart = SystemClock.uptimeMillis();
        extraParams.put("bdp_open_start_time", openStart);
        // Runs before the schema parsing and plugin lookups below.
        BdpManagerInitializer.init();
        // Each of these four parsers may return null, and the matching event field is then sent as
        // null.
        com.bytedance.bdp.bdpbase.util.MicroSchemaEntity.LaunchFromInfo launchFromInfo = com.bytedance.bdp.bdpbase.util.MicroSchemaEntity.parseLaunchFrom(openSchema);
        String launchFrom = null;
        if (launchFromInfo != null) {
            launchFrom = launchFromInfo.getName();
        }
        com.bytedance.bdp.bdpbase.util.MicroSchemaEntity.TtidInfo ttidInfo = com.bytedance.bdp.bdpbase.util.MicroSchemaEntity.parseTtid(openSchema);
        String ttid = null;
        if (ttidInfo != null) {
            ttid = ttidInfo.getName();
        }
        com.bytedance.bdp.bdpbase.util.MicroSchemaEntity.SceneInfo sceneInfo = com.bytedance.bdp.bdpbase.util.MicroSchemaEntity.parseScene(openSchema);
        String scene = null;
        if (sceneInfo != null) {
            scene = sceneInfo.getName();
        }
        com.bytedance.bdp.bdpbase.util.MicroSchemaEntity.BdpSumInfo bdpSumInfo = com.bytedance.bdp.bdpbase.util.MicroSchemaEntity.parseBdpSum(openSchema);
        String bdpsum = null;
        if (bdpSumInfo != null) {
            bdpsum = bdpSumInfo.getName();
        }
        com.bytedance.bdp.bdpbase.util.MicroSchemaEntity microSchemaEntity = com.bytedance.bdp.bdpbase.util.MicroSchemaEntity.parseSchema(openSchema);
        new EventBuilder("mp_schema_assess", microSchemaEntity)
                .append("launch_from_check", launchFrom)
                .append("ttid_check", ttid)
                .append("scene_check", scene)
                .append("bdpsum_check", bdpsum)
                .append("schema_string", openSchema)
                .flush();
        Tag tag = PluginManager.getInstance().getService(MiniAppInfoProvider2.class).getLaunchParams();
        // The cast assumes the launch params tag is an AppConfig2. Any other type throws
        // ClassCastException here.
        AppConfig2 appConfig = (AppConfig2) tag;
        new EventBuilder("sdk_session_launch")
        .append("sdk_aid", 2033)
                .append("sdk_version", "1.0")
                .append("app_version", appConfig.appVersion)
                .append("update_version_code", appConfig.updateVersionCode).append("os_version", Build.VERSION.RELEASE).flush();

        // The logged cost covers the parsing and both event flushes since openStart.
        DebugLog.logInfo("Bdp", "parse schema costTime: " + (SystemClock.uptimeMillis() - openStart));

        MicroSchemaEntity entity = MicroSchemaEntity.parse(openSchema);
        // A schema that parsed for the events can still fail this parse. That case reports status
        // -1 and returns null.
        if (entity == null){
            DebugLog.logError("Bdp", "parse schema fail:" + openSchema);
            StatusResult statusResult = new StatusResult(-1,"parse schema fail:" + openSchema, null);
            if (statusListener != null){
                statusListener.setListener(statusResult);
            }
            return null;
        }
        String techType = getTechType(entity, extraParams);
        List<BdpApp> apps = PluginManager.getInstance().getBdpApps();
        if (apps != null){
            for (BdpApp app : apps){
                String[] techTypes = app.getTechTypes();
                if (techTypes == null){
                    continue;
                }
                // Arrays.binarySearch is only correct if each module's techTypes array is sorted
                // in natural String order. The first module, in registry order, that contains the
                // type wins.
                if (Arrays.binarySearch(techTypes, techType) >= 0){
                    DebugLog.logInfo("Bdp", "bdp openApplication with:" + app.toString());
                    BaseRequestHandler handler = app.openApp(openSchema, extraParams, statusListener);
                    //统一设置tag和callback
                    if (handler != null) {
                        // Tag and callback are filled only when the module left them unset. The
                        // callback becomes the ExtraParams, which carries the status listener and
                        // start time.
                        if (handler.getTag() == null) {
                            handler.setTag(openSchema);
                        }
                        if (handler.getCallback() == null) {
                            handler.setCallback(extraParams);
                        }
                    }
                    // The module's handler is returned as is, even when it is null.
                    return handler;
                }
            }

        }

        // Reached when no module list is registered or no module declares the resolved tech type.
        // This is reported with status -10101.
        DebugLog.logError("Bdp","bdpapp moudle not found,schema is" + openSchema);
        StatusResult statusResult = new StatusResult(-10101,"bdpapp moudle not found,schema is" + openSchema, null);
        if (statusListener != null){
            statusListener.setListener(statusResult);
        }
        return null;
    }

    public void preloadApp(@Nullable List<PreloadInfo> preloadInfos, @Nullable Map<String, String> techTypeSchemas, @Nullable final MiniAppPreloadListCheckListener listener) {
        Map<Integer, List<PreloadInfo>> preloadInfoMap = new HashMap<>();
        // A null list is treated as empty. Entries are grouped by their integer tech type, so
        // repeated types share one list.
        for (PreloadInfo preloadInfo : preloadInfos != null ? preloadInfos : new ArrayList<PreloadInfo>()) {
            List<PreloadInfo> preloadInfoList = preloadInfoMap.get(preloadInfo.getTechType());
            if (preloadInfoList == null) {
                preloadInfoList = new ArrayList<>();
                preloadInfoMap.put(preloadInfo.getTechType(), preloadInfoList);
            }
            preloadInfoList.add(preloadInfo);
        }
        List<BdpApp> apps = PluginManager.getInstance().getBdpApps();
        if (apps != null) {
            for (BdpApp app : apps) {
                List<PreloadInfo> preloadInfoList = new ArrayList<>();
                String[] techTypes = app.getTechTypes();
                if (techTypes == null) {
                    continue;
                }
                for (String techType : techTypes) {
                    // A declared tech type that is empty or not all digits falls back to 1. For
                    // example, "7" looks up group 7, while "abc" looks up group 1.
                    int type = 1;
                    if (!TextUtils.isEmpty(techType) && TextUtils.isDigitsOnly(techType)){
                        type = Integer.parseInt(techType);
                    }
                    List<PreloadInfo> appInfo = preloadInfoMap.get(type);
                    if (appInfo != null) preloadInfoList.addAll(appInfo);
                }
                DebugLog.logInfo("Bdp", "bdp preloadapp with:" + app.toString());
                // Modules with no matching entries are skipped. techTypeSchemas and the listener
                // go unchanged to every module that is called, even when they are null.
                if (preloadInfoList.size() > 0) {
                    app.preloadApps(preloadInfoList, techTypeSchemas, listener);
                }
            }

        }
    }


}
