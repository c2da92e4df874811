/*
 * Binds advert beans to tiles of the shared advert layout, showing an image and a title. VH finds
 * the two views once, and each bind takes the bean at that position from mData. A listener set
 * again on every bind passes the whole BannerData to onclick, so a recycled tile reports the
 * advert it currently shows.
 */
package com.prireno.mxn.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.home.BannerData;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

/**
 * Strength advert tiles (M0005): image and title. A tap hands the advert to the subclass, which
 * routes it by type.
 */
public abstract class HomeStrengthAdapter extends RVBaseAdapter<List<BannerData>> {

    public HomeStrengthAdapter(List<BannerData> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout as HomeSaleAdapter, so the layout must keep both iv_image and
        // tv_title for the two adapters.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_home_advert, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final BannerData bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.imgUrl, 4);
        // imgTitle is set as it stands, and it may be empty if the advert has no title.
        vh.tvTitle.setText(bean.imgTitle);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick(bean);
            }
        });
    }

    /**
     * This callback is named onclick, unlike onclicks in HomeSaleAdapter, so subclasses of the two
     * adapters implement different method names.
     */
    public abstract void onclick(BannerData bean);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
