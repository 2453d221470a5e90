/*
 * Answers every request for a map model with null, so a caller asking for a map always gets none.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.serviceapi.defaults.map.model.MapModel;

/**
 * The platform's map service, kept for hosts that still register one: this host has no map to
 * offer, so the model is null.
 */
public class DeprecatedMapService implements MapModelProvider {
    @Override
    public MapModel getMapModel() {
        return null;
    }
}
