package com.prireno.mxn.webinterface.workstation;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.workstation.Circle;

import java.util.HashMap;
import java.util.Map;

public class CircleInterface extends WebInterfaceBase<Circle>{

    public CircleInterface() {
        // Path of the circle statistics request; this class only sets it.
        this.mUrlC = "/api/StatisticsStar/init";
    }
    /**
     * 组装参数
     *
     * @param args 参数
     * @return 输入Json
     */
    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> dataMap = new HashMap<>();
        // args needs four entries, in this order: userId, type, the start time and the end time. A
        // shorter array throws ArrayIndexOutOfBoundsException.
        dataMap.put("userId", args[0]);
        dataMap.put("type", args[1]);
        dataMap.put("startTime", args[2]);
        dataMap.put("endTime", args[3]);
        return OperationJson.inboxWithToken(dataMap);
    }

    /**
     * 解析
     *
     * @param returnJson 输出Json
     * @return 泛型
     */
    @Override
    public Circle unboxJson(String returnJson) {
        Gson gson = new Gson();
        // Gson maps the extracted payload onto Circle. Fields absent from the JSON keep their Java
        // defaults, and a null payload gives null.
        return gson.fromJson(getJsonData(returnJson), Circle.class);
    }
}
