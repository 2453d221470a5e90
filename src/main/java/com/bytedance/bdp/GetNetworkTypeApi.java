/*
 * Maps the connection type from NetworkUtil to the string the app sees and answers it right away
 * through the network request builder.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.bdpbase.util.NetUtil;
import com.tt.miniapp.manager.NetworkUtil;

import org.jetbrains.annotations.NotNull;

/**
 * getNetworkType: the kind of network the device uses now, as networkType: "wifi", the mobile
 * generation ("2g" .. "5g", "unknown" when it cannot be told), "unknown" for other networks, or
 * "none".
 */
public class GetNetworkTypeApi extends BaseApiHandler {

    public GetNetworkTypeApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        Context context = getContext().getApplicationContext();
        String type;
        // The type is read fresh from the application context on every call.
        switch (NetworkUtil.getNetworkType(context)) {
            case WIFI:
                type = "wifi";
                break;
            case MOBILE:
                // Mobile networks answer whatever NetUtil.getNetGeneration returns for this
                // context, not a fixed string.
                type = NetUtil.getNetGeneration(context);
                break;
            case NONE:
                type = "none";
                break;
            // Any other enum value, now or added later, lands here as "unknown".
            default:
                type = "unknown";
        }
        callbackOk(NetworkRequestBase.NetworkRequestBuilder.create().setNetworkType(type).build());
    }
}
