// Stand-in for the content SDK's IDPWidget: a feed widget the host puts on screen as a Fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}
