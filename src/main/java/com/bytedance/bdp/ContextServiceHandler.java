/*
 * Base for APIs that take an integer index parameter. handleApi parses the index first and reports
 * a missing or wrongly typed value through callbackError. Only a parsed argument is passed on to
 * the subclass's handleWithArgument.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ContextServiceHandler extends BaseApiHandler {
    public ContextServiceHandler(@NotNull AppContext context, @NotNull ApiInfoEntity entity) {
        super(context, entity);
    }

    /**
     * Called only with an argument whose index was read as an Integer, so index is non-null here.
     */
    public abstract void handleWithArgument(@NotNull IndexArgument arg, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class IndexArgument {
        @Nullable
        private ApiResult error;
        @NotNull
        public final Integer index;

        /**
         * index is set only when the parameter is an Integer. An absent value gives a
         * missing-parameter error, and any other type, such as a string, gives a type error naming
         * Integer. In both error cases index stays null.
         */
        public IndexArgument(@NotNull ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            Object indexRaw = invokeInfo.getParam("index", Integer.class);
            if (indexRaw instanceof Integer) {
                this.index = (Integer) indexRaw;
            } else if (indexRaw == null) {
                this.error = ApiErrorFactory2.ApiErrorFactory.createParamMissingError(apiName, "index");
                this.index = null;
            } else {
                this.error = ApiErrorFactory2.ApiErrorFactory.createParamTypeError(apiName, "index", "Integer");
                this.index = null;
            }
        }
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
        IndexArgument arg = new IndexArgument(invokeInfo);
        if (arg.error != null) {
            callbackError(arg.error);
        } else {
            handleWithArgument(arg, invokeInfo);
        }
    }
}
