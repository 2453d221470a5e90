/*
 * Abstract BaseApiHandler subclass that adds no behaviour; its constructor only hands the app
 * context and API info to the superclass.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class AsyncApiHandler extends BaseApiHandler {


    public AsyncApiHandler(@NotNull AppContext context,@NotNull ApiInfoEntity apiName) {
        super(context,apiName);


    }
}
