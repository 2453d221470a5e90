/*
 * A BaseService made of six getters, each returning one string and taking no arguments.
 */
package com.bytedance.bdp;

/**
 * Addresses and texts of the add-to-desktop feature: its learn-more page (and fallback), the
 * history and desktop-app services, the title and description.
 */
public interface AddToDesktopUrlService extends BaseService {
    String getLearnMoreUrl();

    String getAppName();

    String getLearnMoreUrlFallback();

    String getDescription();

    String getIconUrl();

    String getTitle();
}
