/*
 * Holds the process-wide debug session state in one eagerly created singleton, reached through
 * either getInstance or getInst, and routes console messages to the log. openDebugSession passes
 * straight to updateStatus, which sets the session URL and the two flags. sendMessage logs only
 * while either flag is on. StorageDebugger turns storage changes into JSON messages with a method
 * and params and passes them through sendMessage, so they obey the same gate. The state fields are
 * volatile, so a write made on one thread is seen on others without locking.
 */
package com.tt.miniapp.debug;

import org.json.JSONException;
import org.json.JSONObject;

import com.tt.miniapphost.AppBrandLogger;

/**
 * The remote debugging console of the running app: whether a debug session is open and where,
 * and the messages (network, storage events) sent to it. No debugger connects on this host, so
 * the messages of an open session go to the log.
 */
public class DebugConsole {
    private static final DebugConsole INSTANCE = new DebugConsole();

    public volatile boolean isRemoteDebug;
    public volatile String remoteDebugUrl;
    private volatile boolean debugMode;
    private final StorageDebugger storageDebugger = new StorageDebugger();

    public static DebugConsole getInstance() {
        return INSTANCE;
    }

    public static DebugConsole getInst() {
        return INSTANCE;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public StorageDebugger getStorageDebugger() {
        return storageDebugger;
    }

    /** Opens a session on the local port; the flags turn remote debugging and debug mode on. */
    public void openDebugSession(String sessionId, String host, String appId, int port, Boolean remoteDebug, Boolean debug) {
        updateStatus(sessionId, host, appId, port, remoteDebug, debug);
    }

    public void updateStatus(String sessionId, String host, String appId, int port, Boolean remoteDebug, Boolean debug) {
        if (port > 0) {
            remoteDebugUrl = "ws://" + (host != null ? host : "127.0.0.1") + ":" + port
                    + (sessionId != null ? "/" + sessionId : "");
        }
        if (remoteDebug != null) {
            isRemoteDebug = remoteDebug;
        }
        if (debug != null) {
            debugMode = debug;
        }
    }

    /** Sends a message to the session; dropped when no session is open. */
    public void sendMessage(String message) {
        // Either flag opens the gate, so debug mode alone is enough for messages to be logged.
        if (isRemoteDebug || debugMode) {
            AppBrandLogger.d("DebugConsole", message);
        }
    }

    /** Tells the console of changes to the app's storage. */
    public class StorageDebugger {
        public void onSetValue(int storageId, boolean success, String key, String oldValue, String newValue) {
            send("DOMStorage.domStorageItemUpdated", storageId, success, key, oldValue, newValue);
        }

        public void onRemoveValue(int storageId, boolean success, String key) {
            send("DOMStorage.domStorageItemRemoved", storageId, success, key, null, null);
        }

        public void onClear(int storageId, boolean success) {
            send("DOMStorage.domStorageItemsCleared", storageId, success, null, null, null);
        }

        private void send(String method, int storageId, boolean success, String key, String oldValue, String newValue) {
            // Failed storage operations produce no message at all.
            if (!success) {
                return;
            }
            try {
                JSONObject params = new JSONObject();
                params.put("storageId", storageId);
                // org.json drops a key whose value is null. So a remove message carries no
                // oldValue or newValue, and a clear message carries only storageId.
                params.put("key", key);
                params.put("oldValue", oldValue);
                params.put("newValue", newValue);
                sendMessage(new JSONObject().put("method", method).put("params", params).toString());
            } catch (JSONException e) {
                // a message that can't be built is not sent
            }
        }
    }
}
