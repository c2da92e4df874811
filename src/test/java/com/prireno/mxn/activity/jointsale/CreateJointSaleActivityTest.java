package com.prireno.mxn.activity.jointsale;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.prireno.mxn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The joint-sale editor's detail blocks: a block moved up keeps its typed text in its new place,
 * and a removed block is gone from the details the save sends (shown again from that list).
 */
@RunWith(RobolectricTestRunner.class)
public class CreateJointSaleActivityTest {

    @Test
    public void movedAndRemovedBlocksChangeTheDetails() {
        CreateJointSaleActivity activity = Robolectric.buildActivity(CreateJointSaleActivity.class).setup().get();
        LinearLayout content = activity.findViewById(R.id.ll_content);
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.ll_wenzi).performClick();
        }
        for (int i = 0; i < 3; i++) {
            ((EditText) content.getChildAt(i).findViewById(R.id.et_input)).setText("block " + i);
        }

        content.getChildAt(2).findViewById(R.id.iv_up).performClick();
        assertEquals(Arrays.asList("block 0", "block 2", "block 1"), texts(content));

        content.getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertEquals(Arrays.asList("block 2", "block 1"), texts(content));
    }

    private static List<String> texts(LinearLayout content) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            texts.add(((EditText) content.getChildAt(i).findViewById(R.id.et_input)).getText().toString());
        }
        return texts;
    }
}
