/*
 * Renders a RecyclerView list of orders, one row per TiktokOrderDataModelEntity in mData.
 * onCreateViewHolder inflates the row and wraps it in VH, whose view fields ButterKnife fills.
 * onBindViewHolder then populates those views from the entity at that position: a group-buy panel
 * chosen by spellInfo.isOver, a balance line, one inflated child view per sizeList entry, and
 * action buttons chosen by state. Button taps are forwarded to the CircleClickListener given to
 * the constructor. removeData deletes a row from mData and notifies the RecyclerView.
 */
package com.prireno.mxn.adapter.tiktokorder;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.tiktokorder.SpecificaDataStaffInfo;
import com.prireno.mxn.bean.tiktokorder.TiktokOrderDataModelEntity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.WxShareUtils;

import java.io.File;
import java.util.List;

public class TiktokSellOrderListAdapter extends RVBaseAdapter<List<TiktokOrderDataModelEntity>> {

    private View imagas;

    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "示例应用");

    ViewGroup parent;
    /**
     * Every button tap calls this listener directly, so it must be non-null for taps to work.
     */
    CircleClickListener circleClickListener;

    public TiktokSellOrderListAdapter(List<TiktokOrderDataModelEntity> data, Context context, CircleClickListener circleClickListener) {
        super(data, context);
        this.circleClickListener = circleClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row RecyclerView layout
        // params while leaving the RecyclerView to attach it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tiktok_order_list, parent, false);
        return new VH(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns VH.
        VH vh = (VH) holder;
        TiktokOrderDataModelEntity entity = mData.get(position);

        vh.tvCode.setText("订单号：" + entity.orderNo);
        vh.tvStatus.setText(entity.stateName);

        // spellInfo must be non-null here. isOver "0" shows panel 1 with the countdown and invite
        // button, "1" shows panel 2 with a member count, and "2" shows panel 1 without the time
        // row and with isOverName as its status. A null isOver hides both panels, while any other
        // value changes none of these views.
        if (entity.spellInfo.isOver != null) {
            if (entity.spellInfo.isOver.equals("0")) {
                vh.ll_pindan1.setVisibility(View.VISIBLE);
                vh.ll_pindan2.setVisibility(View.GONE);

                // Visibilities are set explicitly in each branch because a holder reused from a
                // row that took another branch keeps its old settings.
                vh.ll_time.setVisibility(View.VISIBLE);
                vh.tv_pindan.setText("拼单");
                vh.tv_pindan.setVisibility(View.VISIBLE);
                vh.tv_f_inv.setVisibility(View.VISIBLE);
                vh.tv_f_num.setText("还差" + entity.spellInfo.surplusNumber + "人");

                // ll_header is cleared on every bind; an empty staffList adds no avatars.
                vh.ll_header.removeAllViews();
                // Each avatar is inflated against ll_header so it gets LinearLayout params, but it
                // is attached only by the addView below.
                if (entity.spellInfo.staffList.size() > 0) {
                    for (SpecificaDataStaffInfo customerChild : entity.spellInfo.staffList) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tiktok_order_child_header, vh.ll_header, false);
                        ImageView iv_header = view.findViewById(R.id.iv_image);
                        GlideTools.loadRoundImg(mContext, iv_header, customerChild.headImg);
                        vh.ll_header.addView(view);
                    }
                }

                // Each tap starts a new thread for the share call, using the entity captured when
                // this row was bound.
                vh.tv_f_inv.setOnClickListener(v -> {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            WxShareUtils.shareMiniProgram2(mContext, entity.spellInfo.xcxShare.title, entity.spellInfo.xcxShare.titleImg,
                                    entity.spellInfo.xcxShare.shareUrl);
                        }
                    }.start();

                });

                // surplusTime must be a whole number of seconds. A non-numeric value makes
                // Long.parseLong throw a NumberFormatException during binding. For example, "3725"
                // becomes "1时2分5秒".
                vh.tv_f_time.setText(longToString(Long.parseLong(entity.spellInfo.surplusTime)));
            } else if (entity.spellInfo.isOver.equals("1")) {
                vh.ll_pindan1.setVisibility(View.GONE);
                vh.ll_pindan2.setVisibility(View.VISIBLE);

                vh.tv_pindan.setText("拼单");
                vh.tv_pindan.setVisibility(View.VISIBLE);

                // The member count shown here is the size of staffList, not surplusNumber.
                vh.tv_f_num2.setText(entity.spellInfo.staffList.size() + "人");
                vh.ll_header2.removeAllViews();
                if (entity.spellInfo.staffList.size() > 0) {
                    for (SpecificaDataStaffInfo customerChild : entity.spellInfo.staffList) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tiktok_order_child_header, vh.ll_header2, false);
                        ImageView iv_header = view.findViewById(R.id.iv_image);
                        GlideTools.loadRoundImg(mContext, iv_header, customerChild.headImg);
                        vh.ll_header2.addView(view);
                    }
                }
            } else if (entity.spellInfo.isOver.equals("2")) {
                vh.ll_pindan1.setVisibility(View.VISIBLE);
                vh.ll_pindan2.setVisibility(View.GONE);

                vh.ll_time.setVisibility(View.GONE);
                vh.tv_pindan.setText("拼单");
                vh.tv_pindan.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the invite button's space in the layout.
                vh.tv_f_inv.setVisibility(View.INVISIBLE);
                vh.tv_status1.setText(entity.spellInfo.isOverName);
            }
        } else {
            vh.ll_pindan1.setVisibility(View.GONE);
            vh.ll_pindan2.setVisibility(View.GONE);
            vh.tv_pindan.setText("拼单");
            vh.tv_pindan.setVisibility(View.GONE);
        }

        vh.tvPrice.setText("共" + entity.totalNumber + "件商品 合计：" + entity.totalPrice);

        // The balance row shows only when paymentBalance parses above zero and the state is not
        // "9". A value such as "0.00" hides it. A null or non-numeric paymentBalance makes
        // Float.parseFloat throw.
        if (Float.parseFloat(entity.paymentBalance) > 0 && !entity.state.equals("9")) {
            vh.ll_yue.setVisibility(View.VISIBLE);
            vh.tv_yue.setText("余额支付：" + entity.paymentBalance);
        } else {
            vh.ll_yue.setVisibility(View.GONE);
        }

        // The container is emptied first so a reused holder does not keep the item rows of the
        // previous order.
        vh.llContent.removeAllViews();

        for (int i = 0; i < entity.sizeList.size(); i++) {
            // The item view is inflated with no parent, so it is added with llContent's default
            // layout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_order_item, null);

            ImageView ivImage = view.findViewById(R.id.iv_image);
            TextView tvMemberName = view.findViewById(R.id.tv_member_name);
            TextView tvItemPrice = view.findViewById(R.id.tv_item_price);
            TextView tvItemGuige = view.findViewById(R.id.tv_item_guige);
            TextView tvItemNum = view.findViewById(R.id.tv_item_num);

            GlideTools.loadImg(mContext, ivImage, entity.sizeList.get(i).src);
            // Each item row shows the order's memberName rather than a per-item value.
            tvMemberName.setText(entity.memberName);
            tvItemPrice.setText(entity.sizeList.get(i).price);
            tvItemGuige.setText(entity.sizeList.get(i).productTitle);
            tvItemNum.setText("X " + entity.sizeList.get(i).number);
            vh.llContent.addView(view);

        }

        // state "0" and "2" show only cancel, "1" shows cancel plus the pay button with the text
        // "处理", and "9" shows none. tvConfirm is hidden in all four cases, and any other state
        // leaves the buttons as a previous bind set them.
        if (entity.state.equals("0")) {
            vh.tvCancel.setVisibility(View.VISIBLE);
            vh.tvPay.setVisibility(View.GONE);
            vh.tvConfirm.setVisibility(View.GONE);
        } else if (entity.state.equals("1")) {
            vh.tvCancel.setVisibility(View.VISIBLE);
            vh.tvPay.setText("处理");
            vh.tvPay.setVisibility(View.VISIBLE);
            vh.tvConfirm.setVisibility(View.GONE);
        } else if (entity.state.equals("2")) {
            vh.tvCancel.setVisibility(View.VISIBLE);
            vh.tvPay.setVisibility(View.GONE);
            vh.tvConfirm.setVisibility(View.GONE);
        } else if (entity.state.equals("9")) {
            vh.tvCancel.setVisibility(View.GONE);
            vh.tvPay.setVisibility(View.GONE);
            vh.tvConfirm.setVisibility(View.GONE);
        }

        // Listeners are reset on every bind so that a tap reports this row's entity, not the one a
        // reused holder showed before.
        vh.tvCancel.setOnClickListener(v -> {
            circleClickListener.onCancel(entity.orderId);
        });

        vh.tvPay.setOnClickListener(v -> {
            // position is the adapter position at bind time, and onPay hands it back, so it can be
            // passed to removeData.
            circleClickListener.onPay(entity.orderId, position);
        });

        vh.tvDetail.setOnClickListener(v -> {
            circleClickListener.onDetail(entity);
        });

        vh.tvConfirm.setOnClickListener(v -> {
            circleClickListener.onConfirm(entity.orderId);
        });

    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor. Each id
     * must exist in item_tiktok_order_list.
     */
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_pay)
        TextView tvPay;

        @BindView(R.id.tv_detail)
        TextView tvDetail;

        @BindView(R.id.tv_confirm)
        TextView tvConfirm;

        @BindView(R.id.tv_yue)
        TextView tv_yue;

        @BindView(R.id.tv_pindan)
        TextView tv_pindan;
        @BindView(R.id.ll_time)
        LinearLayout ll_time;

        @BindView(R.id.ll_yue)
        LinearLayout ll_yue;

        @BindView(R.id.tv_status1)
        TextView tv_status1;

        @BindView(R.id.ll_pindan1)
        RelativeLayout ll_pindan1;

        @BindView(R.id.ll_header)
        LinearLayout ll_header;

        @BindView(R.id.tv_f_num)
        TextView tv_f_num;

        @BindView(R.id.tv_f_inv)
        TextView tv_f_inv;

        @BindView(R.id.tv_f_time)
        TextView tv_f_time;


        @BindView(R.id.ll_pindan2)
        RelativeLayout ll_pindan2;

        @BindView(R.id.ll_header2)
        LinearLayout ll_header2;

        @BindView(R.id.tv_f_num2)
        TextView tv_f_num2;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callbacks for row button taps. onCancel and onConfirm receive the order id, onPay also
     * receives the row position, and onDetail receives the whole entity.
     */
    public interface CircleClickListener {
        void onCancel(String orderId);

        void onPay(String orderId, int position);

        void onDetail(TiktokOrderDataModelEntity entity);

        void onConfirm(String orderId);
    }


    /**
     * position must lie within mData, or List.remove throws IndexOutOfBoundsException. The removal
     * happens before the notify calls so the RecyclerView sees the shortened list.
     */
    public void removeData(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Splits a second count into hours, minutes and seconds. For example, 3725 gives minute 62,
     * hour 1, restMinute 2 and restSecond 5, so the result is "1时2分5秒". Hours are not capped at
     * 24, and because Java integer division truncates toward zero, a negative input yields
     * negative parts.
     */
    public static String longToString(long second) {
        long minute = second / 60;//化成分钟
        long hour = minute / 60;//化成小时
        long restMinute = minute % 60;
        long restSecond = second % 60;
        return hour + "时" + restMinute + "分" + restSecond + "秒";
    }

}
