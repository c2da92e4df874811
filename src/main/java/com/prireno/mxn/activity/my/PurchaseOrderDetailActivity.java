/*
 * Loads one purchase order named by the "orderId" extra and writes its fields into fixed
 * TextViews. onCreate sets the layout before getData, because show later looks the views up by id.
 * show turns each possibly null string into an empty one through nonNull and builds the goods
 * block as one line per item.
 */
package com.prireno.mxn.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OldOrderDataModelEntity;
import com.prireno.mxn.bean.order.PurchaseBean;
import com.prireno.mxn.webinterface.purchase.PurchaseDetailInterface;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;

/**
 * 订单详情: one purchase order ("orderId"): number, state, time, receiver, goods and total.
 */
public class PurchaseOrderDetailActivity extends NavigateBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_detail);
        setTitle("订单详情");
        getData();
    }

    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // orderId comes from the intent as a String and is sent together with the user and
        // merchant ids.
        new WebService<PurchaseBean>(this, new PurchaseDetailInterface(), user.getUserId(), user.getMerchantId(),
                getIntent().getStringExtra("orderId")) {
            @Override
            public void onComplete(PurchaseBean bean) {
                // A null reply or a failure leaves the layout's own text in place.
                if (bean != null) {
                    show(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }

    private void show(PurchaseBean bean) {
        setText(R.id.tv_order_no, "订单号：" + nonNull(bean.orderNo));
        setText(R.id.tv_state, nonNull(bean.stateName));
        setText(R.id.tv_time, "下单时间：" + nonNull(bean.createdTime));
        // Name and phone share one line, two spaces apart, with the address on the next line.
        setText(R.id.tv_receive, nonNull(bean.receiveName) + "  " + nonNull(bean.receiveTel) + "\n" + nonNull(bean.receiveAddress));
        // Each item becomes title, size, price and count: a title T, size M, price 10 and number 2
        // give "T M  ￥10 x 2".
        StringBuilder goods = new StringBuilder();
        if (bean.sizeList != null) {
            for (OldOrderDataModelEntity.OrderGoodsInfo item : bean.sizeList) {
                goods.append(nonNull(item.getProductTitle())).append(' ').append(nonNull(item.getSizeName()))
                        .append("  ￥").append(nonNull(item.getPrice())).append(" x ").append(nonNull(item.getNumber()))
                        .append('\n');
            }
        }
        // trim drops the newline after the last item; with no items the view is set empty.
        setText(R.id.tv_goods, goods.toString().trim());
        setText(R.id.tv_total, "合计：￥" + nonNull(bean.totalPrice));
    }

    /**
     * Each id passed here is cast to TextView, so it must name a TextView in the current layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Maps null to "", so a missing field shows as blank rather than as the text null.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
