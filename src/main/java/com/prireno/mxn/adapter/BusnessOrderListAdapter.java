/*
 * Renders order records as cards. Each row shows the member's avatar and order details, one
 * inflated sub-row per ordered size, the totals, and optional blocks for the original price, the
 * recipient and the remark. Each optional block's visibility is set on every bind, so a recycled
 * holder never keeps the previous order's visibility. Tapping the copy view puts the recipient's
 * name, phone and address on the clipboard and shows a toast. Subclasses must implement cancel.
 */
package com.prireno.mxn.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.ActivityDataOrderPageListInfo;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class BusnessOrderListAdapter extends RVBaseAdapter<List<ActivityDataOrderPageListInfo>> {
    public BusnessOrderListAdapter(List<ActivityDataOrderPageListInfo> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_busness_order_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        ActivityDataOrderPageListInfo bean = mData.get(position);
        // The avatar uses the rounded loader; item images below use the plain loader.
        GlideTools.loadRoundImg(mContext, vh.img_head, bean.memberHeadImg);
        vh.tv_nickName.setText(bean.memberName);
        vh.tv_time.setText(bean.createdTime);
        vh.tv_no.setText(bean.orderId);
        // Item rows are rebuilt on every bind; without this, a recycled holder would append new
        // items after the previous order's items.
        vh.ll_content.removeAllViews();
        // Adds one sub-row per element of sizeList; an empty list leaves the container empty.
        for (int i = 0; i < bean.sizeList.size(); i++) {
            // Inflating with a null parent ignores the item layout's root layout params, so
            // addView gives the sub-row the container's default params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_order_item, null);
            ImageView ivItemImg = view.findViewById(R.id.iv_item_img);
            TextView tvItemName = view.findViewById(R.id.tv_item_name);
            TextView tvItemPrice = view.findViewById(R.id.tv_item_price);
            TextView tvItemGuige = view.findViewById(R.id.tv_item_guige);
            TextView tvItemNum = view.findViewById(R.id.tv_item_num);
            GlideTools.loadImg(mContext, ivItemImg, bean.sizeList.get(i).src);
            tvItemName.setText(bean.sizeList.get(i).sizeName);
            tvItemPrice.setText(bean.sizeList.get(i).price);
            tvItemGuige.setText(bean.sizeList.get(i).productTitle);
            // Shows the quantity with a fixed prefix; for example, number 2 displays as "X 2".
            tvItemNum.setText("X " + bean.sizeList.get(i).number);
            vh.ll_content.addView(view);
        }
        // An empty originalPrice hides the whole struck-through price row.
        if (bean.originalPrice.equals("")) {
            vh.ll_gary_price.setVisibility(View.GONE);
        } else {
            vh.ll_gary_price.setVisibility(View.VISIBLE);
            // Strikes through the original price so it reads as the pre-discount amount next to
            // the payable total.
            vh.tv_totelPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            vh.tv_totelPrice2.setText(bean.originalPrice);
        }
        // The count sits between fixed prefix and suffix text; for example, totalNumber 3 displays
        // as 共3件商品.
        vh.tv_totelNumber.setText("共" + bean.totalNumber + "件商品");
        vh.tv_totelPrice.setText(bean.totalPrice);
        // Only receiveTel decides whether the recipient block shows: an empty phone hides name and
        // address too, even when they are set.
        if (!bean.receiveTel.equals("")) {
            vh.ll_name_phone_address.setVisibility(View.VISIBLE);
            vh.tv_name_phone.setText(bean.receiveName + "  " + bean.receiveTel); // 把mData模型里的姓名、电话赋值给控件
            vh.tv_address.setText(bean.receiveAddress); // 把mData模型里的地址赋值给控件
            vh.tv_wechat.setOnClickListener(new View.OnClickListener() { // 点击复制地址
                @Override
                public void onClick(View v) {
                    // The copied text joins name, phone and address with single spaces, while the
                    // on-screen text puts two spaces between name and phone.
                    copyContentToClipboard(
                            bean.receiveName + " " + bean.receiveTel + " " + bean.receiveAddress,
                            mContext
                    );
                }
            });
        } else {
            vh.ll_name_phone_address.setVisibility(View.GONE);
        }
        // Toggled on both branches, so a recycled holder never keeps a previous order's remark
        // block.
        if (bean.remark.equals("")) {
            vh.ll_mark.setVisibility(View.GONE);
        } else {
            vh.ll_mark.setVisibility(View.VISIBLE);
            vh.tv_remark.setText(bean.remark); // 把mData模型里的备注内容赋值给控件
        }
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView img_head;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.tv_wechat)
        TextView tv_wechat;
        @BindView(R.id.tv_totelNumber)
        TextView tv_totelNumber;
        @BindView(R.id.ll_gary_price)
        LinearLayout ll_gary_price;
        @BindView(R.id.tv_totelPrice2)
        TextView tv_totelPrice2;
        @BindView(R.id.tv_totelPrice)
        TextView tv_totelPrice;
        @BindView(R.id.tv_name_phone)
        TextView tv_name_phone;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.ll_name_phone_address)
        LinearLayout ll_name_phone_address;
        @BindView(R.id.ll_mark)
        LinearLayout ll_mark;
        @BindView(R.id.tv_remark)
        TextView tv_remark;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Abstract hook taking an id; every concrete subclass must implement it.
     */
    public abstract void cancel(String id);

    /**
     * Puts content on the system clipboard as plain text under the label "Label", replacing the
     * current primary clip, then shows a short confirmation toast. The context must be able to
     * provide the clipboard service.
     */
    public void copyContentToClipboard(String content, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(context, "快递地址已复制到剪贴板，快去联系吧！", Toast.LENGTH_SHORT).show();
    }
}
