/*
 * One class handles two API names, choosing by getApiName. Both paths answer through one
 * ResultListener: onCancel becomes an ok callback, and onError becomes a failure carrying the
 * message.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * showKeyboard / updateKeyboard of a game: the IME service shows the game's text input with the
 * call's defaultValue, maxLength (100 when not given), multiple, confirmHold and confirmType ("done" when not
 * given), or gives it a new value.
 */
public class KeyboardApi extends AbstractContextApi3 {
    public KeyboardApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ImeService ime = getContext().getService(ImeService.class);
        ResultListener listener = new ResultListener() {
            @Override
            public void onCancel() {
                callbackOk();
            }

            @Override
            public void onError(@NotNull String message) {
                callbackFail(message);
            }
        };
        // Any name other than updateKeyboard takes the showKeyboard path.
        if ("updateKeyboard".equals(getApiName())) {
            String value = apiInvokeInfo.getParam("value", String.class);
            // A missing or non-string value clears the input to the empty string instead of
            // failing.
            ime.setValue(value == null ? "" : value, listener);
            return;
        }
        String value = apiInvokeInfo.getParam("defaultValue", String.class);
        Integer maxLength = apiInvokeInfo.getParam("maxLength", Integer.class);
        Boolean multiple = apiInvokeInfo.getParam("multiple", Boolean.class);
        Boolean confirmHold = apiInvokeInfo.getParam("confirmHold", Boolean.class);
        String confirmType = apiInvokeInfo.getParam("confirmType", String.class);
        // confirmHold becomes keepKeyboard, and a missing boolean counts as false. For example, a
        // call with only defaultValue "hi" shows "hi" with type "done", max length 100, multiple
        // false and keepKeyboard false.
        ime.showKeyboard(Boolean.TRUE.equals(confirmHold), confirmType == null ? "done" : confirmType, value == null ? "" : value,
                maxLength == null ? 100 : maxLength, Boolean.TRUE.equals(multiple), listener);
    }
}
