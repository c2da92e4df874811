/*
 * Posts a hot item's full settings to /api/toolhot/hotSave and reduces the reply to
 * OperationJson.isReturnSuccess's Integer result. The same request carries the hot and merchant
 * ids together with title, images, prices, limits, time span, content, store ids, contact flag and
 * music choice.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class SettingShareHolderSetSaveInterface extends WebInterfaceBase<Integer> {

    {
        mUrlC = "/api/toolhot/hotSave";
    }

    /**
     * Reads 21 positional values, index 0 through 20, so the array needs at least 21 elements or
     * it throws ArrayIndexOutOfBoundsException. Keys are bound purely by position. For example,
     * index 16 goes out as content and index 17 as storeIds, so an item inserted early shifts
     * every later key. The content and storeIds values go into the map as supplied, in whatever
     * form the caller prepared.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotId", viewArrays[0]);
        params.put("merchantId", viewArrays[1]);
        params.put("title", viewArrays[2]);
        params.put("titleImg", viewArrays[3]);
        params.put("recruitImg", viewArrays[4]);
        params.put("costPrice", viewArrays[5]);
        params.put("retailPrice", viewArrays[6]);
        params.put("originalPrice", viewArrays[7]);
        params.put("recommendPrice", viewArrays[8]);
        params.put("oneSharePrice", viewArrays[9]);
        params.put("twoSharePrice", viewArrays[10]);
        params.put("isLimit", viewArrays[11]);
        params.put("limitNumber", viewArrays[12]);
        params.put("remark", viewArrays[13]);
        params.put("startTime", viewArrays[14]);
        params.put("endTime", viewArrays[15]);
        params.put("content", viewArrays[16]);
        params.put("storeIds", viewArrays[17]);
        params.put("isContact", viewArrays[18]);
        params.put("musicId", viewArrays[19]);
        params.put("isMusic", viewArrays[20]);

        return OperationJson.inboxWithToken(params);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
