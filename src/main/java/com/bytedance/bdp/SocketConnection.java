/*
 * Contract for a connection: connect with two string maps, a string list and two flags, then send
 * bytes, query the state and close.
 */
package com.bytedance.bdp;

import java.util.List;
import java.util.Map;

public interface SocketConnection {

    interface ConnectionCallback {
    }

    void close();

    void connect(Map<String, String> map, Map<String, String> map2, List<String> list, boolean z, boolean z2);

    boolean isConnected();

    boolean send(byte[] bArr, int i);
}
