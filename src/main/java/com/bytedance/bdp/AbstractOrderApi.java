/*
 * Template for order APIs: handleApi builds an OrderParams from the invocation and stops with
 * callbackResult if the out_order_no check recorded an error. Otherwise it calls the subclass's
 * doOrder. OrderResultBuilder produces the result object with a single code field.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractOrderApi extends BaseContextApi3 {


    public AbstractOrderApi(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invoke) {
        OrderParams params = new OrderParams(invoke);
        if (params.error != null) {
            callbackResult(params.error);
            return;
        }
        doOrder(params, invoke);
    }

    public abstract void doOrder(@NotNull OrderParams params, @NotNull ApiInvokeInfo invoke);

    public final class OrderParams {

        @Nullable
        private ApiResult error;

        /**
         * out_order_no is required as a String. A missing value records paramRequired, any other
         * type records paramTypeInvalid, and a String leaves error null.
         */
        public OrderParams(@NotNull ApiInvokeInfo invoke) {
            String apiName = invoke.getApiName();

            Object out_order_no = invoke.getParam("out_order_no", String.class);
            if (out_order_no instanceof String) {
                String out_order_no1 = (String) out_order_no;
            } else {
                error = out_order_no == null ? ApiErrorFactory2.INSTANCE.paramRequired(apiName, "out_order_no") : ApiErrorFactory2.INSTANCE.paramTypeInvalid(apiName, "out_order_no", "String");
            }
        }
    }


    /**
     * The private constructor forces creation through create(). setCode returns this, so a call
     * chains straight into build(), which puts code under the key "code" in a new
     * SandboxJsonObject.
     */
    public static final class OrderResultBuilder {

        @NotNull
        private Integer code;

        private OrderResultBuilder() {
        }

        @NotNull
        public static OrderResultBuilder create() {
            return new OrderResultBuilder();
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject jsonObject = new SandboxJsonObject();
            jsonObject.put("code", code);
            return jsonObject;
        }

        @NotNull
        public OrderResultBuilder setCode(@NotNull Integer code) {
            this.code = code;
            return this;
        }
    }
}
