/*
 * Immutable record of one API's settings, fixed by its constructor: name, environment, sync flag,
 * call scope and background access policy. Getters expose the name, the sync flag and the scope,
 * and the scope is returned under the name getPermissionInfo.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import org.jetbrains.annotations.NotNull;

/**
 * Descriptor of one developer API: its name, the environment it runs in, whether JS calls it
 * synchronously, who may call it and how it behaves in the background.
 */
public final class ApiInfoEntity {
    @NotNull
    private final String apiName;
    @NotNull
    private final String env;
    private final boolean syncCall;
    @NotNull
    private final ApiCallScope callScope;
    @NotNull
    private final ApiAccessPolicy accessPolicy;

    public ApiInfoEntity(@NotNull String apiName, @NotNull String env, boolean syncCall,
            @NotNull ApiCallScope callScope, @NotNull ApiAccessPolicy accessPolicy) {
        this.apiName = apiName;
        this.env = env;
        this.syncCall = syncCall;
        this.callScope = callScope;
        this.accessPolicy = accessPolicy;
    }

    @NotNull
    public String getApiName() {
        return apiName;
    }

    public boolean isSyncCall() {
        return syncCall;
    }

    /** Who may call the API: the app permissions (auth ids) and system permissions it needs. */
    @NotNull
    public ApiCallScope getPermissionInfo() {
        return callScope;
    }
}
