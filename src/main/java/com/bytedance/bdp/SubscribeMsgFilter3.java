/*
 * One link of an ArrayFilterChain that checks a JSON array of template ids for consistency. Each
 * id is looked up through SubscribeMsgService, and the first entry's type and times type become
 * the reference. The first later entry that differs ends the check: it reports
 * TEMPLATE_TYPE_NOT_THE_SAME to the callback, if one is set, and the method returns null.
 * Otherwise the input array is returned unchanged.
 */
package com.bytedance.bdp;

import android.util.ArrayMap;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.subscribe.SubscribeMsgService;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONArray;

public class SubscribeMsgFilter3 extends ArrayFilterChain {
    private   OperateResultHandler<ArrayMap<String, String>, TemplateMessageError> callback;

    public SubscribeMsgFilter3(OperateResultHandler<ArrayMap<String, String>, TemplateMessageError> callback, ArrayFilterChain nextChain) {
        this.callback = callback;
        setNext(nextChain);
    }

    @Override
    JSONArray filter(JSONArray input, ArrayMap<String, String> params) {
        if (input == null) {
            return null;
        }
        SubscribeMsgService subscribeMsgService = AppbrandApplicationImpl.getInstance().getService(SubscribeMsgService.class);
        // Without the service no lookup is possible, so the input passes through unchanged.
        if (subscribeMsgService == null) {
            return input;
        }

        // These defaults of 1 stay as the reference when the first id has no template info.
        int type = 1;
        int timesType = 1;
        // Later ids with no template info are skipped. For ["a","b"], where a has type 1 and times
        // type 2 while b has type 1 and times type 1, the times types differ and the result is
        // null.
        for (int i = 0; i < input.length(); i++) {
            TemplateMsgInfo templateMsgInfo = subscribeMsgService.getTemplateMsgInfo(input.optString(i));
            if (i == 0) {
                if (templateMsgInfo != null) {
                    timesType = templateMsgInfo.getTimesType();
                    type = templateMsgInfo.getType();
                }
            } else if (templateMsgInfo != null && (templateMsgInfo.getType() != type ||  templateMsgInfo.getTimesType() != timesType)) {
                //template type not match, intercept
                AppBrandLogger.log("SubscribeMsgFilter", "template type not the same, type = " + templateMsgInfo.getType() + " timesType = " + templateMsgInfo.getTimesType());

                if (callback != null) {
                    callback.onResult(EnumErrorResult.customError(TemplateMessageError.TEMPLATE_TYPE_NOT_THE_SAME));
                }

                return null;
            }
        }

        return input;
    }
}
