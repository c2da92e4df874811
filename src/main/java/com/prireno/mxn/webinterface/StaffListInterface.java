/*
 * Lists a merchant's staff sub-accounts filtered by keyword, and returns them as StaffList
 * objects.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.my.StaffList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//员工子账户
public class StaffListInterface extends WebInterfaceBase<List<StaffList>> {

    public StaffListInterface() {
        mUrlC = "/api/staff/staffList";
    }

    /*
    {
	"userId" : 1, //用户Id
	"merchantId" : 2, //商户Id
	"txt" : "关键词", //关键词搜索
	}
     */
    @Override
    public String inboxJson(Object[] values) {
        // values {1, 2, "kw"} gives userId 1, merchantId 2, txt "kw".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("merchantId", values[1]);
        map.put("txt", values[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public List<StaffList> unboxJson(String jsonString) {
        // Works in three steps: getJsonData takes the data part, unboxJsonArray pulls its
        // "staffList" array, and unboxJsonObjectList turns each element into a StaffList.
        return OperationJson.unboxJsonObjectList(OperationJson.unboxJsonArray(getJsonData(jsonString), "staffList"), StaffList.class);
    }
}
