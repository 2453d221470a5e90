// Stand-in for the content SDK's IDPLiveTokenInjectionAuth: marks the host's live-token provider.
package com.bytedance.sdk.dp;

public interface IDPLiveTokenInjectionAuth {
}
