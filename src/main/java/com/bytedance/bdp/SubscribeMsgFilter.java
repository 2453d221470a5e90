/*
 * Array filter that blocks subscribe-message data when the subscribe service's main switch is off.
 * With the switch on, a null array, or no SubscribeMsgService available, the array is returned
 * unchanged. Otherwise the optional callback receives a MAIN_SWITCH_CLOSED error and null is
 * returned.
 */
package com.bytedance.bdp;

import android.util.ArrayMap;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.subscribe.SubscribeMsgService;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONArray;

public class SubscribeMsgFilter extends ArrayFilterChain {
    private OperateResultHandler<ArrayMap<String, String>, TemplateMessageError> callback;

    public SubscribeMsgFilter(OperateResultHandler<ArrayMap<String, String>, TemplateMessageError> callback, ArrayFilterChain next) {
        this.callback = callback;
        setNext(next);
    }

    @Override // com.bytedance.bdp.ArrayFilterChain
    public JSONArray filter(JSONArray array, ArrayMap<String, String> params) {
        SubscribeMsgService subscribeMsgService;
        // The service lookup is skipped when array is null, because the short-circuit returns
        // first.
        if (array == null || (subscribeMsgService = AppbrandApplicationImpl.getInstance().getService(SubscribeMsgService.class)) == null) {
            return array;
        }
        if (subscribeMsgService.isMainSwitchOn()) {
            return array;
        }
        AppBrandLogger.info("SubscribeMsgFilter", "mainSwitch off");
        OperateResultHandler<ArrayMap<String, String>, TemplateMessageError> operateResultHandler = this.callback;
        // A null callback only skips the error report; null is returned either way.
        if (operateResultHandler != null) {
            operateResultHandler.onResult(EnumErrorResult.customError(TemplateMessageError.MAIN_SWITCH_CLOSED));
        }
        return null;
    }
}
