package com.prireno.mxn.adapter.circle;

import android.content.Context;

import com.prireno.mxn.activity.circle.Circledetail02Activity;
import com.prireno.mxn.bean.circle.CircleList;

import java.util.List;

/**
 * Grid cells of the joined circles: cover, title and merchant, as Circle01Adapter's. A tap opens the circle in
 * Circledetail02Activity.
 */
public class Circle02Adapter extends Circle01Adapter {

    public Circle02Adapter(List<CircleList> data, Context context) {
        super(data, context, Circledetail02Activity.class);
    }
}
