/*
 * Supplies the cross-process handlers for synchronous host data: each call builds a new list of
 * the same four handlers in a fixed order.
 */
package com.bytedance.bdp;


import java.util.ArrayList;
import java.util.List;

public class SyncHostDataProvider extends BaseHostDataProvider {


    @Override
    public List<CrossProcessHandler> createSyncHostDataHandlerList() {
        ArrayList<CrossProcessHandler> list = new ArrayList<>();
        list.add(new LocationHandler());
        list.add(new GetUserInfoProvider());
        list.add(new ActionLogHandler());
        list.add(new StressTestHandler());
        return list;
    }
}
