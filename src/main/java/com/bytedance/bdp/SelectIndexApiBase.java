/*
 * Validates the request once, in a final handleApi, so subclasses only implement selectIndex and
 * receive parameters already checked. A missing or non-numeric index ends the call with an error
 * result and selectIndex is never reached. The three strings are optional and never cause an
 * error.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Base of setTabBarItem: reads the tab "index" (required) and its "text", "iconPath" and
 * "selectedIconPath".
 */
public abstract class SelectIndexApiBase extends BaseContextApi3 {
    public SelectIndexApiBase(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    public abstract void selectIndex(@NotNull SelectIndexParams params, @NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
        String apiName = invokeInfo.getApiName();
        // getParam is asked for an Integer, but any value that is a Number passes and is narrowed
        // with intValue.
        Object index = invokeInfo.getParam("index", Integer.class);
        if (!(index instanceof Number)) {
            // null means the key is absent and gets the missing error; any other value that is not
            // a Number gets the wrong-type error naming Integer.
            callbackResult(index == null
                    ? ApiErrorFactory2.missing(apiName, "index")
                    : ApiErrorFactory2.wrongType(apiName, "index", "Integer"));
            return;
        }
        selectIndex(new SelectIndexParams(((Number) index).intValue(), invokeInfo), invokeInfo);
    }

    /** title is the tab text, content its icon and extra its selected icon; null when absent. */
    public static final class SelectIndexParams {
        public final int index;
        @Nullable
        public final String title;
        @Nullable
        public final String content;
        @Nullable
        public final String extra;

        SelectIndexParams(int index, @NotNull ApiInvokeInfo invokeInfo) {
            this.index = index;
            this.title = string(invokeInfo, "text");
            this.content = string(invokeInfo, "iconPath");
            this.extra = string(invokeInfo, "selectedIconPath");
        }

        @Nullable
        private static String string(ApiInvokeInfo invokeInfo, String key) {
            // A value of another type becomes null rather than an error, so a numeric "text" just
            // leaves title null.
            Object value = invokeInfo.getParam(key, String.class);
            return value instanceof String ? (String) value : null;
        }
    }
}
