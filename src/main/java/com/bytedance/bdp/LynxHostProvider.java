/*
 * Service interface through which a host supplies the Lynx setup: a debug flag, the application, a
 * module provider, behaviors, a template loader, and optional platform, resource-provider and
 * resource-loader hooks.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LynxHostProvider extends BaseServiceMarker {

    // are in debug mode(true or false)
    public boolean isDebug();

    @Nullable
    public Application getApplication();

    /**
     * Nullable like the application, so callers must handle a host that has no module provider.
     */
    @Nullable
    public com.lynx.tasm.c_2 getLynxModuleProvider();

    @NotNull
    public com.lynx.tasm.behavior.b_2 getBehaviors();

    @NotNull
    public com.lynx.tasm.d_2 getTemplateLoader();

    /// could be null
    @Nullable
    public com.lynx.tasm.provider.a_2 getPlatformProvider();

    /// could be null
    @Nullable
    public com.lynx.tasm.provider.e_2 createResourceProvider(@NotNull Context context);

    /// could be null
    @Nullable
    public ResourceLoader getResourceLoader();
}
