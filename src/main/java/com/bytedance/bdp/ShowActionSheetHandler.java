/*
 * handleInvoke validates itemList, drops empty entries and requires one to six items, then shows
 * the list dialog on the current activity. The dialog listener answers the call once, later, with
 * either the tapped index or a cancel result. Each failure on the way returns early with its own
 * error.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ListDialogListener;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * showActionSheet (service side): shows up to six items and answers the index picked.
 */
public class ShowActionSheetHandler extends BaseApiHandler4 {
    public ShowActionSheetHandler(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleInvoke(@NotNull ApiRequestEntity apiRequestEntity) {
        Object raw = apiRequestEntity.getParam("itemList", JSONArray.class);
        // A missing parameter gets the missing-parameter error; any other value that is not an
        // array gets the wrong-type error.
        if (!(raw instanceof JSONArray)) {
            callbackResult(raw == null ? ApiErrorFactory.missingParam(getApiName(), "itemList")
                    : ApiErrorFactory.wrongParamType(getApiName(), "itemList", "Array"));
            return;
        }
        JSONArray itemList = (JSONArray) raw;
        List<String> items = new ArrayList<>();
        for (int i = 0; i < itemList.length(); i++) {
            // Empty strings are dropped, so they never reach the dialog or count toward the limit.
            String item = itemList.optString(i);
            if (!TextUtils.isEmpty(item)) {
                items.add(item);
            }
        }
        // Example: ["", ""] leaves nothing and ends with 20001, and seven non-empty items end with
        // 20002. The limit is checked only after empty entries are removed, so six real items plus
        // one "" still pass.
        if (items.isEmpty()) {
            callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),
                    "Action item list can't be empty, or no valid content.", 20001).build());
            return;
        }
        if (items.size() > 6) {
            callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "Too much action items", 20002).build());
            return;
        }
        Activity activity = getApiRuntime().getCurrentActivity();
        if (activity == null) {
            callbackFail("Activity is null, can't get current activity");
            return;
        }
        // The result of getService is used without a null check, so a LoadingDialogProvider must
        // be registered.
        PluginManager.getInstance().getService(LoadingDialogProvider.class).showListDialog(activity, null,
                items.toArray(new String[0]), new ListDialogListener() {
                    @Override
                    public void onItemClick(int position) {
                        // tapIndex is the position the dialog reports, sent as the success data.
                        callbackData(new SandboxJsonObject().put("tapIndex", position));
                    }

                    @Override
                    public void onCancel() {
                        callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),
                                "User canceled, nothing choose.", 21101).build());
                    }
                });
    }
}
