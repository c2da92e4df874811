/*
 * Posts a multipart form of text fields and files to a path on NetConfig's base URL, then reports
 * on the UI thread. The raw JSON string goes to complete on status 0; otherwise the server message
 * is toasted and passed to onMessageError, and a null response counts as a network failure with
 * code -1.
 */
package com.raldaren.emilibrary.async;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.raldaren.emilibrary.net.HttpOperation;
import com.raldaren.emilibrary.net.webinterface.NetConfig;
import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.tool.ToastUtils;

import java.util.Map;

/**
 * 通用表单异步上传
 *
 */

public abstract class FormUpLoadFile extends AsyncTask<Object, Object, String> {

    private Context mContext;
    private String mUrl;
    private String mNetError = "网络异常";
    private Map<String, Object> textMap;
    private Map<String, String> fileMap;


    public FormUpLoadFile(Context context, String url, Map<String, Object> textMap, Map<String, String> fileMap) {

        this.mContext = context;
        this.mUrl = url;
        this.textMap = textMap;
        this.fileMap = fileMap;

    }


    @Override
    protected String doInBackground(Object[] params) {
        // mUrl is concatenated as is to the base URL; no separator is added.
        return HttpOperation.formUpload(NetConfig.getInstance().getUrl() + mUrl,
                textMap, fileMap);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        if (s != null) {
            if (OperationJson.isReturnSuccess(s) == 0) {
                // No unboxing happens here; complete receives the response text itself.
                complete( s);
            } else {
                String errorInfo = OperationJson.returnMessage(s, FailInfo.getInstance().getFailInfo());

                if(!TextUtils.isEmpty(errorInfo)){
                    ToastUtils.showMsg(mContext, errorInfo);
                }
                onMessageError(OperationJson.isReturnSuccess(s),errorInfo);
            }
        } else {
            ToastUtils.showMsg(mContext, mNetError);
            // The toast uses mNetError, but the callback always gets the fixed default text.
            onMessageError(-1,"网络异常");
        }

    }

    /**
     * @param data 当获得json，解析完毕时执行
     */
    public abstract void complete(String data);

    /**
     * @param code 请求失败或返回错误时执行
     */
    public abstract void onMessageError(int code, String message);

}
