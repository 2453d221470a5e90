/*
 * Subclasses return the list; each handler in it answers one kind of cross-process call.
 */
package com.bytedance.bdp;

import java.util.List;

/** Gives the handlers of the calls the host process answers at once, one per call type. */
public abstract class BaseHostDataProvider {
    public abstract List<CrossProcessHandler> createSyncHostDataHandlerList();
}
