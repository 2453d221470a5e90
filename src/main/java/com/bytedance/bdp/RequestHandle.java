/*
 * Service interface that adds no methods beyond those inherited from BaseService.
 */
package com.bytedance.bdp;

public interface RequestHandle extends BaseService {

}
