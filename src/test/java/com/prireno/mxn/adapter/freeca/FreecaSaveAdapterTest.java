/*
 * Gives a FreecaSaveAdapter two blocks of type 1 and creates a single type-1 row. That row is
 * bound first to position 1 and then to position 0, as a recycled row would be. Afterwards each
 * block's content must still be the text it was built with.
 */
package com.prireno.mxn.adapter.freeca;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.bean.freeca.UploadDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A card's text blocks: a text row reused for another block shows that block's text and leaves
 * the block it showed before as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class FreecaSaveAdapterTest {

    @Test
    public void aTextRowReusedForAnotherBlockKeepsBothTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<UploadDataEntity> blocks = new ArrayList<>();
        // The first constructor argument, 1, is also the view type passed to createViewHolder, so
        // both blocks suit the one row created below.
        blocks.add(new UploadDataEntity(1, "第一段", ""));
        blocks.add(new UploadDataEntity(1, "第二段", ""));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        FreecaSaveAdapter adapter = new FreecaSaveAdapter(blocks, activity);
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 1);

        // Binding position 1 before 0 means that putting the first block's text into a row last
        // tied to the second block must not write into that second block.
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 0);

        assertEquals("第一段", blocks.get(0).getContent());
        assertEquals("第二段", blocks.get(1).getContent());
    }
}
