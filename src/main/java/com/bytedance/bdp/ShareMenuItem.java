/*
 * Builds the share entry of the more menu: a MenuItemView with a share icon and label which, when
 * tapped, closes the MoreMenuDialog and dispatches an onShareAppMessage API call carrying the
 * current share path and web-view URL to the app's JS core runtime. Visibility is decided once, in
 * the constructor, from MiniAppState.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.bdp.appbase.base.log.BdpLog;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.MiniAppState;
import com.tt.miniapp.R;
import com.tt.miniapp.titlemenu.view.MenuItemView;
import com.tt.miniapphost.ListItem;
import com.tt.miniapphost.util.ResourceUtil;

public class ShareMenuItem extends BaseMenuItem implements ListItem {
  private MenuItemView menuItem;

  public ShareMenuItem(final Activity activity) {
    this.menuItem = new MenuItemView(activity);
    this.menuItem.setIcon(activity.getDrawable(R.drawable.microapp_m_icon_share_menu_item));
    this.menuItem.setLabel(ResourceUtil.getString(R.string.microapp_m_share));
    // The dialog is dismissed before the share data is read, so it closes even if the dispatch
    // below fails.
    this.menuItem.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            MoreMenuDialog.getInstance(activity).dismiss();
            String sharePath = AppbrandApplicationImpl.getInstance().getSharePath();
            String webViewUrl = AppbrandApplicationImpl.getInstance().getShareWebViewUrl();
            // An empty URL is passed on as null rather than as an empty string.
            if (TextUtils.isEmpty(webViewUrl)) {
              webViewUrl = null;
            }
            AppbrandApplicationImpl mpContext =
                AppbrandApplicationImpl.getInstance();
            // Looked up outside the try block, so a failure here is not caught below; the cast
            // requires the service to be a SandboxLazyApi.
            ApiRegistry registry =
                ((SandboxLazyApi)
                            mpContext
                                .getAppContext()
                                .getService(SandboxLazyApi.class))
                    .getSandboxRuntime();
            // Failures while building or dispatching the API call are only logged.
            try {
              mpContext
                  .getAppContext()
                  .getJSCoreApiRuntime()
                  .handleApiInvoke(
                      ApiInvokeInfo.ApiInvokeInfoHelper.helper.create(
                              registry,
                              "onShareAppMessage",
                              NavigationParamsBuilder.create()
                                  .setPath(sharePath)
                                  .setWebViewUrl(webViewUrl)
                                  .build())
                          .build());
            } catch (Exception e) {
              BdpLog.error("ShareMenuItem", e);
            }
          }
        });
    // 8 and 0 are View.GONE and View.VISIBLE, so a hidden mini app gets no share entry.
    this.menuItem.setVisibility(MiniAppState.getInstance().isHidden() ? 8 : 0);
  }

  /**
   * Fixed key that identifies this entry as "share".
   */
  @Override
  public final String getMenuKey() {
    return "share";
  }

  @Override
  public ListItem.ItemType getItemType() {
    return ListItem.ItemType.SHARE;
  }

  @Override
  public MenuItemView getMenuItem() {
    return this.menuItem;
  }
}
