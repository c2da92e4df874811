/*
 * Shows orders as cards in a RecyclerView, each card filled from one order entity in
 * onBindViewHolder. A bind sets the order number and status and the phone and review buttons. It
 * then sets a group-buy section chosen by spellInfo.isOver, the balance line, one inflated sub-row
 * per entry of sizeList, and action-button visibility by entity.state. Taps are forwarded to the
 * CircleClickListener given at construction, except invitation taps, which start a thread calling
 * WxShareUtils.shareMiniProgram2. longToString turns the remaining group-buy seconds into the
 * countdown text.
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

public class TiktokOrderListAdapter extends RVBaseAdapter<List<TiktokOrderDataModelEntity>> {
    /**
     * Receives card actions from the click lambdas created in onBindViewHolder, so it must not be
     * null.
     */
    CircleClickListener circleClickListener;
    ViewGroup parent;
    /**
     * Applies to the whole list, not to each order: when it equals "2", every row shows the review
     * button. It must not be null, because state.equals is called on each bind.
     */
    private String state;

    public TiktokOrderListAdapter(List<TiktokOrderDataModelEntity> data, Context context, String state, CircleClickListener circleClickListener) {
        super(data, context);
        this.circleClickListener = circleClickListener;
        this.state = state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the row gets layout params from the
        // RecyclerView, which attaches the view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tiktok_order_list, parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        final TiktokOrderDataModelEntity entity = mData.get(position);
        vh.tvCode.setText("订单号：" + entity.orderNo);
        vh.tvStatus.setText(entity.stateName);
        vh.tv_phone.setVisibility(View.VISIBLE);
        // The tap passes the order's merchantServiceMobile.
        vh.tv_phone.setOnClickListener(v -> circleClickListener.onPhone(entity.merchantServiceMobile));
        if (state.equals("2")) {
            vh.tv_pinjia.setVisibility(View.VISIBLE);
            // The image argument is the first sizeList entry's src, so that list must be non-empty
            // when the button is tapped, or get(0) throws.
            vh.tv_pinjia.setOnClickListener(v -> circleClickListener.onPinJia(entity.sizeList.get(0).src, entity.orderId, entity.bbsId));
        }

        // spellInfo itself must be non-null for every entity, since isOver is read from it
        // unconditionally. When isOver is null, both group-buy panels are hidden.
        if (entity.spellInfo.isOver != null) {
            if (entity.spellInfo.isOver.equals("0")) {//待拼团
                vh.ll_pindan1.setVisibility(View.VISIBLE);
                vh.ll_pindan2.setVisibility(View.GONE);
                vh.ll_time.setVisibility(View.VISIBLE);
                vh.tv_f_inv.setVisibility(View.VISIBLE);
                vh.tv_pindan.setText("拼单");
                vh.tv_pindan.setVisibility(View.VISIBLE);
                vh.tv_f_num.setText("还差" + entity.spellInfo.surplusNumber + "人");
                // The avatar row is cleared before refilling, so a recycled card does not keep a
                // previous order's avatars alongside this one's.
                if (entity.spellInfo.staffList.size() > 0) {
                    vh.ll_header.removeAllViews();
                    for (SpecificaDataStaffInfo item : entity.spellInfo.staffList) {
                        // Inflating against ll_header without attaching gives each avatar
                        // LinearLayout params; addView then attaches it explicitly.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tiktok_order_child_header, vh.ll_header, false);
                        GlideTools.loadRoundImg(mContext, (ImageView) view.findViewById(R.id.iv_header), item.headImg);
                        vh.ll_header.addView(view);
                    }
                }
                // Each tap starts a new thread, so the share call runs off the main thread.
                vh.tv_f_inv.setOnClickListener(v -> new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        WxShareUtils.shareMiniProgram2(mContext, entity.spellInfo.xcxShare.title, entity.spellInfo.xcxShare.titleImg, entity.spellInfo.xcxShare.shareUrl);
                    }
                }.start());
                // surplusTime must be a decimal count of seconds, or Long.parseLong throws. For
                // example, "3725" is shown as 1时2分5秒.
                vh.tv_f_time.setText(longToString(Long.parseLong(entity.spellInfo.surplusTime)));

            } else if (entity.spellInfo.isOver.equals("1")) {//已拼团

                vh.ll_pindan1.setVisibility(View.GONE);
                vh.ll_pindan2.setVisibility(View.VISIBLE);
                vh.tv_pindan.setText("拼单");
                vh.tv_pindan.setVisibility(View.VISIBLE);
                if (entity.spellInfo.staffList.size() > 0) {
                    // The member count comes from the size of staffList, e.g. three entries give
                    // "3人".
                    vh.tv_f_num2.setText(entity.spellInfo.staffList.size() + "人");
                    if (entity.spellInfo.staffList.size() > 0) {
                        vh.ll_header2.removeAllViews();
                        for (SpecificaDataStaffInfo item : entity.spellInfo.staffList) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_tiktok_order_child_header, vh.ll_header2, false);
                            GlideTools.loadRoundImg(mContext, (ImageView) view.findViewById(R.id.iv_header), item.headImg);
                            vh.ll_header2.addView(view);
                        }
                    }
                }
            }else if (entity.spellInfo.isOver.equals("2")) {

                // isOver "2" reuses the pending panel but hides the countdown row. The invite
                // button is made INVISIBLE, so it keeps its space, and tv_status1 shows
                // isOverName.
                vh.ll_pindan1.setVisibility(View.VISIBLE);
                vh.ll_pindan2.setVisibility(View.GONE);
                vh.ll_time.setVisibility(View.GONE);
                vh.tv_pindan.setText("拼单");
                vh.tv_pindan.setVisibility(View.VISIBLE);
                vh.tv_f_inv.setVisibility(View.INVISIBLE);
                vh.tv_status1.setText(entity.spellInfo.isOverName);

            }
        } else {
            vh.ll_pindan1.setVisibility(View.GONE);
            vh.ll_pindan2.setVisibility(View.GONE);
        }
        vh.tvPrice.setText("共" + entity.totalNumber + "件商品 合计：" + entity.totalPrice);
        // paymentBalance must be a parseable number string, or parseFloat throws. The line shows
        // only for a positive balance on an order whose state is not "9": "12.50" with state "0"
        // shows it, while "0" hides it.
        if (Float.parseFloat(entity.paymentBalance) > 0 && !entity.state.equals("9")) {
            vh.ll_yue.setVisibility(View.VISIBLE);
            vh.tv_yue.setText("余额支付：" + entity.paymentBalance);
        } else {
            vh.ll_yue.setVisibility(View.GONE);
        }
        // Cleared on every bind so a recycled card lists only this order's items.
        vh.llContent.removeAllViews();
        for (int i = 0; i < entity.sizeList.size(); i++) {
            // With a null parent the sub-row's root layout attributes are not applied; llContent
            // gives it default params on addView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_order_item, null);
            ImageView iv_header = view.findViewById(R.id.iv_header);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_item_price = view.findViewById(R.id.tv_item_price);
            TextView tv_item_guige = view.findViewById(R.id.tv_item_guige);
            TextView tv_item_num = view.findViewById(R.id.tv_item_num);
            GlideTools.loadImg(mContext, iv_header, entity.sizeList.get(i).src);
            // Every item row shows the order-level memberName rather than a per-item name.
            tv_name.setText(entity.memberName);
            tv_item_price.setText(entity.sizeList.get(i).price);
            tv_item_guige.setText(entity.sizeList.get(i).productTitle);
            tv_item_num.setText("X " + entity.sizeList.get(i).number);
            vh.llContent.addView(view);
        }


        // State "0" shows cancel and pay; states "1", "2" and "9" hide cancel, pay and confirm
        // alike.
        if (entity.state.equals("0")) {//待付款
            vh.tvCancel.setVisibility(View.VISIBLE);
            vh.tvPay.setVisibility(View.VISIBLE);
            vh.tvConfirm.setVisibility(View.GONE);
        } else if (entity.state.equals("1")) {
            vh.tvCancel.setVisibility(View.GONE);
            vh.tvPay.setVisibility(View.GONE);
            vh.tvConfirm.setVisibility(View.GONE);
        } else if (entity.state.equals("2")) {
            vh.tvCancel.setVisibility(View.GONE);
            vh.tvPay.setVisibility(View.GONE);
            vh.tvConfirm.setVisibility(View.GONE);
        } else if (entity.state.equals("9")) {
            vh.tvCancel.setVisibility(View.GONE);
            vh.tvPay.setVisibility(View.GONE);
            vh.tvConfirm.setVisibility(View.GONE);
        }
        // Listeners are reassigned on every bind so each lambda captures this position's entity,
        // not the one a recycled holder showed before.
        vh.tvCancel.setOnClickListener(v -> circleClickListener.onCancel(entity.orderId));
        vh.tvPay.setOnClickListener(v -> circleClickListener.onPay(entity.orderId));
        vh.tvDetail.setOnClickListener(v -> {
            circleClickListener.onDetail(entity);
        });
        vh.tvConfirm.setOnClickListener(v -> {
            circleClickListener.onConfirm(entity.orderId);
        });
        // Like the in-panel invite, this reads spellInfo.xcxShare, so tapping it needs that share
        // data present on the entity.
        vh.tv_invitation.setOnClickListener(v -> {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    WxShareUtils.shareMiniProgram2(mContext, entity.spellInfo.xcxShare.title, entity.spellInfo.xcxShare.titleImg, entity.spellInfo.xcxShare.shareUrl);
                }
            }.start();
        });
    }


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
        @BindView(R.id.tv_pindan)
        TextView tv_pindan;
        @BindView(R.id.tv_yue)
        TextView tv_yue;
        @BindView(R.id.tv_invitation)
        TextView tv_invitation;
        @BindView(R.id.ll_yue)
        LinearLayout ll_yue;

        //拼单中
        @BindView(R.id.ll_pindan1)
        RelativeLayout ll_pindan1;
        @BindView(R.id.ll_header)
        LinearLayout ll_header;
        @BindView(R.id.tv_f_num)
        TextView tv_f_num;
        @BindView(R.id.tv_status1)
        TextView tv_status1;
        @BindView(R.id.tv_f_inv)
        TextView tv_f_inv;
        @BindView(R.id.tv_f_time)
        TextView tv_f_time;
        @BindView(R.id.ll_time)
        LinearLayout ll_time;

        //已成团
        @BindView(R.id.ll_pindan2)
        RelativeLayout ll_pindan2;
        @BindView(R.id.ll_header2)
        LinearLayout ll_header2;
        @BindView(R.id.tv_f_num2)
        TextView tv_f_num2;

        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_pinjia)
        TextView tv_pinjia;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Card action callbacks. onCancel, onPay and onConfirm receive the order id. onPinJia
     * receives the first item's image, the order id and bbsId.
     */
    public interface CircleClickListener {
        void onCancel(String orderId);

        void onPay(String orderId);

        /**
         * The detail button hands over the whole entity rather than only its id.
         */
        void onDetail(TiktokOrderDataModelEntity entity);

        void onConfirm(String orderId);

        void onInvitation(String orderId);

        /**
         * Receives the merchantServiceMobile of the tapped order.
         */
        void onPhone(String phone);

        void onPinJia(String pictures,String orderId,String proId);
    }

    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "示例应用");
    private View imagas;

    /**
     * Splits a count of seconds into hours, minutes and seconds using integer division and
     * remainder. Hours are not capped at 24, so 90000 gives 25时0分0秒. Negative input keeps Java's
     * truncating signs, e.g. -61 gives 0时-1分-1秒.
     */
    public static String longToString(long currentSeconds) {
        // For 3725 seconds: min is 62, hours 1, minutes 2 and seconds 5.
        long min = currentSeconds / 60;
        long hours = min / 60;
        long minutes = min % 60;
        long seconds = currentSeconds % 60;
        return hours + "时" + minutes + "分" + seconds + "秒";
    }
}
