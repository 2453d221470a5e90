package com.bytedance.bdp.appbase.service.protocol.request.entity;

/**
 * Told the answer of a query to the request service (invokeQuery).
 */
public interface QueryCallback {
}
