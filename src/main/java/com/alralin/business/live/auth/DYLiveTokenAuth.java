package com.alralin.business.live.auth;

import com.bytedance.sdk.dp.IDPLiveTokenInjectionAuth;

/**
 * Declares no members of its own; DYTokenManager keeps a field of this type.
 */
public class DYLiveTokenAuth implements IDPLiveTokenInjectionAuth {
}
