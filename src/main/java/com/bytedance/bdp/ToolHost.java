/*
 * Service that exposes the host's primary and secondary controllers.
 */
package com.bytedance.bdp;

public interface ToolHost extends BaseService {
    public ContainerCallbacks getPrimaryController();
    public SecondaryController getSecondaryController();
}
