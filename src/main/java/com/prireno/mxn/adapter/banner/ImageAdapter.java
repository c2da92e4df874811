/*
 * Extends the banner library's image adapter to load each BannerData's imgUrl into the holder's
 * image view and send page taps to an abstract callback. The context for image loading is kept
 * separately, because the base constructor takes only the data.
 */
package com.prireno.mxn.adapter.banner;

import android.content.Context;
import android.view.View;

import com.prireno.mxn.bean.home.BannerData;
import com.prireno.mxn.tool.GlideTools;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of advert images. A tap on a page hands its advert to the subclass.
 */
public abstract class ImageAdapter extends BannerImageAdapter<BannerData> {
    /**
     * Kept for GlideTools, because BannerImageAdapter is built from the list alone.
     */
    private final Context mContext;

    public ImageAdapter(List<BannerData> data, Context context) {
        super(data);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, final BannerData data, int position, int size) {
        GlideTools.loadImg(mContext, holder.imageView, data.imgUrl);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is final, so the click reports the advert this page was bound with.
                onclicks(data);
            }
        });
    }

    public abstract void onclicks(BannerData data);
}
