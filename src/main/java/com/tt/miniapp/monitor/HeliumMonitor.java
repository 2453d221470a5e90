package com.tt.miniapp.monitor;

/**
 * The figures the game engine reports about itself (its monitor data, as JSON text).
 */
public class HeliumMonitor implements MonitorHandler.Monitor {
    private volatile String data;

    public void updateData(String monitorData) {
        data = monitorData;
    }

    @Override
    public String getName() {
        return "helium";
    }

    @Override
    public Object getData() {
        return data;
    }
}
