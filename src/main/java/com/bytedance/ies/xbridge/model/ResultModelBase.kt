/*
 * A bodiless base type that result models such as EmptyResult extend.
 */
package com.bytedance.ies.xbridge.model

abstract class ResultModelBase {
}
