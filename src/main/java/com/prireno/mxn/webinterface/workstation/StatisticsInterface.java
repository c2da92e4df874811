package com.prireno.mxn.webinterface.workstation;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.workstation.Statistics;

import java.util.HashMap;
import java.util.Map;

public class StatisticsInterface extends WebInterfaceBase<Statistics> {
    public StatisticsInterface() {
        this.mUrlC = "/api/statisticslive/deal";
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
        // args needs at least four entries, in this order: userId, type, the start time, then the
        // end time. A shorter array throws ArrayIndexOutOfBoundsException.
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
    public Statistics unboxJson(String returnJson) {
        Gson gson = new Gson();
        // Gson maps the extracted payload onto Statistics. Absent fields keep their Java defaults,
        // and a null payload gives null.
        return gson.fromJson(getJsonData(returnJson), Statistics.class);
    }
}
