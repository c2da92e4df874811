/*
 * Process-wide singleton holding the mall id, column and operation info, the cached user and the
 * last ping time. getInstance uses double-checked locking so only one instance is built. The user
 * is loaded from SPHelper on the first getUser call and cached; setUser changes only the in-memory
 * copy. setKey saves a new key only when the stored one is empty.
 */
package com.prireno.mxn;

import android.content.Context;

import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.tool.SPHelper;

import java.util.List;
import java.util.UUID;

public class Session {
    private String mallId;

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    private Session() {
    }

    public String columnInfo;
    public List<String> operationInfo;

    /**
     * Volatile so double-checked locking publishes the fully built instance to other threads.
     */
    private static volatile Session mSingleton;
    private UserBean user;
    private long lastPing;

    public static Session getInstance() {
        if (mSingleton == null) {
            synchronized (Session.class) {
                if (mSingleton == null) {
                    mSingleton = new Session();
                }
            }
        }
        return mSingleton;
    }

    public UserBean getUser(Context context) {
        if (this.user == null) {
            // Once this is non-null, later changes to the saved prefs are not re-read. While
            // SPHelper returns null, each call reads again.
            this.user = SPHelper.getUser(context);
        }
        return this.user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setKey(Context context) {
        String key = SPHelper.getKey(context);
        // A UUID string is 36 characters with 4 hyphens; dropping the hyphens leaves a
        // 32-character hex key.
        if (key.equals("")) {
            char[] uu = UUID.randomUUID().toString().toCharArray();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < uu.length; i++) {
                if (uu[i] != '-') {
                    stringBuilder.append(uu[i]);
                }
            }
            String newKey = stringBuilder.toString();
            SPHelper.saveKey(context, stringBuilder.toString());
        }
    }

    public String getKey(Context context) {
        return SPHelper.getKey(context);
    }

    public long getLastPing() {
        return this.lastPing;
    }

    public void setLastPing(long lastPing) {
        this.lastPing = lastPing;
    }
}
