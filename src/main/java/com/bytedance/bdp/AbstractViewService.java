/*
 * Abstract base extending BaseSyncApiHandler whose constructor only forwards the context and API
 * info, plus a nested builder that wraps an optional Float in a CallbackResult under the key
 * "value".
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractViewService extends BaseSyncApiHandler {

    /**
     * @param context     ApiHandler 持有的上下文引用
     * @param apiInfoBean 包含基本的API调用信息
     */
    public AbstractViewService(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoBean) {
        super(context, apiInfoBean);
    }


    public static final class ValueBuilder {
        
        private ValueBuilder() {
        }
        
        @NotNull
        public static ValueBuilder create() {
            return new ValueBuilder();
        }
        
        @Nullable
        private Float value;

        @NotNull
        public CallbackResult build() {
            final CallbackResult jo = new CallbackResult();
            // The value may be null, since neither the field nor the setter requires one; put
            // receives it as is.
            jo.put("value", value);
            return jo;
        }
        
        @NotNull
        public ValueBuilder setValue(@Nullable Float value) {
            this.value = value;
            return this;
        }
    }


}
