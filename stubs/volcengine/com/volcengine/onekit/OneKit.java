// Stand-in for the service kit's OneKit facade: the same service lookup as OneKitApp.
package com.volcengine.onekit;

public final class OneKit {
    private static final OneKit instance = new OneKit();

    private OneKit() {
    }

    public static OneKit getInstance() {
        return instance;
    }

    public <T> T getService(Class<T> clazz) {
        return OneKitApp.INSTANCE.get(clazz);
    }
}
