/*
 * Binds one web interface and its parameters to several ways of starting a request, each
 * forwarding results to onComplete and, where the chosen task reports them, failures to onError.
 * Each start method builds a fresh task, so calling one again starts a new request; set texts with
 * setMessage beforehand, as they are passed in when the task is built. The getWebData-style
 * methods delegate to the task classes, while getWebDataWithNull, getOtherData and getData run
 * plain AsyncTasks.
 */
package com.raldaren.emilibrary.async;

import android.content.Context;
import android.os.AsyncTask;

import com.raldaren.emilibrary.net.HttpOperation;
import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.raldaren.emilibrary.tool.ToastUtils;

/**
 * WEBSERVICES连接封装类，用于简单获取网页
 */
public abstract class WebService<T> {


    /**
     * 网络接口
     */
    private WebInterfaceBase<T> mInterfaceBase;
    private Context mContext;
    private String mMessage = "请稍候...";
    private String mNetError = "网络异常";
    /**
     * 网络 数据
     */
    private Object[] mObj;

    private boolean showDialog = true;


    /**
     * @param mWeb 网络接口
     * @param objs 接口参数 没有请传null
     *             在 mObj 中按顺序存入要请求的参数对象, given one by one or as one array
     */
    public WebService(Context context, WebInterfaceBase<T> mWeb, Object... objs) {
        // For example, objs {new Object[]{a, b}} becomes {a, b} and objs {a, b} is kept; no
        // arguments give an empty array and an explicit null stays null.
        this.mInterfaceBase = mWeb;
        // A Kotlin arrayOf(...) passed without * arrives as the only element; use its contents.
        this.mObj = objs != null && objs.length == 1 && objs[0] instanceof Object[] ? (Object[]) objs[0] : objs;
        this.mContext = context;
    }

    /**
     * When an Object[] and a Boolean are passed, Java picks this constructor before trying
     * varargs; a null showDialog throws on unboxing.
     */
    public WebService(Context context, WebInterfaceBase<T> mWeb, Object[] objs,Boolean showDialog) {
        this.mInterfaceBase = mWeb;
        this.mObj = objs;
        this.mContext = context;
        this.showDialog = showDialog;
    }

    public void setMessage(String message, String netError) {
        this.mMessage = message;
        this.mNetError = netError;
    }

    /**
     * Returns this so the dialog text can be chained before a start method; the network error text
     * keeps its current value.
     */
    public WebService<T> setMessage(String message) {
        this.mMessage = message;
        return this;
    }


    /**
     * 异步执行网络请求. Returns this, so that Kotlin callers may start it as a property read
     * ({@code .webData}), as they do.
     */
    public WebService<T> getWebData() {
        AsyncTaskNet<T> task = new AsyncTaskNet<T>(mInterfaceBase, mObj,
                mContext) {
            @Override
            public void complete(T data) {
                onComplete(data);

            }

            @Override
            public void onMessageError(int code, String message) {
                onError(code, message);
            }

        };
        // showDialog is used only by this path.
        task.setMessage(mMessage, mNetError,showDialog);
        task.execute();
        return this;
    }

    public void getWebStreamData() {
        AsyncTaskStreamNet<T> task = new AsyncTaskStreamNet<T>(mInterfaceBase, mObj,
                mContext) {
            @Override
            public void complete(T data) {
                onComplete(data);

            }

            @Override
            public void onMessageError(int code, String message) {
                onError(code, message);
            }

        };
        // The stream task receives the same texts; it alone also reacts to status 500105 with a
        // broadcast.
        task.setMessage(mMessage, mNetError);
        task.execute();
    }

    public void getWebDataWithError(){
        // mMessage and mNetError are not passed on here, so this task shows its own default texts,
        // and a null response never reaches onError.
        AsyncTaskNetWithError task = new AsyncTaskNetWithError<T>(mInterfaceBase, mObj,
                mContext) {
            @Override
            public void complete(T data) {
                onComplete(data);

            }

            @Override
            public void onMessageError(int code, String message) {
                onError(code, message);
            }

        };
        task.execute();
    }

    /** Returns this, as getWebData does ({@code .webDataWithoutProgress} in Kotlin). */
    public WebService<T> getWebDataWithoutProgress() {
        // No dialog and no setMessage texts; the task's own network error text is used.
        AsyncTaskPage<T> task = new AsyncTaskPage<T>(mInterfaceBase, mObj,
                mContext) {
            @Override
            public void complete(T data) {
                onComplete(data);

            }

            @Override
            public void onMessageError(int code, String message) {
                onError(code, message);
            }
        };

        task.execute();
        return this;
    }

    public void getWebDataWithNull() {

        // No status check or toast: whatever getJson returns is unboxed and handed to onComplete,
        // and onError is never called.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return mInterfaceBase.getJson(mObj);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                onComplete(mInterfaceBase.unboxJson(s));
            }


        };
        task.execute();


    }

    public void getOtherData() {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return mInterfaceBase.getJson(mObj);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Errors are only toasted; onComplete still runs afterwards with the unboxed
                // response, and onError is never called.
                if (s == null) {
                    ToastUtils.showMsg(mContext, "网络异常");
                } else {
                    if (OperationJson.isReturnSuccess(s) != 0) {
                        ToastUtils.showMsg(mContext, OperationJson.returnMessage(s, FailInfo.getInstance().getFailInfo()));
                    }

                }

                onComplete(mInterfaceBase.unboxJson(s));
            }


        };
        task.execute();
    }


    public void getData() {
        AsyncTask<Void, Void, T> task = new AsyncTask<Void, Void, T>() {
            @Override
            protected T doInBackground(Void... voids) {
                // inboxJson receives the parameters before getUrl is read, and the GET request and
                // unboxing both run on the background thread, leaving only onComplete for the UI
                // thread.
                mInterfaceBase.inboxJson(mObj);
                String json = HttpOperation.getRequest(mInterfaceBase.getUrl());
                return mInterfaceBase.unboxJson(json);
            }

            @Override
            protected void onPostExecute(T t) {
                super.onPostExecute(t);
                onComplete(t);
            }
        };
        task.execute();
    }


    /**
     * Called on the UI thread by each start method, with the unboxed data.
     */
    public abstract void onComplete(T data);

    /**
     * Called on the UI thread with the server status and message, or with -1 for a null response
     * in the paths that report one.
     */
    public abstract void onError(int code, String message);


}
