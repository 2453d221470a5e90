/*
 * An abstract base for banner ads that only defines the listener type a banner host implements.
 */
package com.tt.miniapp.ad.manager;

import com.tt.miniapp.ad.base.AdHost;

public abstract class BannerAdManager {

    public interface BannerAdListener extends AdHost {
    }

}
