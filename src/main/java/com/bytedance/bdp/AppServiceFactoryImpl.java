/*
 * Passes every open request to the platform entry's singleton, with the schema, extra params and
 * callback handed on unchanged.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.Bdp;

/**
 * Opens through the platform entry, which picks the app kind by the schema's tech type.
 */
public class AppServiceFactoryImpl implements AppServiceFactory {
    @Override
    public ResultListener2 createService(String schema, ExtraParams extraParams, ApiCallback4 callback) {
        return Bdp.getInst().open(schema, extraParams, callback);
    }
}
