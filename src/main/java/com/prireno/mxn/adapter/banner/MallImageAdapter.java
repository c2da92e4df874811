/*
 * Loads each GiftDetailSwiperInterBean's img into a banner page and reports a tap on that page to
 * the subclass with the same entry. The context is stored for GlideTools, because the banner base
 * class is built from the list only.
 */
package com.prireno.mxn.adapter.banner;

import android.content.Context;
import android.view.View;

import com.prireno.mxn.bean.home.GiftDetailSwiperInterBean;
import com.prireno.mxn.tool.GlideTools;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of a gift's swiper images. A tap on a page hands its entry to the subclass.
 */
public abstract class MallImageAdapter extends BannerImageAdapter<GiftDetailSwiperInterBean> {
    /**
     * Used only for image loading in onBindView.
     */
    private final Context mContext;

    public MallImageAdapter(List<GiftDetailSwiperInterBean> data, Context context) {
        super(data);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, final GiftDetailSwiperInterBean data, int position, int size) {
        GlideTools.loadImg(mContext, holder.imageView, data.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the bound entry itself, not its position, so the subclass needs no
                // index into the list.
                onclicks(data);
            }
        });
    }

    public abstract void onclicks(GiftDetailSwiperInterBean bean);
}
