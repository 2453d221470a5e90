package com.bytedance.bdp;

/**
 * One frame handed to a web socket connection as it is (WebSocketConnection.sendFrame).
 */
public class SocketFrame {
}
