package com.tt.miniapp.maplocate;

/**
 * The host's locator of places on a map, for the location picker. This host offers none
 * (HostServiceProxy.getMapLocator answers null).
 */
public interface MapLocator {
}
