/*
 * Loads home page initial data: the constructor sets the endpoint path, inboxJson sends only
 * lightUserId from the first argument through OperationJson.inboxWithToken, and unboxJson parses
 * what getJsonData returns into an IndexInitBean with Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.home.IndexInitBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: <首页初始化数据><br>
 */
public class IndexInitInterface extends WebInterfaceBase<IndexInitBean> {

    public IndexInitInterface() {
        mUrlC = "/api/index/index";
    }

    /**
     * Only args[0] is read; extra arguments are ignored and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("lightUserId",args[0]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public IndexInitBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll),IndexInitBean.class);
    }
}
