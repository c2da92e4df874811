/*
 * Renders a list of study-circle posts in a RecyclerView, choosing one of three row layouts for
 * each post: picture-and-text, video or file. getItemViewType maps a post's type to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder from the post at the same position. Each row shows author, time, head image and title,
 * with #tag# runs in the title made tappable through setTextView. Tag taps and more-button taps go
 * out through the CircleClickListener given to the constructor, while copy and save buttons work
 * on the clipboard and downloads directly.
 */
package com.prireno.mxn.adapter.study;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.raldaren.emilibrary.utils.UUIDUtils;
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.video.VideoPlayActivity;
import com.prireno.mxn.adapter.circle.file.FileAdapter;
import com.prireno.mxn.adapter.circle.image.ImageAdapter;
import com.prireno.mxn.bean.circle.CircleDetailList;
import com.prireno.mxn.tool.DownloadUtil;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.ImageDownLoaderManager;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Desc:学习圈公共数据适配器
 */
public class NewStudyCircleDetailAdapter extends RVBaseAdapter<List<CircleDetailList>> {
    /**
     * Receives tag taps and more-button taps. It is called without a null check, so it must be set
     * whenever those can be tapped.
     */
    CircleClickListener circleClickListener;

    /**
     * The list and context are passed to RVBaseAdapter, and the listener is kept for callbacks
     * from rows.
     */
    public NewStudyCircleDetailAdapter(List<CircleDetailList> list, Context context, CircleClickListener circleClickListener) {
        super(list, context);
        this.circleClickListener = circleClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types 1, 2 and 3 select the picture-and-text, video and file layouts, matching the
        // values getItemViewType returns.
        if (viewType == 1) {
            return new TuWenViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail, parent, false));
        } else if (viewType == 2) {
            return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail_2, parent, false));
        } else if (viewType == 3) {
            return new FileViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail_3, parent, false));
        }

        // Any other view type falls back to the picture-and-text row, so an unexpected value still
        // gets a holder onBindViewHolder can fill.
        return new TuWenViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail, parent, false));
    }

    /**
     * Returns the post's type when it is 1, 2 or 3 and 1 for anything else. A type of 5, for
     * example, is drawn as a picture-and-text row.
     */
    @Override
    public int getItemViewType(int position) {
        //1:图文，2：视频，3：文件
        switch (mData.get(position).getType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
        }
        return 1;
    }

    /**
     * 设置文字高亮显示
     */
    private CharSequence setTextView(String text, TextView textView, List<CircleDetailList.CategoryListBean> categoryListBeans) {
        //   设置模式匹配 --- ##
        Pattern pattern = Pattern.compile("#([^\\#|.]+)#");
        // Wraps the text in a SpannableString and lays a ClickableSpan over each #...# run, both
        // hash marks included. The part between the hashes may not contain '#', '|' or '.', so
        // "#a.b#" is not a tag. Text without tags comes back with no spans.
        SpannableString spannableString = new SpannableString(text);
        //   正则匹配
        Matcher matcher = pattern.matcher(text);
        // The link movement method is what lets a tap on a ClickableSpan reach its onClick, so it
        // is set only when at least one tag exists.
        if (matcher.find()) {
            /*  使文本可点击，有点击事件的前提条件*/
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The test find has moved past the first tag, so reset rewinds the matcher. Without it
            // the loop would begin at the second tag and leave the first as plain text.
            matcher.reset();
        }
        // For "Learn #makeup# now", group(1) is "makeup" starting at index 7. So start is 6, tag
        // is "#makeup#" of length 8, and end is 14, covering both hash marks.
        while (matcher.find()) {
            //  #html5#
            String tag = "#" + matcher.group(1) + "#";
            //  start
            int start = matcher.start(1) - 1;
            //  end
            int end = start + tag.length();
            //  设置点击事件 ---> 自定义ClickableSpan
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With no category list, a tap does nothing, not even the listener call.
                    if (categoryListBeans != null) {
                        // "0" is sent when no category name equals the tag. If several match, the
                        // last one in the list wins, because the loop does not stop at the first
                        // match.
                        String categoryId = "0";
                        //#美容师#
                        for (int i = 0; i < categoryListBeans.size(); i++) {
                            CircleDetailList.CategoryListBean bean = categoryListBeans.get(i);
                            String categoryName = bean.getCategoryName();
                            // The tag is compared without its two hash marks, so "#makeup#"
                            // matches a category named "makeup".
                            if (categoryName.equals(tag.substring(1, tag.length() - 1))) {
                                categoryId = bean.getCategoryId();
                            }
                        }
                        // The listener gets the bare tag name and the id found, for example
                        // ("makeup", "0") when no category matched.
                        circleClickListener.onClick(tag.substring(1, tag.length() - 1), categoryId);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Tags are drawn in a fixed brown-red without an underline, replacing the
                    // default link look.
                    ds.setColor(Color.parseColor("#90422E"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Visibilities are set both ways on every bind, because a recycled holder keeps the state of
     * the post it showed before. Each click listener captures this post and this position at bind
     * time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CircleDetailList circleDetailList = mData.get(position);
        // The holder's class, not the post's type, picks the branch; onCreateViewHolder is what
        // ties the two together.
        if (holder instanceof TuWenViewHolder) {
            TuWenViewHolder tuWenViewHolder = (TuWenViewHolder) holder;
            tuWenViewHolder.tvName.setText(circleDetailList.getCreateStaffName());
            tuWenViewHolder.tvTime.setText(circleDetailList.getCreatedTime());
            tuWenViewHolder.tvContent.setText(setTextView(circleDetailList.getTitle(), tuWenViewHolder.tvContent, circleDetailList.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, tuWenViewHolder.tvHeadImg, circleDetailList.getCreateStaffHeadImg());

            // The more button and rl_layout are hidden on every bind here, so the tv_more listener
            // set below matters only if the button is shown.
            tuWenViewHolder.tv_more.setVisibility(View.GONE);
            tuWenViewHolder.rl_layout.setVisibility(View.GONE);
            // One image goes into iv_img and opens the large-image browser on tap. Two or more go
            // into a three-column grid. With none, both views are hidden.
            if (circleDetailList.getImgList().size() == 1) {
                //单张图片
                tuWenViewHolder.iv_img.setVisibility(View.VISIBLE);
                tuWenViewHolder.rvImage.setVisibility(View.GONE);
                GlideTools.loadImg(mContext, tuWenViewHolder.iv_img, circleDetailList.getImgList().get(0));
                tuWenViewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the single thumbnail opens the whole big-image list in
                        // PhotoBrowse; mContext has to be an Activity for this cast.
                        PhotoBrowse.with((Activity) mContext).showType(ShowType.MULTIPLE_URL).url(circleDetailList.getBigImgList()).show();
                    }
                });
            } else if (circleDetailList.getImgList().size() > 1) {
                tuWenViewHolder.iv_img.setVisibility(View.GONE);
                tuWenViewHolder.rvImage.setVisibility(View.VISIBLE);
                if (circleDetailList.getImgList() != null) {
                    // A new layout manager and ImageAdapter are set on each bind, so a recycled
                    // grid shows only this post's images. The big-image list is handed along for
                    // viewing.
                    tuWenViewHolder.rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                    tuWenViewHolder.rvImage.setHasFixedSize(true);
                    tuWenViewHolder.rvImage.setItemAnimator(new DefaultItemAnimator());
                    tuWenViewHolder.rvImage.setAdapter(new ImageAdapter(circleDetailList.getImgList(), mContext, circleDetailList.getBigImgList()));
                }
            } else {
                tuWenViewHolder.iv_img.setVisibility(View.GONE);
                tuWenViewHolder.rvImage.setVisibility(View.GONE);
            }

            // Copies the post title as plain text to the system clipboard and confirms with a long
            // toast. The video and file rows repeat the same code.
            tuWenViewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", circleDetailList.getTitle());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            tuWenViewHolder.ll_save_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts one .jpg download for each big image, then sends a media-scanner
                    // broadcast for the folder held in the file field so the gallery picks up
                    // saved pictures. The toast follows the loop.
                    ImageDownLoaderManager imageDownLoaderManager = new ImageDownLoaderManager(mContext);
                    for (int i = 0; i < circleDetailList.getBigImgList().size(); i++) {
                        imageDownLoaderManager.doDwon(circleDetailList.getBigImgList().get(i), ".jpg");
                    }
                    //用广播通知相册进行更新相册
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + file)));
                    Toast.makeText(mContext, "素材已保存到相册，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            // Passes the post, the tapped view and the bound position to onMoreClick.
            tuWenViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更多
                    circleClickListener.onMoreClick(circleDetailList, v, position);
                }
            });

            // An is_collect of 0 hides the collected badge; any other value shows it with the
            // collected label.
            if (circleDetailList.getIs_collect() == 0) {
                tuWenViewHolder.tv_is_collect.setVisibility(View.GONE);
            } else {
                tuWenViewHolder.tv_is_collect.setVisibility(View.VISIBLE);
                tuWenViewHolder.tv_is_collect.setText("已收藏");
            }

            // Same rule for is_study: 0 hides the issued label, any other value shows it.
            if (circleDetailList.getIs_study() == 0) {
                tuWenViewHolder.tv_is_study.setVisibility(View.GONE);
            } else {
                tuWenViewHolder.tv_is_study.setVisibility(View.VISIBLE);
                tuWenViewHolder.tv_is_study.setText("已下发");
            }
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.tvName.setText(circleDetailList.getCreateStaffName());
            videoViewHolder.tvTime.setText(circleDetailList.getCreatedTime());
            videoViewHolder.tvContent.setText(setTextView(circleDetailList.getTitle(), videoViewHolder.tvContent, circleDetailList.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, videoViewHolder.tvHeadImg, circleDetailList.getCreateStaffHeadImg());
            // Only the more button is hidden here; rl_layout is hidden later, after the video
            // setup.
            videoViewHolder.tv_more.setVisibility(View.GONE);

            // Only the first video is shown. With no videos both player containers are hidden.
            if (circleDetailList.getVideoList().size() == 0) {
                videoViewHolder.ll_video.setVisibility(View.GONE);
                videoViewHolder.ll_video2.setVisibility(View.GONE);
            } else {
                // Width and height arrive as strings and must parse as ints; a non-numeric value
                // makes Integer.parseInt throw during the bind.
                int widhtLong = Integer.parseInt(circleDetailList.getVideoList().get(0).getWidth());
                int heightLong = Integer.parseInt(circleDetailList.getVideoList().get(0).getHeight());
                // Wider-than-tall videos use the landscape player, and equal or taller ones use
                // the portrait player. For example, 1920 by 1080 goes to jzvdStd, while 1080 by
                // 1920 or 720 by 720 go to jzvdStd2.
                if (widhtLong > heightLong) {
                    videoViewHolder.ll_video.setVisibility(View.VISIBLE);
                    videoViewHolder.ll_video2.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd.setUp(circleDetailList.getVideoList().get(0).getVideoSrc(), "", JzvdStd.SCREEN_NORMAL);
                    videoViewHolder.jzvdStd.backButton.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd.batteryTimeLayout.setVisibility(View.GONE);
                    Glide.with(mContext).load(circleDetailList.getVideoList().get(0).getVideoImg()).into(videoViewHolder.jzvdStd.posterImageView);
                } else {
                    videoViewHolder.ll_video2.setVisibility(View.VISIBLE);
                    videoViewHolder.ll_video.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd2.setUp(circleDetailList.getVideoList().get(0).getVideoSrc(), "", JzvdStd.SCREEN_NORMAL);
                    videoViewHolder.jzvdStd2.backButton.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd2.batteryTimeLayout.setVisibility(View.GONE);
                    // Sets the portrait player's shape to 9 wide by 16 tall.
                    videoViewHolder.jzvdStd2.widthRatio = 9;
                    videoViewHolder.jzvdStd2.heightRatio = 16;

                    // In the portrait player, this listener replaces the fullscreen button's own
                    // handling. It opens VideoPlayActivity with the first video's source under the
                    // "url" extra.
                    videoViewHolder.jzvdStd2.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("url", circleDetailList.getVideoList().get(0).getVideoSrc());//传递数据
                            mContext.startActivity(intent);
                        }
                    });

                    Glide.with(mContext).load(circleDetailList.getVideoList().get(0).getVideoImg()).into(videoViewHolder.jzvdStd2.posterImageView);
                }
            }

            // The tv_more listener below calls onVideoMoreClick, where the other rows call
            // onMoreClick.
            videoViewHolder.rl_layout.setVisibility(View.GONE);
            videoViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更多
                    circleClickListener.onVideoMoreClick(circleDetailList, v, position);
                }
            });

            videoViewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", circleDetailList.getTitle());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            videoViewHolder.ll_save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Downloads every video of the post, not just the first one shown. A video
                    // whose fileName is empty is saved under a random UUID ending in .mp4.
                    for (int i = 0; i < circleDetailList.getVideoList().size(); i++) {
                        DownloadUtil.get().download(circleDetailList.getVideoList().get(i).getVideoSrc(),
                                circleDetailList.getVideoList().get(i).fileName.equals("") ?
                                        UUIDUtils.getUuid() + ".mp4" : circleDetailList.getVideoList().get(i).fileName);
                    }
                    Toast.makeText(mContext, "视频素材已保存到手机根目录/示例素材下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            if (circleDetailList.getIs_collect() == 0) {
                videoViewHolder.tv_is_collect.setVisibility(View.GONE);
            } else {
                videoViewHolder.tv_is_collect.setVisibility(View.VISIBLE);
                videoViewHolder.tv_is_collect.setText("已收藏");
            }

            if (circleDetailList.getIs_study() == 0) {
                videoViewHolder.tv_is_study.setVisibility(View.GONE);
            } else {
                videoViewHolder.tv_is_study.setVisibility(View.VISIBLE);
                videoViewHolder.tv_is_study.setText("已下发");
            }
        } else if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;

            fileViewHolder.tvName.setText(circleDetailList.getCreateStaffName());
            fileViewHolder.tvTime.setText(circleDetailList.getCreatedTime());
            fileViewHolder.tvContent.setText(setTextView(circleDetailList.getTitle(), fileViewHolder.tvContent, circleDetailList.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, fileViewHolder.tvHeadImg, circleDetailList.getCreateStaffHeadImg());

            fileViewHolder.tv_more.setVisibility(View.GONE);
            // When the file list exists, a new LinearLayoutManager and FileAdapter are attached on
            // each bind.
            if (circleDetailList.getFileList() != null) {
                fileViewHolder.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
                fileViewHolder.rvFile.setHasFixedSize(true);
                fileViewHolder.rvFile.setItemAnimator(new DefaultItemAnimator());
                fileViewHolder.rvFile.setAdapter(new FileAdapter(circleDetailList.getFileList(), mContext));
            }
            fileViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更多
                    circleClickListener.onMoreClick(circleDetailList, v, position);
                }
            });

            fileViewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", circleDetailList.getTitle());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            fileViewHolder.rl_layout.setVisibility(View.GONE);

            fileViewHolder.ll_save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Downloads each file under the name from getFileName, and shows one toast
                    // after the loop.
                    for (int i = 0; i < circleDetailList.getFileList().size(); i++) {
                        DownloadUtil.get().download(circleDetailList.getFileList().get(i).getFileSrc(), circleDetailList.getFileList().get(i).getFileName());
                    }
                    Toast.makeText(mContext, "素材已保存到手机根目录/示例素材下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            // Collected and issued badges follow the same 0-hides rule as in the other two rows.
            if (circleDetailList.getIs_collect() == 0) {
                fileViewHolder.tv_is_collect.setVisibility(View.GONE);
            } else {
                fileViewHolder.tv_is_collect.setVisibility(View.VISIBLE);
                fileViewHolder.tv_is_collect.setText("已收藏");
            }

            if (circleDetailList.getIs_study() == 0) {
                fileViewHolder.tv_is_study.setVisibility(View.GONE);
            } else {
                fileViewHolder.tv_is_study.setVisibility(View.VISIBLE);
                fileViewHolder.tv_is_study.setText("已下发");
            }
        }
    }

    /**
     * 图文
     */
    public static class TuWenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_image)
        RecyclerView rvImage;
        @BindView(R.id.rv_shangpin)
        RecyclerView rv_shangpin;
        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_img;
        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;
        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;

        /**
         * The fields above are filled by ButterKnife.bind from the row view passed in, so they are
         * ready once the constructor returns.
         */
        public TuWenViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 视频
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.Layout_Item_Video_JzVdStd)
        JzvdStd jzvdStd;
        @BindView(R.id.rv_shangpin)
        RecyclerView rv_shangpin;
        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;
        @BindView(R.id.ll_video)
        LinearLayout ll_video;
        @BindView(R.id.Layout_Item_Video_JzVdStd2)
        JzvdStd jzvdStd2;
        @BindView(R.id.ll_video2)
        LinearLayout ll_video2;
        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
        /**
         * Named ll_save_file but bound to the ll_save_img id that all three row layouts use for
         * their save button.
         */
        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_file;
        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;

        /**
         * ButterKnife.bind fills all fifteen fields, including both players, before the holder is
         * returned to onCreateViewHolder.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 文件
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_shangpin)
        RecyclerView rv_shangpin;
        @BindView(R.id.rv_file)
        RecyclerView rvFile;
        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;
        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
        /**
         * Like the video row, the save button field is bound to the ll_save_img id.
         */
        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_file;
        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;

        /**
         * ButterKnife.bind fills the twelve fields from the row view before onBindViewHolder can
         * use them.
         */
        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 商品
     */
    public static class CommodityViewHolder extends RecyclerView.ViewHolder {
        public CommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks from rows. onClick fires for a title tag, onMoreClick for the picture-and-text and
     * file rows, and onVideoMoreClick for video rows; the Integer is the adapter position captured
     * at bind time.
     */
    public interface CircleClickListener {
        //#标签点击回调
        void onClick(String categoryName, String categoryId);

        //更多点击回调
        void onMoreClick(CircleDetailList circleDetailListsBeans, View v, Integer integer);

        //更多点击回调
        void onVideoMoreClick(CircleDetailList circleDetailListsBeans, View v, Integer integer);
    }

    /**
     * A folder under the external storage root whose path the picture save sends to the media
     * scanner; it is built once, when the adapter is created.
     */
    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "示例素材");
}
