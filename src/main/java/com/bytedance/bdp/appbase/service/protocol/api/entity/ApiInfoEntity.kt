/*
 * Immutable record describing one API: its invoker, call mode, permission result and
 * foreBackStrategyInfo.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity

data class ApiInfoEntity(
    val api:String,
    val invoker:String,
    val syncCall:Boolean,
    val permissionInfo:IdsAndNamesResult,
    val foreBackStrategyInfo: FlagPair,
)
