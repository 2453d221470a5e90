/*
 * Opens and tracks the mini app's WebSockets with one OkHttpClient. createSocket gives each socket
 * an id from a counter, keeps it in sockets and reports open, messages, close and failure to the
 * caller's callback. sendText, sendBinary and getSessionId find a socket by id. A socket leaves
 * the map when it closes or fails, so those calls then find nothing. The close status depends on
 * which side closes: closeSocket removes the socket first, while a close begun by the server finds
 * it still there.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketEventCallback;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketRequestState;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.ApiErrorInfo;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The mini app's sockets (createSocketTask), each under its own id, opened with OkHttp. What
 * happens to a socket is told to the callback given at its creation.
 */
public final class WebSocketManager {
    private static final String TAG = "tma_WebSocketManager";
    private static final WebSocketManager INSTANCE = new WebSocketManager();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Starts at 1, so ids run 1, 2, 3 and 0 is never handed out.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);
    /**
     * Concurrent because the caller's threads and OkHttp's listener threads read and remove
     * entries at the same time.
     */
    private final Map<Integer, Socket> sockets = new ConcurrentHashMap<>();

    private static final class Socket {
        /**
         * A random id made with the socket; getSessionId answers it only while the socket is in
         * the map.
         */
        final String sessionId = UUID.randomUUID().toString();
        final String socketType;
        /**
         * Set only after newWebSocket returns, so a send before then finds null and fails as not
         * connected.
         */
        WebSocket webSocket;

        Socket(String socketType) {
            this.socketType = socketType;
        }
    }

    private WebSocketManager() {
    }

    public static WebSocketManager getInstance() {
        return INSTANCE;
    }

    /** Opens a socket to holder.url with its header and sub-protocols; returns its id. */
    public int createSocket(@NonNull DataHolder holder, @Nullable final SocketEventCallback callback) {
        final int socketId = nextId.getAndIncrement();
        final Socket socket = new Socket(holder.socketType);
        // The socket is registered before the url is checked, so the id exists from the start; a
        // bad url removes it again.
        sockets.put(socketId, socket);
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(holder.url);
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "createSocket url", holder.url, e);
            sockets.remove(socketId);
            notify(callback, failState(socketId, socket, "invalid url: " + holder.url));
            return socketId;
        }
        if (holder.header != null) {
            Iterator<String> keys = holder.header.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // header replaces any earlier value of the same name, and non-string values go in
                // as the text optString gives.
                builder.header(key, holder.header.optString(key));
            }
        }
        if (holder.protocols != null && holder.protocols.length() > 0) {
            StringBuilder protocols = new StringBuilder();
            for (int i = 0; i < holder.protocols.length(); i++) {
                if (i > 0) {
                    protocols.append(", ");
                }
                protocols.append(holder.protocols.optString(i));
            }
            // Sub-protocols ["chat", "json"] are sent as "chat, json".
            builder.header("Sec-WebSocket-Protocol", protocols.toString());
        }
        socket.webSocket = client.newWebSocket(builder.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                SocketRequestState state = new SocketRequestState(socketId, SocketRequestState.Status.OPEN);
                state.socketType = socket.socketType;
                // The protocol the server picked, or null when it picked none.
                state.protocolType = response.header("Sec-WebSocket-Protocol");
                JSONObject header = new JSONObject();
                for (String name : response.headers().names()) {
                    try {
                        // response.header(name) gives the last value of a repeated header, so only
                        // one value per name reaches the app.
                        header.put(name, response.header(name));
                    } catch (Exception ignored) {
                        // a header name JSON cannot hold is left out
                    }
                }
                state.header = header.toString();
                WebSocketManager.this.notify(callback, state);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                SocketRequestState state = new SocketRequestState(socketId, SocketRequestState.Status.MESSAGE);
                state.data = text;
                WebSocketManager.this.notify(callback, state);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                SocketRequestState state = new SocketRequestState(socketId, SocketRequestState.Status.MESSAGE);
                state.bytes = bytes.toByteArray();
                WebSocketManager.this.notify(callback, state);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with the same code and reason. 1005 means no code was
                // received and may not be sent in a close frame, so 1000, normal closure, goes
                // back instead.
                webSocket.close(code == 1005 ? 1000 : code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // closeSocket has already removed a socket that this side closed, so remove finds
                // nothing and CLOSE is reported. A socket the server closed is still there and
                // reports CLOSE_BY_SERVER.
                boolean byServer = sockets.remove(socketId) != null;
                SocketRequestState state = new SocketRequestState(socketId,
                        byServer ? SocketRequestState.Status.CLOSE_BY_SERVER : SocketRequestState.Status.CLOSE);
                state.code = code;
                state.reason = reason;
                WebSocketManager.this.notify(callback, state);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                sockets.remove(socketId);
                // String.valueOf turns a Throwable with no message into a non-null reason.
                WebSocketManager.this.notify(callback, failState(socketId, socket, String.valueOf(t.getMessage())));
            }
        });
        return socketId;
    }

    /**
     * Reports FAIL with the socket's type, so the caller can tell which kind of socket failed.
     */
    private static SocketRequestState failState(int socketId, Socket socket, String reason) {
        SocketRequestState state = new SocketRequestState(socketId, SocketRequestState.Status.FAIL);
        state.socketType = socket.socketType;
        state.reason = reason;
        return state;
    }

    /**
     * With a null callback every event, failures included, goes unreported.
     */
    private void notify(@Nullable SocketEventCallback callback, @NonNull SocketRequestState state) {
        if (callback != null) {
            callback.onStateChanged(state);
        }
    }

    @Nullable
    public String getSessionId(int socketId) {
        Socket socket = sockets.get(socketId);
        return socket != null ? socket.sessionId : null;
    }

    public boolean sendText(int socketId, @NonNull String text, @NonNull ApiErrorInfo error) {
        Socket socket = sockets.get(socketId);
        if (socket == null || socket.webSocket == null) {
            error.setErrorMsg("socket is not connected");
            return false;
        }
        // OkHttp's send returns false once the socket is closing or closed, or when too much data
        // is already queued; the text is then not sent.
        if (!socket.webSocket.send(text)) {
            error.setErrorMsg("socket is closing or its buffer is full");
            return false;
        }
        return true;
    }

    public boolean sendBinary(int socketId, @NonNull ByteString bytes, @NonNull ApiErrorInfo error) {
        Socket socket = sockets.get(socketId);
        if (socket == null || socket.webSocket == null) {
            error.setErrorMsg("socket is not connected");
            return false;
        }
        if (!socket.webSocket.send(bytes)) {
            error.setErrorMsg("socket is closing or its buffer is full");
            return false;
        }
        return true;
    }

    /** Closes the socket from this side; the close is told to its callback once done. */
    public void closeSocket(int socketId, int code, @Nullable String reason) {
        Socket socket = sockets.remove(socketId);
        if (socket != null && socket.webSocket != null) {
            // Code 0 stands for none given and becomes 1000, normal closure.
            socket.webSocket.close(code == 0 ? 1000 : code, reason);
        }
    }
}
