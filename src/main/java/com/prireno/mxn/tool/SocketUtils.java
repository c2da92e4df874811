/*
 * Holds one WebSocket connection to R.string.socket_url and reports its events to this app as
 * broadcasts with action <package>.socket and int extra type: 1 on open, 2 on a message with the
 * text in extra message, -1 when the link is judged lost, -2 on error. initWebSocket creates the
 * client that send, sendPing, reLive and leave all use, so it must run first. sendPing runs one
 * loop that sends a live ping every 10 seconds and counts pings still unanswered; any incoming
 * message clears the count. reLive reconnects the same client, and leave ends the loop and closes
 * it.
 */
package com.prireno.mxn.tool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.raldaren.emilibrary.utils.L;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

/**
 * socket辅助类
 */
public class SocketUtils {
    private WebSocketClient cc;
    private Context mContext;
    /**
     * Loop condition of the heartbeat thread; volatile so a change from setFlag or leave is seen
     * on its next pass.
     */
    private volatile boolean flag = true;
    /**
     * Pings sent since the last incoming message; raised by the heartbeat loop, reset by
     * onMessage.
     */
    private volatile int pingNum = 0;
    /**
     * Created once by sendPing; while non-null, further sendPing calls do nothing.
     */
    private Thread mThread;

    public SocketUtils(Context context) {
        this.mContext = context;
    }

    public void setFlag(boolean b) {
        flag = b;
    }

    /**
     * Reuses the client and listeners made in initWebSocket, so events after reconnecting arrive
     * as the same .socket broadcasts.
     */
    public void reLive() {
        L.d("重连");
        cc.reconnect();
    }

    public void initWebSocket() {
        try {
            cc = new WebSocketClient(new URI(mContext.getResources().getString(R.string.socket_url)), new Draft_6455()) {
                @Override
                public void onMessage(String message) {
                    L.d("got: " + message + "\n");
                    // Any message counts as a reply: the ping count and Session's last ping both
                    // go back to 0, and 0 disables the age test in sendPing.
                    synchronized (SocketUtils.this) {
                        pingNum = 0;
                    }
                    Session.getInstance().setLastPing(0);
                    Intent intent1 = new Intent();
                    intent1.setAction(mContext.getPackageName() + ".socket");
                    intent1.putExtra("message", message);
                    intent1.putExtra("type", 2);
                    intent1.setPackage(mContext.getPackageName());
                    mContext.sendBroadcast(intent1);
                }

                @Override
                public void onOpen(ServerHandshake handshake) {
                    L.d("You are connected to ChatServer: " + getURI() + "\n");
                    Session.getInstance().setLastPing(0);
                    Intent intent1 = new Intent();
                    intent1.setAction(mContext.getPackageName() + ".socket");
                    intent1.putExtra("type", 1);
                    intent1.setPackage(mContext.getPackageName());
                    mContext.sendBroadcast(intent1);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // Only a close with a non-empty reason is logged and reported as lost; an
                    // empty reason sends no broadcast.
                    if (!TextUtils.isEmpty(reason)) {
                        L.d(reason);
                        broadcastLost();
                    }
                }

                @Override
                public void onError(Exception e) {
                    L.d(e.toString());
                    Intent intent1 = new Intent();
                    intent1.putExtra("type", -2);
                    intent1.setAction(mContext.getPackageName() + ".socket");
                    intent1.setPackage(mContext.getPackageName());
                    mContext.sendBroadcast(intent1);
                    e.printStackTrace();
                }
            };
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // The library's lost-connection check runs every 30 seconds; connect() opens the link on
        // the library's thread and reports through the callbacks above.
        cc.setConnectionLostTimeout(30);
        cc.connect();
    }

    public void send(String msg) {
        L.d("isOpen：" + (cc != null && cc.isOpen()));
        // The send runs on its own thread and a not-connected failure becomes a lost broadcast;
        // when the link is closed the message is only logged and dropped.
        if (cc != null && cc.isOpen()) {
            L.d("发送Socket数据：" + msg);
            try {
                new Thread(() -> {
                    try {
                        cc.send(msg);
                    } catch (WebsocketNotConnectedException e) {
                        broadcastLost();
                    }
                }).start();
            } catch (Exception e) {
                broadcastLost();
            }
        } else {
            L.d("聊天服务器已断开");
        }
    }

    public void sendPing() {
        // Only the first call starts the loop; each pass sleeps 10 seconds before checking, so the
        // first ping leaves about 10 seconds later.
        if (mThread == null) {
            mThread = new Thread(() -> {
                while (flag) {
                    try {
                        Thread.sleep(10000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    long lastPing = Session.getInstance().getLastPing();
                    L.d((System.currentTimeMillis() / 1000) - lastPing);
                    // Lost means a non-zero last ping over 30 seconds old, or pingNum at 3 (&&
                    // binds before ||). With no replies, pings go at 10, 20 and 30 seconds; at 40
                    // seconds the count is 3, so a lost broadcast is sent and it restarts at 0.
                    if (Session.getInstance().getLastPing() > 0 && (System.currentTimeMillis() / 1000) - lastPing > 30
                            || pingNum >= 3) {
                        pingNum = 0;
                        broadcastLost();
                    } else {
                        try {
                            synchronized (SocketUtils.this) {
                                pingNum++;
                            }
                            send("{\"type\":\"ping\",\"bigType\":\"live\"}");
                        } catch (WebsocketNotConnectedException e) {
                        }
                    }
                }
            });
            mThread.start();
        }
    }

    public void leave() {
        // The loop stops after its current sleep, since flag is checked only at the top of each
        // pass.
        flag = false;
        cc.close();
    }

    /** Tells this app's receivers that the link is lost (type -1). */
    private void broadcastLost() {
        Intent intent = new Intent();
        intent.putExtra("type", -1);
        intent.setAction(mContext.getPackageName() + ".socket");
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }
}
