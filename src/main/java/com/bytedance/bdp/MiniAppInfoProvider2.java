/*
 * Service contract exposing the SDK user info and the launch parameters.
 */
package com.bytedance.bdp;

public interface MiniAppInfoProvider2 extends BaseServiceMarker {

  BdpSdkInfo getUserInfo();

  Tag getLaunchParams();

}
