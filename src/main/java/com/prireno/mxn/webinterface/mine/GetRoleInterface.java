/*
 * Fetches the role list for a user and turns the data part of the reply into a List of Role
 * through OperationJson.unboxJsonObjectList.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.my.Role;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取角色列表
 *
 */
public class GetRoleInterface extends WebInterfaceBase<List<Role>> {

    public GetRoleInterface() {
        mUrlC = "/api/system/rolesSelect";
    }

    @Override
    public String inboxJson(Object[] objects) {
        Map<String, Object> body = new HashMap<>();
        // Only objects[0] is used, sent as userId.
        body.put("userId", objects[0]);

        return OperationJson.inboxWithToken(body);
    }

    @Override
    public List<Role> unboxJson(String result) {
        // The data part is read as a list of Role objects, not as a single bean parsed by Gson.
        return OperationJson.unboxJsonObjectList(getJsonData(result), Role.class);
    }

}
