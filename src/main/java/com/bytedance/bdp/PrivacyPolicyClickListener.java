/*
 * On click, opens the host's privacy policy page in an in-app web view by building a webview
 * schema URL and passing it to MiniAppUtils.openSchema.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.tt.miniapp.util.MiniAppUtils;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.MiniappHostBase;

class PrivacyPolicyClickListener implements android.view.View.OnClickListener {
  final Activity activity;

  PrivacyPolicyClickListener(PermissionHost host, Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    String policy = android.net.Uri.encode(AppbrandContext.getInst().getInitParams().privacyPolicyUrl);
    // The title and hide_bar are appended after the policy URL is encoded, so they become
    // parameters of the outer webview URL and not of the policy URL.
    policy += "&title=" + android.net.Uri.encode(activity.getString(com.tt.miniapp.R.string.microapp_m_permission_privacy_policy_title));
    policy += "&hide_bar=0";
    // The result has the form <scheme>://webview?url=<encoded policy>&title=<encoded
    // title>&hide_bar=0, with the scheme taken from getHostVariable called with sslocal as its
    // second argument.
    policy = AppbrandContext.getInst().getInitParams().getHostVariable(1008, "sslocal") + "://webview?url=" + policy;
    // For any other activity type no page is opened.
    if (activity instanceof MiniappHostBase) {
      MiniAppUtils.openSchema((MiniappHostBase) activity, policy, null, null);
    }
  }
}
