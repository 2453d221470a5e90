// Stand-in for the service kit's Device service: the device id.
package com.volcengine.onekit.service;

public interface Device {
    String getDeviceID();
}
