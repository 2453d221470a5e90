/*
 * Service interface in the BaseServiceMarker family that exposes a single getter for a MapModel.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.serviceapi.defaults.map.model.MapModel;

public interface MapModelProvider extends BaseServiceMarker {

  MapModel getMapModel();

}
