/*
 * Abstract base for context APIs that adds nothing to BaseContextApi3 except passing the context
 * and API info through.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 上下文api的抽象类
 */
public abstract class AbstractContextApi3 extends BaseContextApi3 {
    public AbstractContextApi3(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

}
