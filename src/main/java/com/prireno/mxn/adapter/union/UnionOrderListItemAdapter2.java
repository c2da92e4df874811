package com.prireno.mxn.adapter.union;

import android.content.Context;

import com.prireno.mxn.bean.union.UnionOrderListEntity;

import java.util.List;

/**
 * The products of one union order, as UnionOrderListItemAdapter shows them, under the name the second order list uses.
 */
public abstract class UnionOrderListItemAdapter2 extends UnionOrderListItemAdapter {

    public UnionOrderListItemAdapter2(String state, List<UnionOrderListEntity.ProductInfoDTO> data, Context context) {
        super(state, data, context);
    }
}
