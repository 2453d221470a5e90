/*
 * Binds ContextApiBase to the given provider and adds no behavior of its own.
 */
package com.bytedance.bdp


class ContextBoundApi(context: AbstractProvider) : ContextApiBase(context)
