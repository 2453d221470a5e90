/*
 * Runs the request for facial verification parameters and reports the outcome to the callback,
 * cast to FacialVerifyProcessor. release sends the processor's request parameters through the host
 * and reads the JSON body. Success delivers FacialVerifyParams; every failure delivers a code and
 * a message.
 */
package com.tt.miniapp.facialverify;

import android.text.TextUtils;

import com.bytedance.bdp.FacialVerifyParams;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.Marker;
import com.bytedance.bdp.Releasable;
import com.bytedance.bdp.RequestParams;
import com.tt.miniapphost.util.JsonBuilder;

import org.json.JSONObject;

class FacialVerifyRequest implements Releasable {
    final FacialVerifyProcessor processor;
    /**
     * Must be a FacialVerifyProcessor at run time, because release casts it before each report.
     */
    final Marker callback;

    FacialVerifyRequest(FacialVerifyProcessor processor, Marker callback) {
        this.processor = processor;
        this.callback = callback;
    }

    @Override
    public void release() {

        RequestParams requestParams = processor.getRequestParams();

        final String response = HostDependManager.getInst().request(requestParams).getResponse();
        // An empty or null body ends the request at once with code 1200.
        if (TextUtils.isEmpty(response)) {
            // Every report is null-checked, so with a null callback the request still runs but
            // reports nothing.
            if (callback != null) {
                ((FacialVerifyProcessor)callback).onRequestFail(1200, "response return null");
            }
            return;
        }

        final JSONObject httpJson = new JsonBuilder(response).build();

        // optInt returns 0 and optString returns "" for missing keys, so a body without err_no is
        // treated as success.
        int errNo = httpJson.optInt("err_no");
        String errMsg = httpJson.optString("err_msg");

        // Example: {"err_no":0,"data":{"type":1,"param":{}}} reaches onRequestSuccess, while type
        // 2 or a missing param yields 1200.
        if (errNo == 0) {
            final JSONObject data = httpJson.optJSONObject("data");
            // data comes from optJSONObject and may be null; a missing data object is treated as invalid.
            int type = data != null ? data.optInt("type") : 0;
            final JSONObject param = data != null ? data.optJSONObject("param") : null;

            // only type 1 with a param object is accepted
            if (type == 1 && param != null) {
                // The liveness parameters are built straight from the param object.
                final FacialVerifyParams livenessData = new FacialVerifyParams(param);
                if (callback != null) {
                    ((FacialVerifyProcessor)callback).onRequestSuccess(livenessData);
                }
            } else {
                if (callback != null) {
                    ((FacialVerifyProcessor)callback).onRequestFail(1200, "type invalid or param return null");
                }
            }

        } else {
            if (callback != null) {
                // map the server err_no to an API error code, 1200 when unknown
                int mapCode = 1200;
                // Example: err_no 2 reports 3100 with the server's err_msg, and err_no 7 keeps the
                // default 1200.
                switch (errNo) {
                    case 1: {
                        mapCode = 1100;
                        break;
                    }
                    case 2: {
                        mapCode = 3100;
                        break;
                    }
                    case 3: {
                        mapCode = 1001;
                        break;
                    }
                    case 0: {
                        mapCode = 0;
                    }
                }
                ((FacialVerifyProcessor)callback).onRequestFail(mapCode, errMsg);
            }
        }
    }
}
