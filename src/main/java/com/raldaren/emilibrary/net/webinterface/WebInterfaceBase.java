/*
 * Base for one typed web request: a subclass builds the body with inboxJson and parses the reply
 * into T with unboxJson, while getJson posts to NetConfig's base URL plus mUrlC, and getJsonData
 * and getJsonList pull out the "data" and nested "list" sections as text.
 */
package com.raldaren.emilibrary.net.webinterface;

import com.raldaren.emilibrary.net.HttpOperation;

/**
 * 请求基类.
 */
public abstract class WebInterfaceBase<T> {
    /**
     * Path appended to the base URL; if it is null, nothing is appended.
     */
    protected String mUrlC;


    /** 获取请求的服务地址(URL) */
    public String getUrl() {
        return NetConfig.getInstance().getUrl() + (mUrlC == null ? "" : mUrlC);
    }


    /** 对该接口发起请求并返回字符串格式的数据 */
    public String getJson(Object[] objArr) {
        //获取发送给服务器的json串
        String jsonStr = inboxJson(objArr);

        //发送请求
        String ret = HttpOperation.postRequest(getUrl(), jsonStr);
        // Null and empty replies both give null, so callers check a single failure value.
        if(ret == null){
            return null;
        }else if(ret.length() == 0){
            return null;
        }

        return ret;
    }

    /** 解析json数据 */
    public abstract T unboxJson(String json);

    /** 生成json请求数据，参数为一个Object数组 */
    public abstract String inboxJson(Object[] obj);

    /** 取得请求结果data的主要内容 */
    protected String getJsonData(String json){
        return OperationJson.unboxJsonObject(json, "data");
    }

    /** 取得请求结果json中data里的list内容*/
    protected String getJsonList(String json) {
        //先取得data数据
        String str = getJsonData(json);
        //再解析其中的list数据
        str = OperationJson.unboxJsonObject(str, "list");

        return str;
    }
}
