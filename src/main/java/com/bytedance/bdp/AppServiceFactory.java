/*
 * Contract for opening an app by its schema and handing back the handler of that open request.
 */
package com.bytedance.bdp;

/**
 * Opens an app (mini app, game, card) by schema and hands back the handler of the open request.
 */
public interface AppServiceFactory extends BaseService {
    ResultListener2 createService(String schema, ExtraParams extraParams, ApiCallback4 callback);
}
