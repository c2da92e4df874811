/*
 * Base screen for live-room pages that keeps a WebSocket open through SocketUtils and hears from
 * it by local broadcasts. onCreate reads "liveRoomId", starts the socket and registers a receiver
 * for the package name plus ".socket". The broadcast's "type" extra picks the work: 1 sends a ping
 * and a login message, 2 hands the message text to receivedMsg, and -1 and -2 schedule a
 * reconnect. Subclasses override receivedMsg to react and call sendMsg to write. onDestroy leaves
 * the socket, resets the session's last ping to 0 and unregisters the receiver.
 */
package com.prireno.mxn.activity.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.raldaren.emilibrary.base.BaseActivity;
import com.raldaren.emilibrary.utils.L;
import com.raldaren.emilibrary.utils.SPUtils;
import com.google.gson.Gson;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.tool.SocketUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：直播页面基类
 */
public class SocketBaseActivity extends BaseActivity {

    /* webSocket */
    private SocketUtils socketUtils;

    /* 直播房间id */
    protected String liveRoomId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveRoomId = getIntent().getStringExtra("liveRoomId");
        // socketUtils is created before the receiver is registered, so broadcast cases that call
        // into it find it set.
        socketUtils = new SocketUtils(this);
        socketUtils.initWebSocket();

        /* 注册广播 */
        registerBroadCast();
    }

    private void registerBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName()+".socket");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 接受广播实例
     */
    private BroadcastReceiver mReceiver=new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent!=null){
                // A missing type defaults to 0, which matches no case and is ignored.
                int type = intent.getIntExtra("type",0);
                switch (type){
                    case 1 :
                        // Broadcasts can still arrive while the activity is being torn down; the
                        // isDestroyed checks skip work in that window.
                        if (!isDestroyed()) {
                            socketUtils.sendPing();
                            // uuid is read from the "unique" preferences with "" as default and
                            // appended to the user id to form memberId; user id 42 with uuid "ab"
                            // gives "42ab".
                            String uuid = (String) SPUtils.get(SocketBaseActivity.this, "uuid", "", "unique");
                            UserBean user = Session.getInstance().getUser(SocketBaseActivity.this);
                            Map<String, Object> map = new HashMap<>();
                            map.put("liveState", 2);
                            map.put("liveId", liveRoomId);
                            map.put("memberId", user.getUserId() + uuid);
                            map.put("headImg", user.getHeadImg());
                            // The login carries a fixed display name instead of the user's own
                            // name, and the whole map is serialized by Gson into one JSON object.
                            map.put("memberName", "管理员");
                            map.put("type", "login");
                            map.put("bigType", "live");
                            String json = new Gson().toJson(map);
                            sendMsg(json);
                        }
                        break;
                    case 2:
                        if(!isDestroyed()) {
                            String res = intent.getStringExtra("message");
                            receivedMsg(res);
                        }
                        break;
                    // Both negative types fall through to the same reconnect path.
                    case -1 :
                    case -2 :
                        // 重连
                        L.d("异常断开");
                        if(!isDestroyed()) {
                            // Asks SocketUtils to reconnect one second later, without holding the
                            // main thread meanwhile; a screen destroyed by then stays closed.
                            new Handler().postDelayed(() -> {
                                if (!isDestroyed()) {
                                    socketUtils.reLive();
                                }
                            }, 1000);
                        }
                        break;
                }
            }
        }
    };

    /**
     * 收到广播以后（信息）回调，由子类实现
     * @param msg 信息
     */
    protected void receivedMsg(String msg){

    }

    /**
     * 发送socket信息给服务器
     * @param msg 信息
     */
    protected void sendMsg(String msg){
        // Guards against calls made before onCreate has created socketUtils.
        if(socketUtils != null){
            socketUtils.send(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        socketUtils.leave();
        // Resetting to 0 clears the time that WatchShowActivity records on each "userPing"
        // message.
        Session.getInstance().setLastPing(0);
        unregisterReceiver(mReceiver);
    }
}
