/*
 * The contract a host fulfils for the runtime. createInitParams supplies start-up settings, and
 * loadImage hands over an ImageLoadRequest for the host to carry out. The share and login methods
 * start host activities, and each has a handle method that takes the activity result that follows.
 */
package host.depend.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.InitParamsEntity;
import com.tt.option.share.ShareChannel;
import com.tt.option.share.ShareDialogParam;
import com.tt.option.share.ShareInfoModel;

import java.util.HashMap;
import java.util.List;

/**
 * What the runtime needs from its host to run at all: the init params, sharing, sign-in, image
 * preview and image loading.
 */
public interface EssentialDepend {
    InitParamsEntity createInitParams();

    void showShareDialog(@NonNull Activity activity, ShareDialogParam param);

    boolean share(@NonNull Activity activity, ShareInfoModel shareInfoModel, ShareChannel channel);

    boolean handleActivityShareResult(int requestCode, int resultCode, Intent data);

    boolean openLoginActivity(@NonNull Activity activity, HashMap<String, Object> params);

    boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data);

    boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable String currentUrl,
            @Nullable List<String> urlArray, int sourceType);

    /**
     * Returns nothing; the outcome goes to the request's listener, if one is set.
     */
    void loadImage(@NonNull Context context, ImageLoadRequest request);
}
