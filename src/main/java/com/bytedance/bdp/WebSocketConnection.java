/*
 * The contract for one WebSocket connection: close or cancel it, send text, bytes or frames, and
 * query its url and open or closed state.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import okio.ByteString;

public interface WebSocketConnection {

  boolean close(int code, @Nullable String reason);

  void cancel();

  boolean sendText(String text);

  boolean sendBytes(ByteString buffer);

  void sendFrame(SocketFrame frame);

  String getUrl();

  boolean isClosed();
  String isOpen();
}
