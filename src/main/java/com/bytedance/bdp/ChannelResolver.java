/*
 * Picks a request-type string, falling back to "default", either for the current mini app or for a
 * given app id. Each method reads a global value from config settings and lets a non-empty per-app
 * entry in an app-id JSON object override it. The outcome is cached per app id in that method's
 * own map. This class never clears those maps, so config changes made after the first lookup are
 * not seen for an id that is already cached.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ChannelResolver
  implements PathProvider
{
  private ConcurrentHashMap<String, String> appChannelCache = new ConcurrentHashMap<>();
  private ConcurrentHashMap<String, String> entityChannelCache = new ConcurrentHashMap<>();
  
  @Override
  @NonNull
  public String getStoragePath(@NonNull Context paramContext)
  {
    AppInfoEntity localAppInfoEntity = AppbrandApplicationImpl.getInstance().getAppInfo();
    // Without app info or an app id there is no key for the cache, so "default" is returned and
    // nothing is stored.
    if (localAppInfoEntity == null) {
      return "default";
    }
    String str = localAppInfoEntity.appId;
    if (TextUtils.isEmpty(str)) {
      return "default";
    }
    String str1 = entityChannelCache.get(str);
    if (str1 != null) {
      return str1;
    }
    ConfigKey localConfigKey = ConfigKey.MP_HELIUM_REQUEST_TYPE;
    // Reads the global value under the helium request config, using "default" when it is unset.
    str1 = ConfigSettings.getString(paramContext, "default", new Enum[] { localConfigKey, ConfigKey.HeliumKeys.REQ_TYPE });
    JSONObject localJSONObject = ConfigSettings.getJSONObject(paramContext, localConfigKey, ConfigKey.HeliumKeys.MP_IDS);
    if (localJSONObject != null)
    {
      // optString returns an empty string for an id that is not in the object, so the global value
      // is kept.
      String str2 = localJSONObject.optString(str);
      if (!TextUtils.isEmpty(str2)) {
        str1 = str2;
      }
    }
    entityChannelCache.put(str, str1);
    return str1;
  }
  
  @Override
  @NonNull
  public String getStoragePathByName(@NonNull Context paramContext, @Nullable String paramString)
  {
    // A null name skips both the cache and the per-app override, so the global value is read fresh
    // on every call.
    if (paramString != null)
    {
      String str1 = appChannelCache.get(paramString);
      if (str1 != null) {
        return str1;
      }
    }
    Context localContext = paramContext.getApplicationContext();
    ConfigKey localConfigKey = ConfigKey.BDP_TTREQUEST_CONFIG;
    // Example: if the global value is "x" and the app-id object maps the name to "y", the method
    // returns and caches "y"; with no entry for the name it caches "x".
    String str2 = ConfigSettings.getString(localContext, "default", new Enum[] { localConfigKey, ConfigKey.TtRequestKeys.REQUEST_TYPE });
    if (paramString != null)
    {
      JSONObject localJSONObject = ConfigSettings.getJSONObject(localContext, localConfigKey, ConfigKey.TtRequestKeys.MP_IDS);
      if (localJSONObject != null)
      {
        String str3 = localJSONObject.optString(paramString);
        if (!TextUtils.isEmpty(str3)) {
          str2 = str3;
        }
      }
      appChannelCache.put(paramString, str2);
    }
    return str2;
  }
}
