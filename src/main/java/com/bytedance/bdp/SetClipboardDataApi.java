/*
 * Writes the request's data to the system clipboard as plain text labelled "data", taking the
 * clipboard service from the application context rather than an activity. It answers ok once the
 * clip is set, or an internal error when the service cannot be obtained.
 */
package com.bytedance.bdp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/** setClipboardData: puts the text "data" on the system clipboard. */
public class SetClipboardDataApi extends DataApi {
    public SetClipboardDataApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    @Override
    public void handleRequest(@NotNull DataParams requestParams, @NotNull ApiInvokeInfo apiInvokeInfo) {
        ClipboardManager clipboard = (ClipboardManager) getAppContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            callbackInternalError("clipboard is not available");
            return;
        }
        // A null data becomes an empty clip, so the call still succeeds and replaces what was on
        // the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("data", requestParams.data == null ? "" : requestParams.data));
        callbackOk();
    }
}
