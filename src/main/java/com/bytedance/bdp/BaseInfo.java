/*
 * The constructor calls createDelegate once and stores its result in four final fields that all
 * hold the same object; every has and is check reports only whether that object is non-null.
 */
package com.bytedance.bdp;

/**
 * A host service that hands its calls to an object it makes once (createDelegate), while that
 * object exists; without one each proxy falls back to its own answer. The proxies read the object
 * as delegate, target, instance or impl.
 */
public abstract class BaseInfo {
    protected final Object delegate;
    protected final Object target;
    protected final Object instance;
    protected final Object impl;

    public BaseInfo() {
        // Called from the constructor, before a subclass's own fields are initialized, so an
        // override must not depend on them.
        delegate = createDelegate();
        target = delegate;
        instance = delegate;
        impl = delegate;
    }

    protected Object createDelegate() {
        return null;
    }

    public boolean isDelegateAvailable() {
        return delegate != null;
    }

    public boolean isDelegateReady() { return isDelegateAvailable(); }
    public boolean hasDelegate() { return isDelegateAvailable(); }
    public boolean hasTarget() { return isDelegateAvailable(); }
    public boolean hasInstance() { return isDelegateAvailable(); }
    public boolean hasImpl() { return isDelegateAvailable(); }
    public boolean isImplReady() { return isDelegateAvailable(); }
}
