package com.bytedance.bdp

/** The storage handlers name the open-data failure FailType. */
typealias FailType = ErrorType
