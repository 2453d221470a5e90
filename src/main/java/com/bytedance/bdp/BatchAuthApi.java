/*
 * Handles a request to authorize one or more comma-separated scopes, first through the stored
 * authorization prompt and then through system permissions. handle resolves each name and rejects
 * a batch when no authorization exists or when a scope in it does not support batching. It sends
 * the request to the navigation service when the last resolved scope has the page type. Otherwise
 * requestAuthorization returns a per-scope result map, and the scopes not marked "auth deny" are
 * walked one at a time by requestNextScope and ScopeAuthCallback. The final map becomes JSON of
 * scope name to result, the stored state is marked, and success or an error is reported.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.g3.registry.PluginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class BatchAuthApi extends ContextServiceApi {

  interface AuthResultCallback {
    void onResult(LinkedHashMap<Integer,String> resultMap);
  }

  /**
   * Insertion-ordered and duplicate-free, so a name repeated in the request collapses to one
   * scope, and batchMode counts only distinct scopes.
   */
  private LinkedHashSet<AuthScope> scopes = new LinkedHashSet<>();
  /**
   * Overwritten for each resolved scope, so it reflects only the last one in the list.
   */
  private boolean singleScope;
  private boolean batchMode;
  final PermissionRequestBase authStore = getApiContext().getService(PermissionRequestBase.class);

  public BatchAuthApi(@NonNull AppContext apiContext, @NonNull ApiInfoEntity apiInfo) {
    super(apiContext, apiInfo);
  }

  // 依次请求下一个可用 scope 的系统权限，全部处理完后回调结果
  static void requestNextScope(BatchAuthApi api, Iterator iterator, LinkedHashMap resultMap, AuthResultCallback callback) {
    if (iterator.hasNext()) {
      String[] apis = null;
      int scopeId = 0;
      // Skips ids that AuthScope.fromId cannot resolve or whose getApis is null; those ids get no
      // new entry in resultMap.
      while (apis == null && iterator.hasNext()) {
        scopeId = (Integer) iterator.next();
        AuthScope scope = AuthScope.fromId(scopeId);
        if (scope != null) {
          apis = scope.getApis();
        }
      }
      if (apis != null) {
        Integer id = scopeId;
        // Returns right after starting the request. The walk continues only when
        // ScopeAuthCallback's grant or deny handler calls back into this method, so scopes are
        // asked one after another, never together.
        api.authStore.updatePermissions(new LinkedHashSet<>(Arrays.asList(apis)), new ScopeAuthCallback(api, resultMap, id, iterator, callback));
        return;
      }
    }
    // Reached when the iterator is empty or exhausted, including when none of the remaining ids
    // resolved to permissions.
    callback.onResult(resultMap);
  }

  @Override
  public void handle(@NonNull ContextServiceApi.ScopeParam model, @NonNull ApiInvokeInfo apiInvokeInfo) {
    boolean hasError = TextUtils.isEmpty(model.scope);
    if (!hasError) {
      boolean found = true;
      final PermissionDialogHost
              permissionDialogHost =
              PluginManager.getInstance().getService(PermissionDialogHost.class);
      final ApiContext apiContext = (ApiContext) getApiContext();
      // Example: "a,b,unknown" resolves two scopes and sets found to false, but the loop still
      // adds both known scopes.
      for (String s : model.scope.split(",")) {
        AuthScope scope = permissionDialogHost.findApi(apiContext, s);
        if (scope == null) {
          found = false;
        } else {
          singleScope = scope.getType() == AuthScope.PAGE_AUTH_SCOPE.getType();
          scopes.add(scope);
        }
      }
      // Example: one name given twice yields a single scope, so batchMode is false.
      batchMode = scopes.size() > 1;

      // The batch check runs before the found check, so a batch with an unknown name and no
      // authorization reports 21103 rather than an invalid scope.
      if (batchMode && !authStore.hasAnyAuthorization()) {
        String apiName = getApiName();
        String message = String.format("batched auth permission deny");
        callbackError(ApiResult.Builder.Companion.create(apiName, message, 21103).build());
        return;
      } else if (found) {
        if (batchMode) {
          // Copying and then calling retainAll leaves only the requested scopes that are in
          // BATCH_UNSUPPORTED; the first one in request order is named in the error.
          ArrayList<AuthScope> unsupported = new ArrayList<>(scopes);
          unsupported.retainAll(AuthScope.BATCH_UNSUPPORTED);
          if (unsupported.size() > 0) {
            String name = unsupported.get(0).getName();
            String apiName = getApiName();
            String message = String.format("%s not support batched auth", name);
            callbackError(ApiResult.Builder.Companion.create(apiName, message, 21104).build());
            return;
          }
        }
      } else {
        failInvalidScope();
        return;
      }

    } else {
      failInvalidScope();
      return;
    }
    if (singleScope) {
      getApiContext().getService(NavigationApi.class).notifyAuthResult(new PermissionResultHandler(this, this), null);
    } else {
      // onMapAdded rejects the whole request, with an empty failure for batches; onMapRemoved
      // continues with system permissions.
      authStore.requestAuthorization(getApiName(), scopes, new LinkedHashMap<Integer, String>(), new MapResultCallback() {
        @Override
        public void onMapAdded(LinkedHashMap<Integer, String> resultMap) {
          if (batchMode) {
            failWithEmpty();
          } else {
            failWithParam("auth deny");
          }
        }

        @Override
        public void onMapRemoved(LinkedHashMap<Integer, String> resultMap) {
          // 处理系统授权
          final LinkedHashSet<Integer> toAuth = new LinkedHashSet<>();

          // Every scope the user did not refuse goes on to the system step. Refused ones keep
          // "auth deny" in the map and still appear in the final JSON.
          for (Map.Entry<Integer, String> entry : resultMap.entrySet()) {
            if (!entry.getValue().equals("auth deny")) {
              toAuth.add(entry.getKey());
            }
          }
          final AuthResultCallback resultCallback = new AuthResultCallback() {
            @Override
            public void onResult(@NonNull LinkedHashMap<Integer, String> finalResult) {
              SandboxJsonObject builder = new SandboxJsonObject();
              AuthScope finalEntry = null;
              int finalId = 0;
              boolean isSuccess = false;
              boolean isSystemAuthDeny = false;
              // isSuccess becomes true if any scope reports "ok", while isSystemAuthDeny keeps
              // only the last non-ok entry's test and finalId ends as the last key. Example: {1:
              // ok, 2: system auth deny} succeeds and marks id 2.
              for (Map.Entry<Integer, String> finalMap : finalResult.entrySet()) {
                finalId = finalMap.getKey();
                finalEntry = AuthScope.fromId(finalMap.getKey());
                builder.put(finalEntry.getName(), finalMap.getValue());
                if (finalMap.getValue().equals("ok")) {
                  isSuccess = true;
                } else {
                  isSystemAuthDeny = finalMap.getValue().equals("system auth deny");
                }
              }
              // A batch records its state under id -1 instead of a single scope id.
              if (batchMode) {
                finalId = -1;
              }
              // One granted scope is enough for the whole call to succeed, and the returned data
              // still holds every scope's result.
              if (isSuccess) {
                authStore.markGranted(finalId);
              } else if (isSystemAuthDeny) {
                authStore.markDenied(finalId);
              } else {
                authStore.markPending(finalId);
              }
              if (isSuccess) {
                ContextServiceApi.DataBuilder dataBuilder = ContextServiceApi.DataBuilder.create();
                SandboxJsonObject result = dataBuilder.setData(builder.toJson()).build();
                callbackSuccess(result);
              } else {
                if (batchMode) {
                  failWithEmpty();
                } else {
                  failWithParam("system auth deny");
                }
              }
            }
          };
          requestNextScope(BatchAuthApi.this, toAuth.iterator(), resultMap, resultCallback);
        }
      }, null);
    }
  }
}
