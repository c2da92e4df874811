/*
 * Builds a product holding one size with title, retail and original prices, plus commission and
 * share prices, and opens AddPormoActivity on it through the "ProductBean" extra. The test then
 * overwrites the original-price view with a lone "." and calls navigateRightClick directly. It
 * expects the 请完善规格信息 toast, with the activity still running.
 */
package com.prireno.mxn.activity.union.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.widget.workstation.GoodInfoNumberItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Editing a promo item: a size whose original price is no number is not saved; the screen asks
 * for the size's details and stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPormoActivityTest {

    @Test
    public void aLoneDecimalPointAsOriginalPriceAsksForTheSizesDetails() {
        // Every other field of the size and product is given a value, so the "." typed later is
        // the only input this product lacks.
        ProductBean.SizeInfoBean size = new ProductBean.SizeInfoBean();
        size.setSizeTitle("大杯");
        size.setRetailPrice("12");
        size.setOriginalPrice(15f);
        ProductBean bean = new ProductBean();
        bean.setTitle("拿铁");
        bean.commissionPrice = "1";
        bean.sharePrice = "1";
        bean.setSizeInfo(new ArrayList<>());
        bean.getSizeInfo().add(size);
        AddPormoActivity activity = Robolectric.buildActivity(AddPormoActivity.class,
                new Intent().putExtra("ProductBean", bean)).setup().get();

        ((GoodInfoNumberItemView) activity.findViewById(R.id.item_original_price)).setValue(".");
        activity.navigateRightClick();

        assertEquals("请完善规格信息", ShadowToast.getTextOfLatestToast());
        // isFinishing stays false, so the refused save leaves the screen open for the details to
        // be fixed.
        assertFalse(activity.isFinishing());
    }
}
