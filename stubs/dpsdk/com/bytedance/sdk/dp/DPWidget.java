// Part of the content SDK stand-in: a widget holding its one plain page fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

final class DPWidget implements IDPWidget {
    private final String label;
    private final DPWidgetFragment.Hooks hooks;
    private DPWidgetFragment fragment;

    DPWidget(String label, DPWidgetFragment.Hooks hooks) {
        this.label = label;
        this.hooks = hooks;
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = DPWidgetFragment.newInstance(label);
            fragment.hooks = hooks;
        }
        return fragment;
    }

    @Override
    public void destroy() {
        if (fragment != null) {
            fragment.hooks = null;
        }
    }
}
