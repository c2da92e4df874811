/*
 * Holds one WebSocket connection to the server in R.string.socket_url and reports its events to
 * this app as broadcasts with action <package>.msgSocket and int extra type: 1 on open, 2 on a
 * message (text in extra message), -1 when the link is judged lost, -2 on error. initWebSocket
 * creates the client that send, sendPing and leave use, so it has to run first. sendPing starts
 * one background loop that sends an appNews ping every 45 seconds and counts pings not yet
 * answered; any incoming message clears that count. leave stops the loop and closes the client.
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
 * @package com.prireno.mxn.tool
 * <p>
 * socket消息推送辅助类
 */
public class SocketMsgUtils {

    private WebSocketClient cc;
    private Context mContext;
    /**
     * Loop condition of the heartbeat thread; volatile so setFlag or leave from another thread is
     * seen on its next pass.
     */
    private volatile boolean flag = true;
    /**
     * Pings sent since the last incoming message; the heartbeat loop raises it and onMessage
     * resets it.
     */
    private volatile int pingNum = 0;
    /**
     * Set once by sendPing; while it is non-null, later sendPing calls start nothing.
     */
    private Thread mThread;

    public SocketMsgUtils(Context context) {
        this.mContext = context;
    }

    public void setFlag(boolean b) {
        flag = b;
    }

    public void initWebSocket() {
        try {
            cc = new WebSocketClient(new URI(mContext.getResources().getString(R.string.socket_url)), new Draft_6455()) {
                @Override
                public void onMessage(String message) {
                    L.d("got: " + message + "\n");
                    // Any message counts as a reply, so the unanswered-ping count and Session's
                    // last-ping value both go back to 0; a last ping of 0 turns off the age test
                    // in sendPing.
                    synchronized (SocketMsgUtils.this) {
                        pingNum = 0;
                    }
                    Session.getInstance().setLastPing(0);
                    Intent intent1 = new Intent();
                    // The action is the package name plus .msgSocket, and setPackage keeps
                    // delivery inside this app.
                    intent1.setAction(mContext.getPackageName() + ".msgSocket");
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
                    intent1.setAction(mContext.getPackageName() + ".msgSocket");
                    intent1.putExtra("type", 1);
                    intent1.setPackage(mContext.getPackageName());
                    mContext.sendBroadcast(intent1);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // A close with an empty reason broadcasts nothing; only a non-empty reason is
                    // logged and reported as lost.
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
                    intent1.setAction(mContext.getPackageName() + ".msgSocket");
                    intent1.setPackage(mContext.getPackageName());
                    mContext.sendBroadcast(intent1);
                    e.printStackTrace();
                }
            };
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // The library's own lost-connection check is set to 30 seconds; connect() opens the link
        // on the library's thread and results come back through the callbacks above.
        cc.setConnectionLostTimeout(30);
        cc.connect();
    }

    /**
     * 发送消息
     *
     * @param msg 消息字符串
     */
    public void send(String msg) {
        L.d("isOpen：" + (cc != null && cc.isOpen()));
        // The write runs on a new thread so a caller on the main thread does no network work, and
        // a not-connected failure there becomes a lost broadcast. When the link is not open the
        // message is only logged and dropped.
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

    /**
     * 发送心跳包
     */
    public void sendPing() {
        // Only the first call starts the loop; each pass sleeps first, so the first ping goes out
        // about 45 seconds later.
        if (mThread == null) {
            mThread = new Thread(() -> {
                while (flag) {
                    try {
                        Thread.sleep(45000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    long lastPing = Session.getInstance().getLastPing();
                    L.d((System.currentTimeMillis() / 1000) - lastPing);
                    // && binds tighter than ||: the link counts as lost when a non-zero last ping
                    // is over 30 seconds old (both in seconds), or when three pings went
                    // unanswered. With no replies, pings go out at 45, 90 and 135 seconds; at 180
                    // seconds pingNum is 3, so a lost broadcast is sent and the count restarts.
                    if (Session.getInstance().getLastPing() > 0 && (System.currentTimeMillis() / 1000) - lastPing > 30
                            || pingNum >= 3) {
                        pingNum = 0;
                        broadcastLost();
                    } else {
                        try {
                            synchronized (SocketMsgUtils.this) {
                                pingNum++;
                            }
                            send("{\"type\":\"ping\",\"bigType\":\"appNews\"}");
                        } catch (WebsocketNotConnectedException e) {
                        }
                    }
                }
            });
            mThread.start();
        }
    }

    /**
     * 关闭当前socket
     */
    public void leave() {
        // The loop ends after its current sleep, since flag is only checked at the top of each
        // pass.
        flag = false;
        cc.close();
    }

    /** Tells this app's receivers that the link is lost (type -1). */
    private void broadcastLost() {
        Intent intent = new Intent();
        intent.putExtra("type", -1);
        intent.setAction(mContext.getPackageName() + ".msgSocket");
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }
}
