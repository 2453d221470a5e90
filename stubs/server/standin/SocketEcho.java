// Stand-in for a game's WebSocket server, beside the API server: a plain RFC 6455 endpoint that
// keeps every message a client sends and sends it back as it came (text as text, bytes as bytes),
// answers a ping with a pong and a close with a close.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class SocketEcho {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    /** What clients sent, in arrival order: a text as it is, bytes as "bytes:" and their Base64, a close as "close:" and its code. */
    public final List<String> received = new ArrayList<>();

    SocketEcho() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread serve = new Thread(() -> serve(client), "socket-echo-client");
                    serve.setDaemon(true);
                    serve.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "socket-echo");
        accept.setDaemon(true);
        accept.start();
    }

    /** The ws:// URL of the endpoint, ending in "/". */
    public String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/";
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String key = null;
            // Only the Sec-WebSocket-Key header is read here. The request line, Upgrade,
            // Connection and Sec-WebSocket-Version are never checked, whereas RFC 6455 has a
            // server refuse a handshake that lacks them.
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            while (true) {
                // The FIN and RSV bits are dropped, so fragments are never joined. A continuation
                // frame (opcode 0) is read and ignored, and the first piece of a fragmented
                // message is echoed as if whole.
                int opcode = in.readUnsignedByte() & 0x0F;
                int second = in.readUnsignedByte();
                long length = second & 0x7F;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = in.readLong();
                byte[] mask = new byte[4];
                // An unmasked client frame is accepted with a zero mask, where RFC 6455 has the
                // server close the connection.
                if ((second & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 1 || opcode == 2) {
                    synchronized (received) {
                        received.add(opcode == 1 ? new String(payload, StandardCharsets.UTF_8)
                                : "bytes:" + Base64.getEncoder().encodeToString(payload));
                    }
                    write(out, opcode, payload);
                } else if (opcode == 9) {
                    write(out, 10, payload);
                } else if (opcode == 8) {
                    synchronized (received) {
                        received.add("close:" + (payload.length >= 2 ? ((payload[0] & 0xFF) << 8 | (payload[1] & 0xFF)) : 1005));
                    }
                    write(out, 8, payload);
                    return;
                }
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("closed in the handshake");
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.US_ASCII.name());
    }

    /** One unmasked, final frame. */
    private static void write(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xFF);
        } else {
            out.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) out.write((int) ((long) payload.length >> shift) & 0xFF);
        }
        out.write(payload);
        out.flush();
    }
}
