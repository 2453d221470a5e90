package com.bytedance.bdp;

// Marker interface
public interface Marker2 {

}
