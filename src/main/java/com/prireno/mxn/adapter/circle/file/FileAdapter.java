/*
 * Shows a list of file attachments, one row per bean, each with a type icon and the file name.
 * onBindViewHolder picks the icon by testing the end of the bean's type string. Tapping the name
 * downloads the file through DownloadUtil. When the download succeeds, FilechooserActivity opens
 * with the saved local path and the file name. Rows are inflated from item_circle_file, and their
 * views come from the ButterKnife-bound ViewHolder.
 */
package com.prireno.mxn.adapter.circle.file;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.file.FilechooserActivity;
import com.prireno.mxn.bean.circle.CircleDetailList;
import com.prireno.mxn.tool.DownloadUtil;

import java.util.List;

/**
 * mData holds the attachment beans for this list, and mContext both inflates rows and starts the
 * viewer activity.
 */
public class FileAdapter extends RVBaseAdapter<List<CircleDetailList.FileListBean>> {
//附件

    public FileAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_file, parent, false);
        return new ViewHolder(view);
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to the adapter.
     * ButterKnife.bind fills iv_image and tv_title from the row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CircleDetailList.FileListBean fileBean = mData.get(position);
        // endsWith is case-sensitive and checks only the tail of the type. A type ending in "docx"
        // does not end in "doc", which is why both endings are tested. Any type matching none of
        // the branches, upper-case endings included, gets ic_notype.
        if (fileBean.getType().endsWith("txt")) {//爲txt文件
            //图标
            Glide.with(mContext).load(R.drawable.ic_txt).into(viewHolder.iv_image);
        } else if (fileBean.getType().endsWith("doc") | fileBean.getType().endsWith("docx")) {//word
            Glide.with(mContext).load(R.drawable.ic_word).into(viewHolder.iv_image);
        } else if (fileBean.getType().endsWith("xls") | fileBean.getType().endsWith("xlsx")) {//excel
            Glide.with(mContext).load(R.drawable.ic_excel).into(viewHolder.iv_image);
        } else if (fileBean.getType().endsWith("ppt") | fileBean.getType().endsWith("pptx")) {//ppt
            Glide.with(mContext).load(R.drawable.ic_ppt).into(viewHolder.iv_image);
        } else {
            Glide.with(mContext).load(R.drawable.ic_notype).into(viewHolder.iv_image);
        }
        viewHolder.tv_title.setText(fileBean.getFileName());
        // Only the title text reacts to taps, not the icon.
        viewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download uses the bean's remote source and its file name. The progress and
                // failure callbacks are empty, so only a successful download leads anywhere.
                DownloadUtil.get().downloadByListener(fileBean.getFileSrc(), fileBean.getFileName(), new DownloadUtil.DownloadListener() {
                    @Override
                    public void onDownloadSuccess(String savePath) {
                        Intent intent = new Intent(mContext,FilechooserActivity.class);
                        // The viewer gets the local savePath under "fileUrl", not the remote
                        // getFileSrc() value.
                        intent.putExtra("fileUrl",savePath);
                        intent.putExtra("fileName",fileBean.getFileName());
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed() {

                    }
                });
            }
        });
    }
}
