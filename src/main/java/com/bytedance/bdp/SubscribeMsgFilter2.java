/*
 * One link of an array filter chain for subscription-message template IDs. It checks each ID
 * against SubscribeMsgService and either passes the list on or rejects it, reporting a rejection
 * through an optional callback. The next link is set at construction.
 */
package com.bytedance.bdp;

import android.util.ArrayMap;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.subscribe.SubscribeMsgService;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONArray;

public class SubscribeMsgFilter2 extends ArrayFilterChain {

    private OperateResultHandler<ArrayMap<String, String>, TemplateMessageError> callback;

    public SubscribeMsgFilter2(OperateResultHandler<ArrayMap<String, String>, TemplateMessageError> callback, ArrayFilterChain next) {
        this.callback = callback;
        setNext(next);
    }

    @Override
    JSONArray filter(JSONArray array, ArrayMap<String, String> filterInfo) {
        if (array == null || array.length() <= 0) {
            return null;
        }
        SubscribeMsgService manager = AppbrandApplicationImpl.getInstance().getService(SubscribeMsgService.class);
        if (manager == null) {
            return array;
        }

        JSONArray newArray = new JSONArray();

        for (int i = 0; i < array.length(); i++) {
            String templateId = array.optString(i);
            TemplateMsgInfo info = manager.getTemplateMsgInfo(templateId);
            if (info == null || !info.isEnabled()) {
                if (callback != null) {
                    callback.onResult(EnumErrorResult.customError(TemplateMessageError.TEMPLATE_ONOT_EXIT));
                }
                return null;
            }
            newArray.put(templateId);
        }
        if (newArray.length() == 0) {
            AppBrandLogger.logMessage("SubscribeMsgFilter", "all template not exist or invalid");
            if (callback != null) {
                callback.onResult(EnumErrorResult.customError(TemplateMessageError.TEMPLATE_ONOT_EXIT));
            }
            return null;
        }
        return newArray;
    }
}
