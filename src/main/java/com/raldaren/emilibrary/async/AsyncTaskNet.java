/*
 * Runs one request built from the constructor's parameters on AsyncTask's background thread and
 * reports on the UI thread through complete or onMessageError. onPreExecute may show a loading
 * dialog, and onPostExecute closes it, then either unboxes the JSON or toasts and forwards the
 * error.
 */
package com.raldaren.emilibrary.async;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 网络操作异步类
 */
public abstract class AsyncTaskNet<T> extends AsyncTask<Object, Void, String> {

    /**
     * 网络 数据
     */
    private Object[] mObj;
    private WebInterfaceBase<T> mInterface;
    private Context mContext;
    private QMUITipDialog customDialog;
    private String mMessage = "加载中...";
    private String mNetError = "网络异常";
    private boolean showDialog = true;


    public AsyncTaskNet(WebInterfaceBase<T> wI, Object[] obj, Context context) {
        mInterface = wI;
        mObj = obj;
        mContext = context;
    }

    /**
     * show is unboxed into a primitive field, so passing null throws NullPointerException; call
     * this before execute for it to affect the dialog.
     */
    public void setMessage(String message, String netError,Boolean show) {
        this.mMessage = message;
        this.mNetError = netError;
        this.showDialog = show;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is built only for a live Activity with showDialog set; otherwise customDialog
        // stays null, which is why onPostExecute checks it.
        if(mContext !=null && mContext instanceof Activity && !((Activity) mContext).isDestroyed() && showDialog){
            customDialog = new QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(mMessage)
                    .create();
            customDialog.show();
        }

    }


    @Override
    protected String doInBackground(Object... objects) {
        // Arguments given to execute are ignored; mObj from the constructor is always used.
        return mInterface.getJson(mObj);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (customDialog != null) {
            customDialog.cancel();
        }
        if (s != null) {
            // Status 0 is success; otherwise the message is read from the JSON field that FailInfo
            // names, and an empty one skips the toast but still reaches onMessageError.
            if (OperationJson.isReturnSuccess(s) == 0) {
                complete(mInterface.unboxJson(s));
            } else {
                String errorInfo = OperationJson.returnMessage(s, FailInfo.getInstance().getFailInfo());

                if(!TextUtils.isEmpty(errorInfo)){
                    ToastUtils.showMsg(mContext, errorInfo);
                }

                onMessageError(OperationJson.isReturnSuccess(s),errorInfo);
            }
        } else {
            // A null response is a network failure: the toast shows mNetError, but the callback
            // gets -1 and the fixed default text.
            ToastUtils.showMsg(mContext, mNetError);
            onMessageError(-1,"网络异常");

        }

    }

    /**
     * @param data 当获得json，解析完毕时执行
     */
    public abstract void complete(T data);


    /**
     * @param code 请求失败或返回错误时执行
     */
    public abstract void onMessageError(int code, String message);


}
