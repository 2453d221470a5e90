/*
 * Abstract base with no members beyond a constructor that forwards the context and API info to
 * BaseSyncApiHandler.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractContextService extends BaseSyncApiHandler {

	/**
	 * @param context     ApiHandler 持有的上下文引用
	 * @param apiInfoBean 包含基本的API调用信息
	 */
	public AbstractContextService(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoBean) {
		super(context, apiInfoBean);
	}

}
