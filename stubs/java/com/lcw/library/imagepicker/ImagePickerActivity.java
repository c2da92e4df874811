/*
 * Stand-in for lcw ImagePicker's picker screen, not the library itself.
 * Lists the device's images and/or videos from MediaStore (newest first) as ImagePicker's options
 * say, drawn through the app's ImageLoader; the user ticks up to maxCount (not mixing images and
 * videos when singleType is set) and "完成" returns the file paths under EXTRA_SELECT_IMAGES.
 */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub shows every matched image and video in one flat grid, with no folder switcher, no
 * camera tile and no preview screen, unlike the lcw ImagePicker picker screen, which groups media
 * by folder and can open a picked item in a preview.
 */
public class ImagePickerActivity extends Activity {

    private static final int COLUMNS = 3;

    private final ImagePicker options = ImagePicker.getInstance();
    private final List<Media> media = new ArrayList<>();
    private final List<Media> selected = new ArrayList<>();
    private TextView doneButton;
    private BaseAdapter adapter;

    private static final class Media {
        final String path;
        final boolean video;
        final long dateAdded;

        Media(String path, boolean video, long dateAdded) {
            this.path = path;
            this.video = video;
            this.dateAdded = dateAdded;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (options.showImage) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        }
        if (options.showVideo) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        media.sort((a, b) -> Long.compare(b.dateAdded, a.dateAdded));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF333333);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = barText("取消");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = barText(options.title == null ? "" : options.title);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = barText("");
        doneButton.setOnClickListener(v -> finishWithSelection());
        bar.addView(doneButton);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(media.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDoneButton();
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void load(Uri uri, boolean video) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    media.add(new Media(path, video, cursor.getLong(1)));
                }
            }
        }
    }

    private void toggle(Media item) {
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (options.singleType && !selected.isEmpty() && selected.get(0).video != item.video) {
            Toast.makeText(this, "图片和视频不能同时选择", Toast.LENGTH_SHORT).show();
            return;
        } else if (selected.size() >= options.maxCount) {
            Toast.makeText(this, "最多选择" + options.maxCount + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + options.maxCount + ")");
        doneButton.setEnabled(!selected.isEmpty());
        doneButton.setAlpha(selected.isEmpty() ? 0.5f : 1f);
    }

    private void finishWithSelection() {
        ArrayList<String> paths = new ArrayList<>();
        for (Media item : selected) {
            paths.add(item.path);
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public Object getItem(int position) {
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout tile = (FrameLayout) convertView;
            if (tile == null) {
                tile = new FrameLayout(ImagePickerActivity.this);
                int size = parent.getResources().getDisplayMetrics().widthPixels / COLUMNS;
                tile.setLayoutParams(new AbsListView.LayoutParams(size, size));
                tile.setBackgroundColor(0xFFDDDDDD);
                ImageView image = new ImageView(ImagePickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(ImagePickerActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                tile.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            Media item = media.get(position);
            ImageView image = (ImageView) tile.getChildAt(0);
            if (options.imageLoader != null) {
                options.imageLoader.loadImage(image, item.path);
            }
            TextView mark = (TextView) tile.getChildAt(1);
            boolean checked = selected.contains(item);
            mark.setBackgroundColor(checked ? 0x8022AA55 : Color.TRANSPARENT);
            mark.setText(checked ? "✓" : item.video ? "▶" : "");
            return tile;
        }
    }
}
