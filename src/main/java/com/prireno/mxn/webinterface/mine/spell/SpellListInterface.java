/*
 * Requests one page of this list using only a page number, and parses the data part of the reply
 * into a SpellPageInfo with Gson.
 */
package com.prireno.mxn.webinterface.mine.spell;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.spell.SpellPageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:查询拼团列表
 * 传入参数：页数
 * 返回数据：SpellPageInfo
 */

public class SpellListInterface extends WebInterfaceBase<SpellPageInfo> {

    public SpellListInterface() {
        this.mUrlC = "/api/merchantVideoSpell/spellList";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Only args[0] is read: an empty array throws ArrayIndexOutOfBoundsException, extra
        // elements are ignored, and no user id goes into this map.
        map.put("page", args[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public SpellPageInfo unboxJson(String str) {
        String json = getJsonData(str);
        Gson gson = new Gson();
        return gson.fromJson(json, SpellPageInfo.class);
    }
}
