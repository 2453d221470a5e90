package com.bytedance.bdp;

import android.content.Context;

/**
 * A data source made for a context.
 */
public abstract class BaseDataSource2 implements DataSource {
    protected final Context context;

    public BaseDataSource2(Context context) {
        this.context = context;
    }
}
