/*
 * Draws one row per HotMemberListBean: avatar, rank number, name and phone, plus a count area and
 * an action button. The content of the count area and button depends on the type string given at
 * construction. Buttons on type "1" and "2" rows call Edit with the row's relationId, and buttons
 * on type "3" rows call Verify with relationId and isClose. Subclasses supply both callbacks, as
 * ShareHolderListFragment03 does for type "3".
 */
package com.prireno.mxn.activity.shareholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.shareholder.bean.HotMemberListBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class ShareHolderMerchantListAdapter extends RVBaseAdapter<List<HotMemberListBean>> {

    //列表类型，决定每行的显示内容和按钮
    String type;
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * data goes to RVBaseAdapter, whose mData is read in onBindViewHolder. type must be non-null
     * because it is compared with equals, and any value other than "1", "2" or "3" leaves the
     * count and button areas as the layout or a recycled row left them.
     */
    public ShareHolderMerchantListAdapter(List data, Context context,String type) {
        super(data, context);
        this.type = type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_joint_share_holder_merchant_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // Rows are recycled, so each branch below resets the visibility, text and click listener
        // it relies on every time a row is bound.
        final HotMemberListBean store = mData.get(position);

        GlideTools.loadRoundImg(mContext,holder.tvHead,store.memberHeadImg);
        // Appending "" turns no into a String before it reaches setText.
        holder.tvRanking.setText(store.no+"");
        holder.tvMerchantName.setText(store.memberName);
        holder.tvMerchantPhone.setText(store.memberMobile);

        if (type.equals("1")){
            holder.tvOrderNumber.setVisibility(View.GONE);
            holder.tvOrderStayNumber.setText("升级股东");
            holder.tvOrderStayNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Edit(store.relationId);
                }
            });
        }else if (type.equals("2")){
            holder.tvOrderNumber.setVisibility(View.VISIBLE);
            holder.tvOrderNumber.setText(store.pinFee);
            holder.tvOrderStayNumber.setText("升级股东");
            holder.tvOrderNumber.setText(store.pinFee);
            holder.tvOrderStayNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Edit(store.relationId);
                }
            });
        }else if (type.equals("3")){
            // Only "1" shows the closed marker and only "0" hides it; any other isClose value
            // keeps whatever visibility the recycled row had.
            if (store.isClose.equals("1")){
                holder.tvClose.setVisibility(View.VISIBLE);
            }else if (store.isClose.equals("0")){
                holder.tvClose.setVisibility(View.GONE);
            }
            holder.tvOrderNumber.setVisibility(View.VISIBLE);
            holder.tvOrderStayNumber.setText("查看");
            // For example, pinFee 10 and shareFee 4 show as "10 / 4".
            holder.tvOrderNumber.setText(store.pinFee+" / "+store.shareFee);
            holder.tvOrderStayNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Verify(store.relationId,store.isClose);
                }
            });
        }


    }


    /**
     * Holds the seven views of item_joint_share_holder_merchant_list, filled by ButterKnife.bind
     * in its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.tv_head)
        ImageView tvHead;
        @BindView(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @BindView(R.id.tv_merchant_phone)
        TextView tvMerchantPhone;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_stay_number)
        TextView tvOrderStayNumber;
        @BindView(R.id.tv_close)
        TextView tvClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }




    /**
     * Called by the button on type "1" and "2" rows with that row's relationId.
     */
    public abstract void Edit(String id);
    /**
     * Called by the button on type "3" rows with that row's relationId and isClose.
     */
    public abstract void Verify(String relationId, String isClose);
}
