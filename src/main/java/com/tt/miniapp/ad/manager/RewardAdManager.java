/*
 * An abstract base for reward ads that only defines the listener type a reward host implements.
 */
package com.tt.miniapp.ad.manager;

import com.tt.miniapp.ad.base.AdHost;

public abstract class RewardAdManager {

    public interface RewardAdListener extends AdHost {
    }

}
