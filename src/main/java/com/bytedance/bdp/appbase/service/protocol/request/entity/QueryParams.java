package com.bytedance.bdp.appbase.service.protocol.request.entity;

/**
 * A query the request service answers (invokeQuery).
 */
public class QueryParams {
}
