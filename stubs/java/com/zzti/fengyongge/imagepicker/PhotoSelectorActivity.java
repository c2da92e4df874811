/*
 * Stand-in for fengyongge ImagePicker's PhotoSelectorActivity, not the library itself.
 * Lists the device's images from MediaStore (newest first) in a grid; the user ticks up to "limit"
 * of them, or takes a photo with the camera tile when asked for, and "完成" returns the file paths
 * as an ArrayList<String> in the "photos" extra with RESULT_OK.
 */
package com.zzti.fengyongge.imagepicker;

import android.app.Activity;
import android.content.ContentValues;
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

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorActivity extends Activity {

    public static final String EXTRA_LIMIT = "limit";
    static final String EXTRA_SHOW_CAMERA = "showCamera";
    static final String EXTRA_PHOTOS = "photos";
    private static final int REQUEST_CAMERA = 1;
    private static final int COLUMNS = 3;

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int limit;
    private boolean showCamera;
    private Uri cameraUri;
    private TextView doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = getIntent().getIntExtra(EXTRA_LIMIT, 1);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF333333);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = barText("取消");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = barText("选择图片");
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = barText("");
        doneButton.setOnClickListener(v -> finishWith(selected));
        bar.addView(doneButton);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onTileClick(position));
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

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    images.add(path);
                }
            }
        }
    }

    private int cameraTiles() {
        return showCamera ? 1 : 0;
    }

    private void onTileClick(int position) {
        if (position < cameraTiles()) {
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, REQUEST_CAMERA);
            return;
        }
        String path = images.get(position - cameraTiles());
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= limit) {
            Toast.makeText(this, "最多选择" + limit + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + limit + ")");
        doneButton.setEnabled(!selected.isEmpty());
        doneButton.setAlpha(selected.isEmpty() ? 0.5f : 1f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            try (Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    ArrayList<String> photo = new ArrayList<>();
                    photo.add(cursor.getString(0));
                    finishWith(photo);
                }
            }
        } else {
            getContentResolver().delete(cameraUri, null, null);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PHOTOS, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cameraTiles() + images.size();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraTiles() ? null : images.get(position - cameraTiles());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout tile = (FrameLayout) convertView;
            if (tile == null) {
                tile = new FrameLayout(PhotoSelectorActivity.this);
                int size = parent.getResources().getDisplayMetrics().widthPixels / COLUMNS;
                tile.setLayoutParams(new AbsListView.LayoutParams(size, size));
                ImageView image = new ImageView(PhotoSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(PhotoSelectorActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                tile.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ImageView image = (ImageView) tile.getChildAt(0);
            TextView mark = (TextView) tile.getChildAt(1);
            if (position < cameraTiles()) {
                Glide.with(PhotoSelectorActivity.this).clear(image);
                image.setImageDrawable(null);
                tile.setBackgroundColor(0xFF555555);
                mark.setBackgroundColor(Color.TRANSPARENT);
                mark.setText("拍照");
            } else {
                String path = images.get(position - cameraTiles());
                Glide.with(PhotoSelectorActivity.this).load(path).into(image);
                tile.setBackgroundColor(0xFFDDDDDD);
                boolean checked = selected.contains(path);
                mark.setBackgroundColor(checked ? 0x8022AA55 : Color.TRANSPARENT);
                mark.setText(checked ? "✓" : "");
            }
            return tile;
        }
    }
}
