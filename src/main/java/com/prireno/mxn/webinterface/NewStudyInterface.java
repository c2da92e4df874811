/*
 * Builds the request body for the circle list endpoint from positional arguments, and parses the
 * data part of the reply into a CircleDetailBean with Gson.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.circle.CircleDetailBean;

import java.util.HashMap;
import java.util.Map;

//上新学习页面接口
public class NewStudyInterface extends WebInterfaceBase<CircleDetailBean> {

    public NewStudyInterface() {
        // mUrlC is the inherited field that holds the endpoint path this instance targets.
        mUrlC = "/api/starcircle/circleList";
    }


    /*
    {“userId":"6", //用户ID
	"page" : 1, //显示页码
	"txt" : "关键词", //搜索关键词
	"typeId":"1", //需要获取的模块的id
	"categoryId":"3", //分类id
	}
     */
    @Override
    public String inboxJson(Object[] values) {
        // values needs at least five entries, and the keyword comes last at index 4: {6, 1, 1, 3,
        // "kw"} gives userId 6, page 1, typeId 1, categoryId 3, txt "kw".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("page", values[1]);
        map.put("typeId", values[2]);
        map.put("categoryId", values[3]);
        map.put("txt", values[4]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public CircleDetailBean unboxJson(String jsonString) {
        // Gson parses only the text that the inherited getJsonData extracts, not the whole reply.
        return new Gson().fromJson(getJsonData(jsonString), CircleDetailBean.class);
    }
}
