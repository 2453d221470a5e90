package com.bytedance.bdp;

/**
 * Abstract BdpApp base that declares no members of its own.
 */
public abstract class BaseUcModule implements BdpApp {
}
