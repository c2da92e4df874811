package com.prireno.mxn.activity.market;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.market.AppMarketListBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J22, app market: buying an app from its detail screen (opened as the market list opens it, with
 * the app as "ListBean") is answered unpaid: the backend's refusal is shown and the app stays unbought.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMarketJobTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void buyingAnAppIsAnsweredUnpaid() throws Exception {
        AppMarketListBean.ListBean app = new Gson().fromJson("{\"columnId\":7,\"title\":\"会员营销\",\"price\":\"99.00\","
                + "\"openNumber\":\"3\",\"isBuy\":0,\"isDefault\":1,\"isExperience\":0,\"imgHtml\":\"\"}", AppMarketListBean.ListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMarketDetailActivity.class).putExtra("ListBean", app);
        AppMarketDetailActivity detail = Robolectric.buildActivity(AppMarketDetailActivity.class, intent).setup().get();
        TextView buy = detail.findViewById(R.id.btn_open);
        String label = buy.getText().toString();
        assertEquals("会员营销", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        buy.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("payment not available", ShadowToast.getTextOfLatestToast());
        assertEquals(label, buy.getText().toString());
        assertFalse(detail.isFinishing());
    }
}
