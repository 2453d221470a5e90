package com.bytedance.bdp

/** The ad capability service (subscribe, cancel, fetch, track-url preload) is the PageInfoProvider. */
typealias CapabilityDispatcher = PageInfoProvider
