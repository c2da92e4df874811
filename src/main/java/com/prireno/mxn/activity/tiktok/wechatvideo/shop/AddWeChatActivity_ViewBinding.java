/*
 * ButterKnife binding for AddWeChatActivity that fills each bound view field by looking up its id
 * under a source view and clears them all again on unbind. The one-argument constructor uses the
 * activity's decor view as the source. Unbind nulls the target first, so it can run only once per
 * binding.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.SwitchButton;

public class AddWeChatActivity_ViewBinding implements Unbinder {
    private AddWeChatActivity target;

    public AddWeChatActivity_ViewBinding(AddWeChatActivity target) {
        // The decor view holds the whole window, so every id in activity_add_wechat can be found
        // from it once the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public AddWeChatActivity_ViewBinding(AddWeChatActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type. The quoted field
        // name appears in that error.
        target.llStandard = Utils.findRequiredViewAsType(source, R.id.llStandard, "field 'llStandard'", LinearLayout.class);
        target.ll_pindan = Utils.findRequiredViewAsType(source, R.id.ll_pindan, "field 'll_pindan'", LinearLayout.class);
        target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.item_end_time = Utils.findRequiredViewAsType(source, R.id.item_end_time, "field 'item_end_time'", TextView.class);
        target.et_people_number = Utils.findRequiredViewAsType(source, R.id.et_people_number, "field 'et_people_number'", EditText.class);
        target.et_youhui = Utils.findRequiredViewAsType(source, R.id.et_youhui, "field 'et_youhui'", EditText.class);
        target.et_limitBuyNumber = Utils.findRequiredViewAsType(source, R.id.et_limitBuyNumber, "field 'et_limitBuyNumber'", EditText.class);
        target.et_minNumber = Utils.findRequiredViewAsType(source, R.id.et_minNumber, "field 'et_minNumber'", EditText.class);
        target.switchLimitBuyNumber = Utils.findRequiredViewAsType(source, R.id.switch_limitBuyNumber, "field 'switchLimitBuyNumber'", SwitchButton.class);
        target.switch_pindan = Utils.findRequiredViewAsType(source, R.id.switch_pindan, "field 'switch_pindan'", SwitchButton.class);
        target.switchMinNumber = Utils.findRequiredViewAsType(source, R.id.switch_minNumber, "field 'switchMinNumber'", SwitchButton.class);
        target.et_deliveryCycle = Utils.findRequiredViewAsType(source, R.id.et_deliveryCycle, "field 'et_deliveryCycle'", EditText.class);
        target.switch_isDelivery = Utils.findRequiredViewAsType(source, R.id.switch_isDelivery, "field 'switch_isDelivery'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        AddWeChatActivity target = this.target;
        // A second unbind on the same binding throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llStandard = null;
        target.ll_pindan = null;
        target.smvImage = null;
        target.tvName = null;
        target.item_end_time = null;
        target.et_people_number = null;
        target.et_youhui = null;
        target.et_limitBuyNumber = null;
        target.et_minNumber = null;
        target.switchLimitBuyNumber = null;
        target.switch_pindan = null;
        target.switchMinNumber = null;
        target.et_deliveryCycle = null;
        target.switch_isDelivery = null;
    }
}
