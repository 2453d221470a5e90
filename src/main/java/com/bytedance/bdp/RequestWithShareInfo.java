/*
 * Base for share APIs. handleApi parses each invocation into ShareParams and either fails with its
 * error or passes the params to the subclass's execute, which may throw JSONException. Every
 * parameter is optional: each string field becomes null when absent or not a String,
 * withShareTicket falls back to false, and extra falls back to null.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestWithShareInfo
    extends BaseContextApi3
{
    public RequestWithShareInfo( @NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity entity)
    {
        super(runtime, entity);
    }

    /**
     * Declared to throw JSONException, which handleApi passes on to its own caller unchanged.
     */
    public abstract void execute(@NotNull ShareParams params, @NotNull ApiInvokeInfo invokeInfo)
            throws JSONException;

    @Override
    public final void handleApi(@NotNull final ApiInvokeInfo invokeInfo)
            throws JSONException
    {
        final ShareParams params = new ShareParams(invokeInfo);
        if (params.error != null) {
            fail(params.error);
            return;
        }
        execute(params, invokeInfo);
    }

    /**
     * Inner class built once per invocation; its fields are final and set only in the constructor.
     */
    public final class ShareParams
    {
        @Nullable
        public final String channel;
        @Nullable
        public final String title;
        @Nullable
        public final String desc;
        @Nullable
        public final String imageUrl;
        @Nullable
        public final String templateId;
        @Nullable
        public final String query;
        @Nullable
        public final String path;
        @Nullable
        public final String entryPath;
        @Nullable
        public final String linkTitle;
        /**
         * Boxed, but never null, since the constructor falls back to false.
         */
        @NotNull
        public final Boolean withShareTicket;
        @Nullable
        public final JSONObject extra;

        @Nullable
        private ApiResult error;

        public ShareParams( @NotNull ApiInvokeInfo invokeInfo)
        {
            invokeInfo.getApiName();
            // Each lookup names its expected type, and a value of any other type is treated the
            // same as a missing one.
            final Object objChannel = invokeInfo.getParam("channel", String.class);
            if (objChannel instanceof String) {
                this.channel = (String) objChannel;
            } else {
                channel = null;
            }
            Object objTitle = invokeInfo.getParam("title", String.class);
            if (objTitle instanceof String) {
                title = (String) objTitle;
            } else {
                title = null;
            }
            Object objDesc = invokeInfo.getParam("desc", String.class);
            if (objDesc instanceof String) {
                desc = (String) objDesc;
            } else {
                desc = null;
            }
            Object objImageUrl = invokeInfo.getParam("imageUrl", String.class);
            if (objImageUrl instanceof String) {
                imageUrl = (String) objImageUrl;
            } else {
                imageUrl = null;
            }
            Object objTemplateId = invokeInfo.getParam("templateId", String.class);
            if (objTemplateId instanceof String) {
                templateId = (String) objTemplateId;
            } else {
                templateId = null;
            }
            Object objQuery = invokeInfo.getParam("query", String.class);
            // query and path are read separately; nothing here joins them or checks their format.
            if (objQuery instanceof String) {
               query = (String) objQuery;
            } else {
               query = null;
            }

            Object objPath = invokeInfo.getParam("path", String.class);
            if (objPath instanceof String) {
                path = (String) objPath;
            } else {
                path = null;
            }

            // entryPath is read independently of path, so both can be set.
            Object objEntryPath = invokeInfo.getParam("entryPath", String.class);
            if (objEntryPath instanceof String) {
                entryPath = (String) objEntryPath;
            } else {
                entryPath = null;
            }

            Object objLinkTitle = invokeInfo.getParam("linkTitle", String.class);
            if (objLinkTitle instanceof String) {
                linkTitle = (String) objLinkTitle;
            } else {
                linkTitle = null;
            }

            // Only a real Boolean counts; e.g. the string "true" gives false.
            Object objWithShareTicket = invokeInfo.getParam("withShareTicket", Boolean.class);
            if (objWithShareTicket instanceof Boolean) {
                withShareTicket = (Boolean) objWithShareTicket;
            } else {
                withShareTicket = false;
            }

            // extra must be a JSONObject; a JSON array or string here becomes null.
            Object objExtra = invokeInfo.getParam("extra", JSONObject.class);
            if (objExtra instanceof JSONObject) {
                extra = (JSONObject) objExtra;
            } else {
                extra = null;
            }
        }
    }
}
