package com.bytedance.bdp

/** AbstractJsonApi names the open-data failure OperateError. */
typealias OperateError = ErrorType
