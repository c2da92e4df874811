/*
 * Stand-in for ZFileManager's file list screen, not the library itself.
 * Browses the device storage from the configured folder: folders open on tap (back goes up),
 * files (only the configured extensions, if any) are ticked up to maxLength and maxSize MB with
 * the configured messages, image files show their thumbnail through the app's loader, and "确定"
 * returns the chosen paths to ZFileManageHelp.getSelectData.
 */
package com.zp.z_file.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zp.z_file.content.ZFileConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ZFileListActivity extends Activity {

    private final ZFileManageHelp help = ZFileManageHelp.getInstance();
    private final ZFileConfiguration configuration = help.configuration;
    private final List<File> entries = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private File rootDir;
    private File currentDir;
    private TextView titleView;
    private TextView doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String startPath = configuration.getFilePath();
        rootDir = startPath != null && new File(startPath).isDirectory()
                ? new File(startPath) : Environment.getExternalStorageDirectory();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF333333);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消");
        cancel.setOnClickListener(v -> finish());
        bar.addView(cancel);
        titleView = barText("");
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine();
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = barText("");
        doneButton.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putStringArrayListExtra(ZFileManageHelp.EXTRA_SELECTED_PATHS, selected);
            setResult(RESULT_OK, data);
            finish();
        });
        bar.addView(doneButton);
        root.addView(bar);

        ListView list = new ListView(this);
        adapter = new EntryAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onEntryClick(entries.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        open(rootDir);
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        int padding = dp(14);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void open(File dir) {
        currentDir = dir;
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            List<File> dirs = new ArrayList<>();
            List<File> plain = new ArrayList<>();
            for (File file : files) {
                if (file.isHidden()) {
                    continue;
                }
                if (file.isDirectory()) {
                    dirs.add(file);
                } else if (accepted(file)) {
                    plain.add(file);
                }
            }
            dirs.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            plain.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            entries.addAll(dirs);
            entries.addAll(plain);
        }
        titleView.setText(dir.getName());
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private boolean accepted(File file) {
        String[] filter = configuration.getFileFilterArray();
        if (filter == null || filter.length == 0) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : filter) {
            if (name.endsWith("." + extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private void onEntryClick(File file) {
        if (file.isDirectory()) {
            open(file);
            return;
        }
        String path = file.getAbsolutePath();
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= configuration.getMaxLength()) {
            Toast.makeText(this, configuration.getMaxLengthStr(), Toast.LENGTH_SHORT).show();
            return;
        } else if (file.length() > configuration.getMaxSize() * 1024L * 1024L) {
            Toast.makeText(this, configuration.getMaxSizeStr(), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText("确定(" + selected.size() + ")");
        doneButton.setEnabled(!selected.isEmpty());
        doneButton.setAlpha(selected.isEmpty() ? 0.5f : 1f);
    }

    @Override
    public void onBackPressed() {
        if (!currentDir.equals(rootDir) && currentDir.getParentFile() != null) {
            open(currentDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    private class EntryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(ZFileListActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                int padding = dp(12);
                row.setPadding(padding, padding, padding, padding);
                row.addView(new ImageView(ZFileListActivity.this), new LinearLayout.LayoutParams(dp(40), dp(40)));
                TextView name = new TextView(ZFileListActivity.this);
                name.setTextColor(0xFF222222);
                name.setTextSize(15);
                name.setPadding(padding, 0, padding, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                CheckBox box = new CheckBox(ZFileListActivity.this);
                box.setClickable(false);
                box.setFocusable(false);
                row.addView(box);
            }
            File file = entries.get(position);
            ImageView icon = (ImageView) row.getChildAt(0);
            TextView name = (TextView) row.getChildAt(1);
            CheckBox box = (CheckBox) row.getChildAt(2);
            if (file.isDirectory()) {
                icon.setVisibility(View.INVISIBLE);
                name.setText(file.getName() + "/");
                box.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                if (help.fileTypeListener.getFileType(file.getPath()) == ZFileType.IMAGE && help.imageListener != null) {
                    help.imageListener.loadImage(icon, file);
                } else if (configuration.getResources() != null) {
                    icon.setImageResource(configuration.getResources().getIconRes());
                } else {
                    icon.setImageDrawable(null);
                }
                name.setText(file.getName());
                box.setVisibility(View.VISIBLE);
                box.setChecked(selected.contains(file.getAbsolutePath()));
            }
            return row;
        }
    }
}
