/*
 * Exercises the welfare-card editor through its views, then reads back its attachment list and
 * toasts. The first test builds two text blocks, swaps them and deletes one. The second fills the
 * title and cover and tries to save. While the shared App.mStore lists a store, the save is
 * refused for the price. Once that list is emptied, it is refused for the store address even
 * though the price is still empty, so the store check runs first.
 */
package com.prireno.mxn.activity.freeca;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.freeca.UploadDataEntity;
import com.prireno.mxn.bean.my.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The welfare-card editor's text blocks: typed text, a move down and a delete all reach the
 * content list the save sends, in the order shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FreecaCardSaveActivityTest {

    @Test
    public void movedAndDeletedBlocksChangeTheSavedContent() {
        FreecaCardSaveActivity activity = Robolectric.buildActivity(FreecaCardSaveActivity.class).setup().get();
        LinearLayout content = activity.findViewById(R.id.ll_content);
        // Each click on ll_wenzi appends one text block to ll_content, so two clicks give children
        // 0 and 1.
        activity.findViewById(R.id.ll_wenzi).performClick();
        activity.findViewById(R.id.ll_wenzi).performClick();
        ((EditText) content.getChildAt(0).findViewById(R.id.et_input)).setText("first");
        ((EditText) content.getChildAt(1).findViewById(R.id.et_input)).setText("second");

        // Moving block 0 down swaps it with block 1, so [first, second] becomes [second, first].
        content.getChildAt(0).findViewById(R.id.iv_down).performClick();
        assertEquals(Arrays.asList("second", "first"), texts(activity.getMIdAttachments()));

        // Child 0 now holds "second", so deleting it leaves only "first".
        content.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("first"), texts(activity.getMIdAttachments()));
    }

    @Test
    public void storesRemovedAfterAFailedSaveAreAskedFor() {
        FreecaCardSaveActivity activity = Robolectric.buildActivity(FreecaCardSaveActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_title)).setText("示例福利卡");
        activity.setVideoImg("upload/cover.png");
        Store store = new Store();
        store.setStoreId(12);
        // App.mStore is static and shared across tests; clearing it below also leaves it empty for
        // later tests.
        App.mStore.add(store);
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("售价不能为空", ShadowToast.getTextOfLatestToast());

        App.mStore.clear();
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("门店地址不能为空", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Maps blocks to their content strings in list order, so the assertions check order as well as
     * text.
     */
    private static List<String> texts(List<UploadDataEntity> blocks) {
        List<String> texts = new ArrayList<>();
        for (UploadDataEntity block : blocks) {
            texts.add(block.getContent());
        }
        return texts;
    }
}
