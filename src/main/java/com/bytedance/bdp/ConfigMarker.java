/*
 * Empty marker interface; implementers gain no methods from it.
 */
package com.bytedance.bdp;

public interface ConfigMarker {

}
