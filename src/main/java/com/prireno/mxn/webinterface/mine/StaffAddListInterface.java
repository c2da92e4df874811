/*
 * Saves a staff member: ten positional arguments, including staffId and password, are packed under
 * fixed keys, and the data part of the reply is read into a StaffList.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.my.StaffList;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加员工
 *
 */
public class StaffAddListInterface extends WebInterfaceBase<StaffList> {

    public StaffAddListInterface() {
        mUrlC = "/api/staff/staffSave";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Order is fixed: objects[0..9] map to userId, merchantId, name, mobile, headImg, storeId,
        // remark, permissions, staffId, password; an array shorter than ten throws
        // ArrayIndexOutOfBoundsException.
        Map<String, Object> body = new HashMap<>();

        body.put("userId",objects[0]);
        body.put("merchantId",objects[1]);
        body.put("name",objects[2]);
        body.put("mobile",objects[3]);
        body.put("headImg",objects[4]);
        body.put("storeId",objects[5]);
        body.put("remark",objects[6]);
        body.put("permissions",objects[7]);
        // staffId is always put, even when null, because HashMap stores null values.
        body.put("staffId",objects[8]);
        body.put("password",objects[9]);

        return OperationJson.inboxWithToken(body);
    }

    @Override
    public StaffList unboxJson(String result) {
        // The data part is converted by OperationJson.unboxJsonObject into one StaffList.
        return OperationJson.unboxJsonObject(getJsonData(result), StaffList.class);
    }
}
