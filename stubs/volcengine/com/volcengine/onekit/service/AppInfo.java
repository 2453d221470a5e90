// Stand-in for the service kit's AppInfo service: the host app's name and version.
package com.volcengine.onekit.service;

public interface AppInfo {
    String getAppName();

    String getVersionName();

    long getVersionCode();
}
