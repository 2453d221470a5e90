/*
 * Pairs an int type, fixed at construction, with an Android Bundle. The Bundle stays null under
 * the one-argument constructor until setBundle replaces it.
 */
package com.bytedance.bdp;

import android.os.Bundle;

public class ExtraHolder {

    private int type;

    private Bundle bundle;

    public ExtraHolder(int type) {
        this.type = type;
    }

    public ExtraHolder(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public int getType() {
        return type;
    }
}
