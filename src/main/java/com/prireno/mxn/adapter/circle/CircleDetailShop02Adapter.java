package com.prireno.mxn.adapter.circle;

import android.content.Context;

import com.prireno.mxn.bean.live.ProductBean;

import java.util.List;

/**
 * The products attached to a circle post, as CircleDetailShopAdapter shows them, under the name the second detail
 * screen uses.
 */
public class CircleDetailShop02Adapter extends CircleDetailShopAdapter {

    public CircleDetailShop02Adapter(List<ProductBean> data, int contentId, Context context) {
        super(data, contentId, context);
    }
}
