package com.bytedance.bdp.serviceapi.defaults.map.model;

/**
 * A map the host offers the runtime's map component.
 */
public interface MapModel {
}
