/*
 * Intercepts only load_detail events. A forced (enabled) event dispatches a newly created record
 * and is always intercepted. Otherwise a stored record is consumed, and the event is intercepted
 * only when its load type is 0 and consuming failed.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

/**
 * @Description 详情页加载拦截器，对应事件：load_detail
 */
public class LoadDetailInterceptor extends BaseInterceptor {

    public LoadDetailInterceptor(InterceptorContext context) {
        super(context);
    }

    @Override
    public boolean shouldIntercept(@NonNull LoadEvent event) {
        if (!"load_detail".equals(event.eventName)) {
            return false;
        }
        //force load
        if (event.enabled) {
            dispatch(createRecord(event));
            return true;
        }

        boolean isSuccess = consumeRecord(event);

        //deal load type
        int loadType = event.eventData.optInt("load_type", 1);
        return loadType == 0 && !isSuccess;
    }
}
