/*
 * Loader provider whose delegate and loader factory are both null, so callers must handle null
 * from each.
 */
package com.bytedance.bdp;

public class NullResultHandler extends BaseInfo implements LoaderProvider {
    @Override
    protected Object createDelegate() {
        return null;
    }

    @Override
    public LoaderProvider.LoaderFactory getLoader() {
        return null;
    }
}
