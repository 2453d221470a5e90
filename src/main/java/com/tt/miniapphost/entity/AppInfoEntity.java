/*
 * Holds one app's identity, version and launch parameters as public fields, and flattens them into
 * a Parcel so the value survives the move to another process. writeToParcel and the Parcel
 * constructor walk the same fields in the same order: strings first, then numbers and flags, then
 * the domain map as a count followed by key and list pairs. Helper methods derive launch facts
 * from the raw fields, such as whether the version is a preview or whether the launch carries only
 * a query. The fields declared after CREATOR are not part of the Parcel.
 */
package com.tt.miniapphost.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bytedance.bdp.AppRuntimeBase;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the runtime knows of one mini app or mini game: who it is, which version, and how it was
 * opened (the launch schema's parameters, filled by BdpCommonUtils). Fields are set directly.
 * It is Parcelable, so the launch can hand it to the process that runs the app.
 */
public class AppInfoEntity extends AppRuntimeBase implements Parcelable {
    /** A mini app. */
    public static final int TYPE_APP = 1;
    /** A mini game. */
    public static final int TYPE_GAME = 2;
    /** The version type of a released app. */
    public static final String VERSION_TYPE_CURRENT = "current";

    public String appId;
    public String appName;
    public String icon;
    public String version;
    public long versionCode;
    /**
     * Starts as the released type only for objects made with the no-argument constructor; the
     * Parcel constructor overwrites it, so a null that was written arrives as null.
     */
    public String versionType = VERSION_TYPE_CURRENT;
    /**
     * Compared with TYPE_APP and TYPE_GAME; the default 0 matches neither, so isGame reads false
     * until a type is set.
     */
    public int type;
    public String techType;
    public String schemaVersion;

    // How it was opened.
    public String scene;
    public String subScene;
    public String launchFrom;
    public String location;
    public String bizLocation;
    public String ttId;
    public String bdpLog;
    public String startPage;
    public String oriStartPage;
    public String query;
    public String extra;
    public String shareTicket;
    public String token;
    public String bdpLaunchQuery;
    public String bdpLaunchType;
    public String adSiteVersion;
    public String snapshotCompileVersion;
    public String sourceMd5;
    public boolean isAutoTest;
    public long launchTime;

    // Game sessions.
    public String session;
    public String gtoken;
    public String roomId;
    public String timelineServerUrl;

    // Showing it.
    public boolean isLandscape;
    public int toolbarStyle;
    @Nullable
    public String floatBtnInfo;
    /** Who opened the app (the schema's referer_info, a JSON object's text), or null. */
    public String refererInfo;
    /** Allowed domains by kind ("request", ...). */
    @Nullable
    public Map<String, List<String>> domainMap;

    public AppInfoEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, dropping or moving one
     * field on only one side shifts every later value into the wrong field.
     */
    protected AppInfoEntity(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        icon = in.readString();
        version = in.readString();
        versionType = in.readString();
        techType = in.readString();
        schemaVersion = in.readString();
        scene = in.readString();
        subScene = in.readString();
        launchFrom = in.readString();
        location = in.readString();
        bizLocation = in.readString();
        ttId = in.readString();
        bdpLog = in.readString();
        startPage = in.readString();
        oriStartPage = in.readString();
        query = in.readString();
        extra = in.readString();
        shareTicket = in.readString();
        token = in.readString();
        bdpLaunchQuery = in.readString();
        bdpLaunchType = in.readString();
        adSiteVersion = in.readString();
        snapshotCompileVersion = in.readString();
        sourceMd5 = in.readString();
        session = in.readString();
        gtoken = in.readString();
        roomId = in.readString();
        timelineServerUrl = in.readString();
        floatBtnInfo = in.readString();
        refererInfo = in.readString();
        versionCode = in.readLong();
        type = in.readInt();
        // Booleans travel as ints, so any nonzero value reads back as true.
        isAutoTest = in.readInt() != 0;
        launchTime = in.readLong();
        isLandscape = in.readInt() != 0;
        toolbarStyle = in.readInt();
        // A count of -1 marks a null map, which keeps null and empty apart: a null map arrives as
        // null, and an empty map arrives as an empty HashMap.
        int domainKinds = in.readInt();
        if (domainKinds >= 0) {
            domainMap = new HashMap<>();
            for (int i = 0; i < domainKinds; i++) {
                String kind = in.readString();
                ArrayList<String> domains = new ArrayList<>();
                // Each kind's domains are read into a fresh ArrayList, so every kind gets its own
                // mutable list.
                in.readStringList(domains);
                domainMap.put(kind, domains);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back.
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(icon);
        dest.writeString(version);
        dest.writeString(versionType);
        dest.writeString(techType);
        dest.writeString(schemaVersion);
        dest.writeString(scene);
        dest.writeString(subScene);
        dest.writeString(launchFrom);
        dest.writeString(location);
        dest.writeString(bizLocation);
        dest.writeString(ttId);
        dest.writeString(bdpLog);
        dest.writeString(startPage);
        dest.writeString(oriStartPage);
        dest.writeString(query);
        dest.writeString(extra);
        dest.writeString(shareTicket);
        dest.writeString(token);
        dest.writeString(bdpLaunchQuery);
        dest.writeString(bdpLaunchType);
        dest.writeString(adSiteVersion);
        dest.writeString(snapshotCompileVersion);
        dest.writeString(sourceMd5);
        dest.writeString(session);
        dest.writeString(gtoken);
        dest.writeString(roomId);
        dest.writeString(timelineServerUrl);
        dest.writeString(floatBtnInfo);
        dest.writeString(refererInfo);
        dest.writeLong(versionCode);
        dest.writeInt(type);
        dest.writeInt(isAutoTest ? 1 : 0);
        dest.writeLong(launchTime);
        dest.writeInt(isLandscape ? 1 : 0);
        dest.writeInt(toolbarStyle);
        // Writes -1 for a null map; the reader builds a map only when the count is not negative.
        if (domainMap == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(domainMap.size());
            for (Map.Entry<String, List<String>> entry : domainMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeStringList(entry.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * Android calls this to rebuild the entity from a Parcel in the receiving process; newArray
     * serves typed arrays.
     */
    public static final Creator<AppInfoEntity> CREATOR = new Creator<AppInfoEntity>() {
        @Override
        public AppInfoEntity createFromParcel(Parcel in) {
            return new AppInfoEntity(in);
        }

        @Override
        public AppInfoEntity[] newArray(int size) {
            return new AppInfoEntity[size];
        }
    };

    /** Whether the app shows full screen, when its launch says; null when it doesn't. */
    public Boolean fullScreen;

    /**
     * A Boolean and not a boolean, so an unset launch can be told apart. fullScreen is not
     * parcelled, so on a copy read from a Parcel this reads false.
     */
    public boolean hasFullScreenConfig() {
        return fullScreen != null;
    }

    /** The one page the app is held to, when its launch fixes one; null otherwise. */
    public String fixedPage;

    /**
     * An empty string counts as no fixed page, the same as null; fixedPage is not parcelled
     * either.
     */
    public boolean hasFixedPage() {
        return fixedPage != null && !fixedPage.isEmpty();
    }

    /** Whether the app may keep the larger file quota (50 MiB rather than 10). */
    public boolean largeStorage;

    /**
     * largeStorage is not written to the Parcel, so it reads false on a copy made in another
     * process.
     */
    public boolean isLargeStorage() {
        return largeStorage;
    }

    public String getAppId() {
        return appId;
    }

    public String getLaunchFrom() {
        return launchFrom;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isGame() {
        return type == TYPE_GAME;
    }

    /**
     * Is this the host's own app box rather than an app of a developer; no launch of this runtime
     * opens one, so every app reads false.
     */
    public boolean isBoxApp() {
        return false;
    }

    /** Has the app an id to be opened by. */
    public boolean isValid() {
        // Null and empty ids both fail; only a non-empty appId is valid.
        return !TextUtils.isEmpty(appId);
    }

    /** Is this anything but the released version (a preview, an audit or a test build). */
    public boolean isPreviewVersion() {
        // A null or empty type counts as released, as does "current"; "preview" or "audit", for
        // example, returns true.
        return !TextUtils.isEmpty(versionType) && !VERSION_TYPE_CURRENT.equals(versionType);
    }

    public void setFloatBtnInfo(@Nullable String floatBtnInfo) {
        this.floatBtnInfo = floatBtnInfo;
    }

    @Override
    public String toString() {
        // Prints only identity and launch-route fields; others such as query, token and session do
        // not appear.
        return "AppInfoEntity{appId=" + appId + ", appName=" + appName + ", type=" + type + ", version=" + version
                + ", versionType=" + versionType + ", scene=" + scene + ", launchFrom=" + launchFrom
                + ", startPage=" + startPage + "}";
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public long getLaunchTime() {
        return launchTime;
    }

    /** The launch's extra data, when it is a JSON object. */
    @Nullable
    @Override
    public JSONObject getExtraParams() {
        // Parses the text anew on every call, so each call returns a separate JSONObject and edits
        // made to it are not kept.
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        try {
            return new JSONObject(extra);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Permissions of the app from its meta: navigating to any app (not only its list), the
     * more-games module, opening other apps' latest version, opening them without the loading
     * page.
     */
    public boolean navigateUnrestricted;
    /**
     * These permission flags are not parcelled either, so they all read false on a copy made from
     * a Parcel.
     */
    public boolean moreGameEnabled;
    public boolean latestVersionAllowed;
    public boolean skipLoading;

    /** Launched with a query but no start page: the entry page opens with the query. */
    public boolean isQueryOnlyLaunch() {
        // For example, a null startPage with query "a=1" gives true; a non-empty startPage always
        // gives false.
        return TextUtils.isEmpty(startPage) && !TextUtils.isEmpty(query);
    }

    public boolean isNavigateUnrestricted() {
        return navigateUnrestricted;
    }

    public boolean isMoreGameEnabled() {
        return moreGameEnabled;
    }

    public boolean canUseLatestVersion() {
        return latestVersionAllowed;
    }

    public boolean isSkipLoading() {
        return skipLoading;
    }
}
