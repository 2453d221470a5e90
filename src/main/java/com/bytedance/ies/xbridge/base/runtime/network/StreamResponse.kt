package com.bytedance.ies.xbridge.base.runtime.network

/**
 * The answer to a request whose body is read as a stream.
 */
abstract class StreamResponse
