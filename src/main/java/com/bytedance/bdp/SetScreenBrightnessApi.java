/*
 * Sets the brightness override of the current activity's window from the parsed float, clamping it
 * first. It answers ok from the UI thread once the window has the new attributes. With no current
 * activity it fails at once and nothing changes.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.WindowManager;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/** setScreenBrightness: the brightness of the mini app's window, 0 to 1 ("value"). */
public class SetScreenBrightnessApi extends FloatParamHandler {
    public SetScreenBrightnessApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    @Override
    public void handleFloatValue(@NotNull FloatParamParser parser, @NotNull ApiInvokeInfo apiInvokeInfo) {
        final Activity activity = getAppContext().getCurrentActivity();
        if (activity == null) {
            callbackInternalError("activity is null");
            return;
        }
        // For example, 1.5 becomes 1, -0.2 becomes 0 and 0.4 stays. A negative value, which the
        // window would read as following the system setting, cannot get through.
        final float brightness = Math.max(0f, Math.min(1f, parser.floatValue));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Changing the field alone does not update the window; setAttributes is what makes
                // it apply the change.
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.screenBrightness = brightness;
                activity.getWindow().setAttributes(attributes);
                callbackOk();
            }
        });
    }
}
