/*
 * Service interface that extends BaseService and adds no members.
 */
package com.bytedance.bdp;

public interface RuntimeCallbackApi extends BaseService {
}
