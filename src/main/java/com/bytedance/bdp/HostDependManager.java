/*
 * Routes what the runtime needs to the host. Media picking opens the system content picker and
 * copies the picked items into the cache dir. Image loading, preview and sharing go to the depends
 * in AppbrandManager's host config, with a plain fallback or a false answer when the config or
 * depend is missing. Requests go to NetManager, and the rest answer fixed values or only log. The
 * only state is currentId, written by syncCurrentId and read by onHostExit. chooseMedia needs its
 * result listener in place before the picker starts.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.HostConfig;
import com.bytedance.bdp.bdpplatform.g.ImageDepend;
import com.bytedance.bdp.bdpplatform.g.ShareDepend;
import com.bytedance.bdp.image.request.ImageRequestBuilder;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostCallback;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.entity.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * What the runtime asks of its host: media picking and preview, images, requests, the share and
 * login depends of the host config, storage roots, and the host's answers about its own state.
 */
public final class HostDependManager {
    private static final String TAG = "HostDependManager";
    /**
     * The request code the picker is started with and the result listener matches; results with
     * any other code get false and are left to other listeners.
     */
    private static final int REQUEST_CHOOSE_MEDIA = 0x5A1;
    /**
     * Built when the class loads; getInst and getInstance both return this same object.
     */
    private static final HostDependManager INSTANCE = new HostDependManager();

    /**
     * volatile, so an id set by syncCurrentId on one thread is seen when onHostExit runs on
     * another.
     */
    private volatile String currentId;

    private HostDependManager() {
    }

    public static HostDependManager getInst() {
        return INSTANCE;
    }

    public static HostDependManager getInstance() {
        return INSTANCE;
    }

    private static HostConfig config() {
        // Read on every call and never cached; callers treat a null config the same as a missing
        // depend.
        return AppbrandManager.getInstance().getConfig();
    }

    // Media.

    /**
     * Opens the system picker; the picked items come back as files in the cache dir. The result
     * goes to the app's activity result handler.
     */
    public void chooseMedia(Activity activity, int maxCount, boolean withVideo, boolean withImage,
                            MediaChooser.MediaChooseListener listener) {
        // With no action listener, the result listener goes on the running app's
        // ActivityLifecycleHandler.
        chooseMedia(activity, maxCount, withVideo, withImage, listener, null);
    }

    /** Like above; the action listener is handed the listener that must see the activity result. */
    public void chooseMedia(final Activity activity, final int maxCount, boolean withVideo, boolean withImage,
                            final MediaChooser.MediaChooseListener listener, MediaChooser.MediaActionListener actionListener) {
        // CATEGORY_OPENABLE asks the picker for items that can be opened as streams, which
        // readPicked needs in order to copy them.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (withVideo && withImage) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType(withVideo ? "video/*" : "image/*");
        }
        // Multiple selection is allowed only when more than one item may be taken: maxCount 1 asks
        // for one item, while maxCount 9 allows many and readPicked cuts the list to 9.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        final Context appContext = activity.getApplicationContext();
        // A one-slot array, because the anonymous listener must reach the handler it is added to,
        // which is stored only after the listener exists. It stays null on the action listener
        // path, where removing the listener is up to the caller.
        final ActivityLifecycleHandler[] registeredIn = new ActivityLifecycleHandler[1];
        ActivityResultListener resultListener = new ActivityResultListener() {
            // Set by the first result with the matching code; isHandled reports it to whoever
            // holds the listener.
            private boolean handled;

            @Override
            public boolean isHandled() {
                return handled;
            }

            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode != REQUEST_CHOOSE_MEDIA) {
                    return false;
                }
                handled = true;
                // The listener removes itself on its first matching result, so it does not stay on
                // the handler after its pick.
                if (registeredIn[0] != null) {
                    registeredIn[0].removeResultListener(this);
                }
                // A result other than RESULT_OK, such as backing out of the picker, or a result
                // without data counts as a cancel, not a failure.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    listener.onCancel();
                    return true;
                }
                // Any copy error, such as an unreadable uri or a failed write, reaches onFail with
                // the exception's message.
                try {
                    listener.onMediaPicked(readPicked(appContext, data, maxCount));
                } catch (Exception e) {
                    listener.onFail(e.getMessage());
                }
                return true;
            }
        };
        if (actionListener != null) {
            // The caller takes charge of passing activity results to resultListener.
            actionListener.onMediaResult(resultListener);
        } else {
            AppContextImpl appContextImpl = AppbrandApplicationImpl.getInst().getMiniAppContext();
            ActivityLifecycleHandler handler = appContextImpl != null ? appContextImpl.getService(ActivityLifecycleHandler.class) : null;
            // Without a handler no one would see the result, so the pick fails before the picker
            // opens.
            if (handler == null) {
                listener.onFail("no activity result handler");
                return;
            }
            // Stored before the listener is added, so the listener's self-removal finds the
            // handler.
            registeredIn[0] = handler;
            handler.addResultListener(resultListener);
        }
        try {
            // Started only after the listener is in place, so the result cannot arrive before it.
            // If no activity can open the intent, the exception goes to onFail.
            activity.startActivityForResult(intent, REQUEST_CHOOSE_MEDIA);
        } catch (Exception e) {
            listener.onFail(e.getMessage());
        }
    }

    /**
     * Several picks come as clip data and are cut at maxCount, so five items with maxCount 3 give
     * the first three; a single pick comes as the data's uri. Each item is copied into its own
     * file, and one MediaEntity describes each copy.
     */
    private static List<MediaEntity> readPicked(Context context, Intent data, int maxCount) throws Exception {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < maxCount; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = context.getContentResolver();
        File dir = new File(context.getCacheDir(), "picked_media");
        // If the directory still does not exist, opening an output file throws, and chooseMedia
        // reports the pick as failed.
        dir.mkdirs();
        List<MediaEntity> result = new ArrayList<>(uris.size());
        for (Uri uri : uris) {
            String name = displayName(resolver, uri);
            // The current milliseconds go before the display name, so two copies of "photo.jpg"
            // made at different times get different files.
            File out = new File(dir, System.currentTimeMillis() + "_" + name);
            try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                // When the provider gives no stream, the item is skipped and gets no entry, so the
                // list can be shorter than the uris.
                if (in == null) {
                    continue;
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            }
            // The size is the copy's length in bytes, and the time is in seconds at copy time; the
            // type comes from the resolver and can be null.
            result.add(new MediaEntity(out.getAbsolutePath(), name, out.length(), resolver.getType(uri),
                    System.currentTimeMillis() / 1000, 0, null));
        }
        return result;
    }

    /**
     * Prefers the provider's display name, and a failed query is only logged. Otherwise the last
     * path segment is used with '/' turned into '_' so it stays one file name, or "media" when the
     * uri has no segment.
     */
    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            AppBrandLogger.d(TAG, "displayName", e);
        }
        String last = uri.getLastPathSegment();
        return TextUtils.isEmpty(last) ? "media" : last.replace('/', '_');
    }

    /** Opens the host's image preview; false when the host has none or refuses. */
    public boolean previewImage(Activity activity, String paramsJson, List<String> urls, int index) {
        ImageDepend imageDepend = config() != null ? config().getImageDepend() : null;
        return imageDepend != null && imageDepend.startImagePreviewActivity(activity, urls, index);
    }

    /** Loads a local or remote image into a view through the host's image depend. */
    public void loadImage(Context context, ImageView view, Uri uri) {
        ImageDepend imageDepend = config() != null ? config().getImageDepend() : null;
        if (imageDepend == null) {
            // With no image depend, the view loads the uri itself.
            view.setImageURI(uri);
            return;
        }
        ImageRequestBuilder builder = new ImageRequestBuilder(uri);
        // The view becomes the request's target, so the depend puts the image into it.
        builder.targetView = view;
        imageDepend.loadImage(context, builder);
    }

    /** Hands a prepared request (size, listener, target view) to the host's image depend. */
    public void loadImage(Context context, ImageRequestBuilder request) {
        ImageDepend imageDepend = config() != null ? config().getImageDepend() : null;
        if (imageDepend == null) {
            // With no depend, only an ImageView target gets the uri, and nothing here calls the
            // request's listener.
            if (request.targetView instanceof ImageView) {
                ((ImageView) request.targetView).setImageURI(Uri.parse(request.url));
            }
            return;
        }
        imageDepend.loadImage(context, request);
    }

    // Requests.

    public HttpResponseData doRequest(RequestParams params) {
        return com.tt.miniapp.manager.NetManager.getInst().request(params);
    }

    public HttpResponseData request(RequestParams params) {
        // Same as doRequest; both return NetManager's response for the params.
        return doRequest(params);
    }

    // Share.

    public boolean handleActivityShareResult(int requestCode, int resultCode, Intent data) {
        // Also false when the host's share depend does not claim the result.
        ShareDepend shareDepend = config() != null ? config().getShareDepend() : null;
        return shareDepend != null && shareDepend.handleActivityShareResult(requestCode, resultCode, data);
    }

    /** Opens the host's share panel, when the host has one. */
    public void showShareDialog(Activity activity, com.tt.option.share.ShareDialogParam param) {
        ShareDepend shareDepend = config() != null ? config().getShareDepend() : null;
        if (activity != null && shareDepend != null) {
            shareDepend.showShareDialog(activity, param);
        }
    }

    /** Hands a share to the host; false when the host has no share or refuses it. */
    public boolean share(Activity activity, com.tt.option.share.ShareInfoModel info, com.tt.option.share.ShareEventListener listener) {
        ShareDepend shareDepend = config() != null ? config().getShareDepend() : null;
        return shareDepend != null && shareDepend.share(activity, info, new com.bytedance.bdp.bdpplatform.e.ShareCallback() {
        });
    }

    /** Token sharing needs nothing prepared on this host. */
    public void prepareTokenShare() {
        AppBrandLogger.d(TAG, "prepareTokenShare");
    }

    // Host state.

    /** The signed-in user's id on the host; empty when nobody is signed in. */
    public String getIdentify() {
        com.tt.miniapp.manager.UserInfo2 user = com.tt.miniapp.manager.UserInfoManager.getHostClientUserInfo();
        // Empty when the user is not logged in or has no id.
        return user.isLogin && user.userId != null ? user.userId : "";
    }

    /** The host offers no video clipping. */
    public boolean isClipAbilityEnable() {
        return false;
    }

    public boolean isClipSettingEnable() {
        return false;
    }

    /** Device scores are read from the settings whenever they are there. */
    public boolean isDeviceScoreEnabled() {
        return true;
    }

    /** The host has no settings page of its own to mark as visited. */
    public boolean isSettingsVisited() {
        return false;
    }

    /** The scene of a launch source: the source itself when it names one. */
    public String resolveScene(String launchFrom) {
        // Null becomes the empty string; any other source is returned unchanged, with no lookup.
        return launchFrom == null ? "" : launchFrom;
    }

    /** The host's files root, ending with a separator. */
    public String getRootDirPath() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        // With a files dir "<files>", this gives "<files>/", while getStoragePrefix gives the same
        // path without the separator.
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public String getStoragePrefix() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        return context.getFilesDir().getAbsolutePath();
    }

    /** Drops what the runtime cached under the host's cache dir. */
    public void clearCache() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        // Only the "appbrand" folder is deleted; the copies readPicked made in "picked_media" are
        // not under it and stay.
        com.bytedance.bdp.bdpbase.util.FileUtil.deleteDir(new File(context.getCacheDir(), "appbrand"));
    }

    /** Makes the host ready for a host method call. */
    public void prepare() {
        AppBrandLogger.d(TAG, "prepare host methods");
    }

    public void onOpenSchema() {
        AppBrandLogger.d(TAG, "onOpenSchema");
    }

    public void bindActivity(Activity activity) {
        AppBrandLogger.d(TAG, "bindActivity", activity);
    }

    public void onShowAbout(Activity activity) {
        AppBrandLogger.d(TAG, "onShowAbout", activity);
    }

    public void onMiniAppExit(Activity activity, AppInfoEntity appInfo, boolean active) {
        AppBrandLogger.i(TAG, "onMiniAppExit", appInfo != null ? appInfo.appId : null, active);
    }

    public void syncCurrentId(String id) {
        // Overwrites the last id; only onHostExit reads it, for its log.
        currentId = id;
    }

    public void onHostExit() {
        AppBrandLogger.i(TAG, "onHostExit", currentId);
    }

    /** Called when an app is opened before the host started the runtime. */
    public void handleAppbrandNotInit(HostCallback callback) {
        AppBrandLogger.e(TAG, "appbrand not init: the host starts it through AppbrandManager.init");
    }

    public ExposedVidStore.ListenerRegistrar getListenerRegistrar() {
        // The registrar only logs each listener it is given; none is kept or called.
        return listener -> AppBrandLogger.d(TAG, "register", listener);
    }

    // Favorites.

    /** The host's favorites pages; this host has none of its own, so every schema is null. */
    public FavoriteSchemaInfo getSchemaInfo(Context context) {
        return new FavoriteSchemaInfo(null, null, null, null, null, null);
    }

    /** Shows the host's own guide to its favorites list; false when the host has none (this one). */
    public boolean showFavoriteGuide(String text, String notRemindText, String confirmText) {
        AppBrandLogger.i(TAG, "showFavoriteGuide: no host guide", text);
        return false;
    }

    /** After an app's first favorite: a short tip that it is in the favorites now. */
    public void showFirstFavoriteTip() {
        // Uses the current context, not the application context, and shows nothing without one;
        // the toast lasts 2000 ms with the "success" type.
        Context context = AppbrandContext.getInst().getCurrentContext();
        if (context != null) {
            ToastHelper.showToast(context, context.getString(com.tt.miniapp.R.string.microapp_m_favorite_success), 2000L, "success");
        }
    }

    // Payment.

    /** Hands an order to the host's payment; this host takes no payments, so nothing is paid. */
    public void doPay(Activity activity, org.json.JSONObject order, String params) {
        AppBrandLogger.i(TAG, "doPay: the host has no payment");
    }

    /** A payment's activity result; the host starts no payments, so no result is its own. */
    public com.tt.miniapphost.entity.PayResultEntity handlePayActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns an equal entity whatever the request code, result code or data.
        return new com.tt.miniapphost.entity.PayResultEntity(false, -1, null);
    }

    /** The host's package names; apps and games run in the host's own package here. */
    public com.tt.miniapphost.entity.HostInfo getHostInfo(android.app.Application application) {
        // Both names are the application's package name.
        return new com.tt.miniapphost.entity.HostInfo(application.getPackageName(), application.getPackageName());
    }
}
