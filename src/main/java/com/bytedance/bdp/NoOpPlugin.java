/*
 * PluginInterface implementation that declares no members of its own.
 */
package com.bytedance.bdp;

public class NoOpPlugin implements PluginInterface {

}
