/*
 * Routes share API calls through one fixed entry point. handleApi reads the invocation's
 * shareTicket and shareTickets into a ShareTicketParams. If that object carries a result, it calls
 * back at once; otherwise it hands the params and the original invocation to the subclass's
 * handleShareRequest.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public abstract class AbstractShareHandler extends BaseApiHandler {
    public AbstractShareHandler(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    /**
     * This is final, so subclasses cannot skip the parameter extraction and must do their work in
     * handleShareRequest.
     */
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ShareTicketParams shareTicketParams = new ShareTicketParams(apiInvokeInfo);
        // 已有结果时直接回调，否则交给子类处理
        if (shareTicketParams.result != null) {
            callbackResult(shareTicketParams.result);
            return;
        }
        handleShareRequest(shareTicketParams, apiInvokeInfo);
    }

    public abstract void handleShareRequest(@NotNull ShareTicketParams params,@NotNull ApiInvokeInfo apiInvokeInfo);

    public final class ShareTicketParams {
        @Nullable
        private ApiResult result;

        @Nullable
        public final String shareTicket;
        @Nullable
        public final JSONArray shareTickets;

        public ShareTicketParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getParams();
            // The instanceof test turns a missing parameter, or one of another type, into null
            // instead of failing a cast; the shareTickets read below follows the same rule.
            Object ticket = apiInvokeInfo.getParam("shareTicket", String.class);
            if (ticket instanceof String) {
                shareTicket = (String) ticket;
            } else {
                shareTicket = null;
            }
            Object tickets = apiInvokeInfo.getParam("shareTickets", JSONArray.class);
            if (tickets instanceof JSONArray) {
                shareTickets = (JSONArray) tickets;
            } else {
                shareTickets = null;
            }
        }
    }
}
