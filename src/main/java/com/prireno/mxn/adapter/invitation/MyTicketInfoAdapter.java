/*
 * Binds meal ticket entries to rows that show an image, a title, a description, a count and a use
 * button. VH finds the five views once, and each bind fills them from the ticket at that position
 * in mData. The status field decides whether the use button appears. Because the value is read
 * during binding, a call to setStatus only changes rows that are bound after it.
 */
package com.prireno.mxn.adapter.invitation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.MerchantInfo;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Meal tickets: image, title, description and count. The use button hands the ticket's mealId to
 * the subclass.
 */
public abstract class MyTicketInfoAdapter extends RVBaseAdapter<List<MerchantInfo.TicketInfoDTO>> {
    /**
     * Defaults to 0, so until setStatus is called every row shows the use button.
     */
    private int status;

    public MyTicketInfoAdapter(List<MerchantInfo.TicketInfoDTO> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_my_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final MerchantInfo.TicketInfoDTO bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.mealTitleImg, 4);
        vh.tvTitle.setText(bean.mealTitle);
        vh.tvDesc.setText(bean.mealDesc);
        // A number of 3 shows as the count label, a space, then "3".
        vh.tvNumber.setText("数量 " + bean.number);
        // Only the status-0 list (tickets still to use) offers the use button.
        vh.tvUse.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // The listener is on the button, not the whole row, so taps elsewhere on the row do
        // nothing here.
        vh.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(bean.mealId);
            }
        });
    }

    protected abstract void onClicks(int mealId);

    /**
     * Stores the list status for later binds. Rows already bound keep their button visibility
     * until they are bound again.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvNumber;
        TextView tvUse;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvNumber = view.findViewById(R.id.tv_number);
            tvUse = view.findViewById(R.id.tv_use);
        }
    }
}
