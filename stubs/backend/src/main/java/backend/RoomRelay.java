/*
 * Stand-in for the app's backend, not the real server: the live-chat WebSocket (org.java-websocket's
 * server). A client's room is its messages' bigType plus the first of room / liveId / uId / userId they
 * carry (the "login" message names it); every JSON message is relayed to the other clients of that room.
 * A {"type":"ping"} is answered to its sender with {"type":"userPing"} so the app's ping loop sees a live link.
 * The server also sends to a room (toRoom): an admin's chat message posted over HTTP. Each member
 * (memberId) that logs in to a live room for the first time is told to the server (onViewer), which
 * counts it among the show's viewers.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class RoomRelay extends WebSocketServer {

    private static final String[] ROOM_KEYS = {"room", "liveId", "uId", "userId"};
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;
    /** The members that logged in to each live room (by liveId). */
    private final Map<String, Set<String>> viewers = new ConcurrentHashMap<>();
    /** Told the liveId of a live room a new member logged in to. */
    volatile java.util.function.Consumer<String> onViewer = liveId -> { };

    private RoomRelay(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    static RoomRelay open(int port) throws IOException {
        RoomRelay relay = new RoomRelay(port);
        relay.start();
        try {
            if (!relay.started.await(10, TimeUnit.SECONDS) || relay.failure != null) {
                throw new IOException("websocket relay did not start on port " + port, relay.failure);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return relay;
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject json;
        try {
            json = JsonParser.parseString(message).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return;
        }
        String bigType = RecordStore.text(json.get("bigType"));
        if ("ping".equals(RecordStore.text(json.get("type")))) {
            JsonObject pong = new JsonObject();
            pong.addProperty("type", "userPing");
            pong.addProperty("bigType", bigType);
            conn.send(pong.toString());
            return;
        }
        for (String key : ROOM_KEYS) {
            String id = RecordStore.text(json.get(key));
            if (id != null) {
                conn.setAttachment(bigType + "/" + id);
                break;
            }
        }
        String liveId = RecordStore.text(json.get("liveId"));
        if ("login".equals(RecordStore.text(json.get("type"))) && "live".equals(bigType) && liveId != null
                && viewers.computeIfAbsent(liveId, k -> ConcurrentHashMap.newKeySet()).add(String.valueOf(RecordStore.text(json.get("memberId"))))) {
            onViewer.accept(liveId);
        }
        Object room = conn.getAttachment();
        for (WebSocket other : getConnections()) {
            if (other != conn && other.isOpen() && room != null && room.equals(other.getAttachment())) {
                other.send(message);
            }
        }
    }

    /** Sends message to every client of room ("live/<liveId>"). */
    void toRoom(String room, String message) {
        for (WebSocket client : getConnections()) {
            if (client.isOpen() && room.equals(client.getAttachment())) {
                client.send(message);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { // the server itself failed, e.g. the port is taken
            failure = ex;
            started.countDown();
        }
    }
}
