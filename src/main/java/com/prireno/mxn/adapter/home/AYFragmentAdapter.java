/*
 * Builds a two-level list. Each row is an advert group from mData with its title, and below the
 * title is a LinearLayout filled by hand with one item_home_advert view per BannerData in the
 * group's list. The inner adverts are plain views rather than a nested RecyclerView, so every bind
 * builds them again from scratch. A tap on an advert calls the abstract onclickss with that
 * BannerData, leaving what it opens to the subclass.
 */
package com.prireno.mxn.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.home.BannerData;
import com.prireno.mxn.bean.home.BannerObjectData;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

/**
 * One row per advert group: its title over a sideways strip of its adverts. A tap on an advert
 * hands it to the subclass.
 */
public abstract class AYFragmentAdapter extends RVBaseAdapter<List<BannerObjectData>> {

    public AYFragmentAdapter(List<BannerObjectData> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_ay_advert_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        BannerObjectData group = mData.get(position);
        vh.tvTitle.setText(group.advertTitle);
        // A recycled row still holds the adverts of its previous group, so they are removed first.
        vh.llContent.removeAllViews();
        // Adverts are added in list order. An empty list leaves the row with only its title.
        for (final BannerData data : group.list) {
            // Inflating with llContent as the parent but not attaching gives the advert the
            // strip's layout params; addView below attaches it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_advert, vh.llContent, false);
            GlideTools.LoadCornerImg(mContext, (ImageView) view.findViewById(R.id.iv_image), data.imgUrl, 4);
            ((TextView) view.findViewById(R.id.tv_title)).setText(data.imgTitle);
            // data is final for each pass of the loop, so each advert view's listener reports its
            // own advert.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickss(data);
                }
            });
            vh.llContent.addView(view);
        }
    }

    /**
     * Supplied by the subclass; receives the tapped advert's BannerData.
     */
    public abstract void onclickss(BannerData bannerData);

    /**
     * Holds the group title and the container that the adverts are added into.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llContent;

        VH(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            llContent = view.findViewById(R.id.ll_content);
        }
    }
}
