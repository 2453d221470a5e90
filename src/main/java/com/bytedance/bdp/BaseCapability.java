/*
 * Subclasses answer isEnabled; it is package-private, so only code in this package can ask.
 */
package com.bytedance.bdp;

/**
 * A capability of the runtime that a subclass switches on or off.
 */
public abstract class BaseCapability {
    abstract boolean isEnabled();
}
