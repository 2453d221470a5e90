/*
 * Abstract API handler base that passes its app context and API info straight to BaseApiHandler.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbstractContextApi2 extends BaseApiHandler {
	public AbstractContextApi2(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
		super(context, apiInfo);
	}
}
