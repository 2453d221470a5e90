/*
 * Handles cross-process requests of type "actionLog" by reading an event name and a JSON payload
 * from the incoming entity and passing them to the event listener in the appbrand config. When no
 * listener is configured, it writes a debug log instead.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.g.EventListener;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

import org.json.JSONObject;

public class ActionLogHandler implements CrossProcessHandler {
    @Override
    public CrossProcessDataEntity process(@Nullable CrossProcessDataEntity crossProcessDataEntity) {
        // A null request carries no event, so nothing is forwarded or logged.
        if (crossProcessDataEntity == null) {
            return null;
        }
        String eventName = crossProcessDataEntity.getString("logEventName");
        JSONObject eventData = crossProcessDataEntity.getJSONObject("logEventData");
        EventListener listener = AppbrandManager.getInstance().getConfig().getEventListener();
        if (listener != null) {
            listener.onEvent(eventName, eventData);
        } else {
            BdpCommonUtils.logDebug("AppLogHandler", "宿主没有实现 AppLog 埋点上报能力");
        }
        // The payload dump is skipped for a null payload, but the event itself has already been
        // forwarded above.
        if (eventData != null) {
            BdpCommonUtils.logDebug("AppLogHandler", eventName + " ===================小程序 SDK 埋点========================\n" + eventData.toString());
        }
        // No reply is sent back; the caller always receives null.
        return null;
    }

    @Override
    @NonNull
    public String getType() {
        return "actionLog";
    }
}
