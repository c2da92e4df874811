/*
 * Renders a list of CircleDetailList posts in a RecyclerView, choosing one of three row layouts
 * from each post's type: image-and-text, video or file. getItemViewType maps the type to 1, 2 or
 * 3, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then fills
 * in author, time, tagged title, media, and the collected and issued badges. Titles go through
 * setTextView, which turns #tag# runs into clickable spans; these spans and the more buttons
 * report to the CircleClickListener given to the constructor, while the copy and save buttons act
 * directly on the clipboard or start downloads.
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
import android.text.SpannableString;
import android.text.Spanned;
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

public class NewStudyCirclContentAdapter extends RVBaseAdapter<List<CircleDetailList>> {

    /**
     * Folder at the root of external storage. It is used only as the path in the media-scan
     * broadcast sent after images are saved.
     */
    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "示例工作室");

    /**
     * The listener is stored for the tag spans and the more buttons, which call it without a null
     * check. A null listener therefore makes those clicks throw.
     */
    public NewStudyCirclContentAdapter(List list, Context context, CircleClickListener circleClickListener) {
        super(list, context);
        this.circleClickListener = circleClickListener;
    }

    /**
     * Holder for type-1 posts and for any unknown type, inflated from item_circle_detail. A single
     * image goes into iv_img, and several go into the rvImage grid.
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

        public TuWenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type-2 posts, inflated from item_circle_detail_2. It carries two players: jzvdStd
     * in ll_video for wider-than-tall clips, and jzvdStd2 in ll_video2 for the rest. Binding shows
     * at most one of them.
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
        @BindView(R.id.ll_video)
        LinearLayout ll_video;
        @BindView(R.id.Layout_Item_Video_JzVdStd)
        JzvdStd jzvdStd;
        @BindView(R.id.ll_video2)
        LinearLayout ll_video2;
        @BindView(R.id.Layout_Item_Video_JzVdStd2)
        JzvdStd jzvdStd2;
        @BindView(R.id.rv_shangpin)
        RecyclerView rv_shangpin;
        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_file;
        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;
        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type-3 posts, inflated from item_circle_detail_3. Attachments are listed in
     * rvFile.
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
        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;
        @BindView(R.id.rv_shangpin)
        RecyclerView rv_shangpin;
        @BindView(R.id.rv_file)
        RecyclerView rvFile;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_file;
        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;
        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;

        public FileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class CommodityViewHolder extends RecyclerView.ViewHolder {

        public CommodityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must stay in step with getItemViewType: 1 gives item_circle_detail with TuWenViewHolder, 2
     * gives item_circle_detail_2 with VideoViewHolder, and 3 gives item_circle_detail_3 with
     * FileViewHolder. Any other value falls back to the image-and-text row. Inflating with
     * attachToRoot false lets RecyclerView attach the row itself while the parent's layout params
     * are still applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TuWenViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail, parent, false));
        } else if (viewType == 2) {
            return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail_2, parent, false));
        } else if (viewType == 3) {
            return new FileViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail_3, parent, false));
        } else {
            return new TuWenViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail, parent, false));
        }

    }

    /**
     * Passes post types 1 to 3 through unchanged and folds every other type into 1; a post of type
     * 7, for example, gets the image-and-text row. As a result, only 1, 2 or 3 reach
     * onCreateViewHolder from this method.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mData.get(position).getType()) {
            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;


            default:
                return 1;
        }

    }

    /**
     * Returns the title as a SpannableString in which each #tag# is clickable. As a side effect,
     * it gives textView a LinkMovementMethod when at least one tag is present. The pattern matches
     * a '#', then one or more characters other than '#', '|' or '.', then a closing '#'. "a#b.c#"
     * is therefore not a tag, while "#tips#" is. A title without tags comes back with no spans,
     * and the movement method is left untouched.
     */
    private CharSequence setTextView(String text, TextView textView, List<CircleDetailList.CategoryListBean> categoryListBeans) {
        Pattern pattern = Pattern.compile("#([^\\#|.]+)#");
        SpannableString spannableString = new SpannableString(text);
        Matcher matcher = pattern.matcher(text);
        // The first find only tests whether any tag exists, so that LinkMovementMethod can be
        // installed; without it, ClickableSpans receive no touches. reset rewinds the matcher so
        // the loop below starts again from the first tag instead of skipping it.
        if (matcher.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            matcher.reset();
        }
        while (matcher.find()) {
            // matcher.start(1) - 1 is the index of the opening '#', and adding tag.length() (group
            // length plus two) puts end just past the closing '#'. For "Hi #tips#", the group
            // starts at 4, so start is 3 and end is 3 + 6 = 9, and the span covers both marks.
            String tag = "#" + matcher.group(1) + "#";
            int start = matcher.start(1) - 1;
            int end = start + tag.length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Strips the '#' marks and compares the tag with every category name. The id
                    // of the last matching category wins, and "0" is reported when no name
                    // matches. With a null category list, the tap does nothing.
                    if (categoryListBeans != null) {
                        String id = "0";
                        for (int i = 0; i < categoryListBeans.size(); i++) {
                            CircleDetailList.CategoryListBean categoryListBean = categoryListBeans.get(i);
                            String name = categoryListBean.getCategoryName();
                            if (name.equals(tag.substring(1, tag.length() - 1))) {
                                id = categoryListBean.getCategoryId();
                            }
                        }
                        circleClickListener.onClick(tag.substring(1, tag.length() - 1), id);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Replaces the default link look with a fixed text color and no underline.
                    ds.setColor(Color.parseColor("#90422E"));
                    ds.setUnderlineText(false);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either
            // edge.
            spannableString.setSpan(clickableSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Branches on the holder's class rather than on the view type. Each branch sets the author
     * name, time, tagged title and round avatar, hides rl_layout, and wires the copy, save and
     * more buttons. It also shows the collected and issued badges only when their flags are
     * non-zero. The listeners capture this post and this position as final values, and each rebind
     * replaces them with listeners for the new post.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CircleDetailList circleDetailList = mData.get(position);

        if (holder instanceof TuWenViewHolder) {
            ((TuWenViewHolder) holder).tvName.setText(circleDetailList.getCreateStaffName());
            ((TuWenViewHolder) holder).tvTime.setText(circleDetailList.getCreatedTime());
            ((TuWenViewHolder) holder).tvContent.setText(setTextView(circleDetailList.getTitle(), ((TuWenViewHolder) holder).tvContent, circleDetailList.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, ((TuWenViewHolder) holder).tvHeadImg, circleDetailList.getCreateStaffHeadImg());
            ((TuWenViewHolder) holder).rl_layout.setVisibility(View.GONE);
            // One image is shown in iv_img, and tapping it opens PhotoBrowse over the whole
            // big-image list. More than one image fills a three-column grid, whose ImageAdapter
            // receives both the thumbnail list and the big-image list. With no images, both views
            // are hidden. Every branch sets both visibilities, because a recycled holder may carry
            // the previous post's state.
            if (circleDetailList.getImgList().size() == 1) {
                ((TuWenViewHolder) holder).iv_img.setVisibility(View.VISIBLE);
                ((TuWenViewHolder) holder).rvImage.setVisibility(View.GONE);
                GlideTools.loadImg(mContext, ((TuWenViewHolder) holder).iv_img, circleDetailList.getImgList().get(0));
                ((TuWenViewHolder) holder).iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast requires the adapter's context to be an Activity; any other
                        // Context throws ClassCastException on tap.
                        PhotoBrowse.with((Activity) mContext)
                                .showType(ShowType.MULTIPLE_URL)
                                .url(circleDetailList.getBigImgList())
                                .show();
                    }
                });
            } else if (circleDetailList.getImgList().size() > 1) {
                ((TuWenViewHolder) holder).iv_img.setVisibility(View.GONE);
                ((TuWenViewHolder) holder).rvImage.setVisibility(View.VISIBLE);
                List<String> list = circleDetailList.getImgList();
                if (list != null) {
                    ((TuWenViewHolder) holder).rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                    ((TuWenViewHolder) holder).rvImage.setHasFixedSize(true);// 设置固定大小
                    ((TuWenViewHolder) holder).rvImage.setItemAnimator(new DefaultItemAnimator());// 设置动画
                    ((TuWenViewHolder) holder).rvImage.setAdapter(new ImageAdapter(circleDetailList.getImgList(), mContext, circleDetailList.getBigImgList()));
                }
            } else {
                ((TuWenViewHolder) holder).iv_img.setVisibility(View.GONE);
                ((TuWenViewHolder) holder).rvImage.setVisibility(View.GONE);
            }

            ((TuWenViewHolder) holder).ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the raw title, #tag# marks included, to the clipboard as plain text,
                    // then confirms with a long toast.
                    ClipboardManager clipboardManager = (ClipboardManager) mContext
                            .getSystemService(mContext.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", circleDetailList.getTitle());
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();

                }
            });
            ((TuWenViewHolder) holder).ll_save_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts one ImageDownLoaderManager download per big image, each with a .jpg
                    // suffix. It then sends a media-scan broadcast for the save folder. With an
                    // empty big-image list, only the broadcast and the toast happen.
                    ImageDownLoaderManager imageDownLoaderManager = new ImageDownLoaderManager(mContext);
                    for (int i = 0; i < circleDetailList.getBigImgList().size(); i++) {
                        imageDownLoaderManager.doDwon(circleDetailList.getBigImgList().get(i), ".jpg");
                    }
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                    Toast.makeText(mContext, "素材已保存到相册，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            ((TuWenViewHolder) holder).tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands this post, the tapped view and the position captured at bind time to
                    // the listener. Video posts use onVideoMoreClick instead.
                    circleClickListener.onMoreClick(circleDetailList, view, position);
                }
            });

            // A non-zero flag shows the badge with a fixed label, and zero hides it again. Both
            // cases are set because holders are reused across posts.
            if (circleDetailList.getIs_collect() == 0) {
                ((TuWenViewHolder) holder).tv_is_collect.setVisibility(View.GONE);
            } else {
                ((TuWenViewHolder) holder).tv_is_collect.setVisibility(View.VISIBLE);
                ((TuWenViewHolder) holder).tv_is_collect.setText("已收藏");
            }
            if (circleDetailList.getIs_study() == 0) {
                ((TuWenViewHolder) holder).tv_is_study.setVisibility(View.GONE);
            } else {
                ((TuWenViewHolder) holder).tv_is_study.setVisibility(View.VISIBLE);
                ((TuWenViewHolder) holder).tv_is_study.setText("已下发");
            }
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).tvName.setText(circleDetailList.getCreateStaffName());
            ((VideoViewHolder) holder).tvTime.setText(circleDetailList.getCreatedTime());
            ((VideoViewHolder) holder).tvContent.setText(setTextView(circleDetailList.getTitle(), ((VideoViewHolder) holder).tvContent, circleDetailList.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, ((VideoViewHolder) holder).tvHeadImg, circleDetailList.getCreateStaffHeadImg());
            // Only the first video is shown. A width greater than its height, both parsed as
            // integers (for example "1920" by "1080"), selects the landscape player. Equal or
            // taller sizes, such as 720 by 1280, select the portrait player at a fixed 9:16 ratio.
            // A width or height that is not an integer string makes parseInt throw, and an empty
            // list hides both containers.
            if (circleDetailList.getVideoList().size() == 0) {
                ((VideoViewHolder) holder).ll_video.setVisibility(View.GONE);
                ((VideoViewHolder) holder).ll_video2.setVisibility(View.GONE);
            } else {
                if (Integer.parseInt(circleDetailList.getVideoList().get(0).getWidth()) > Integer.parseInt(circleDetailList.getVideoList().get(0).getHeight())) {
                    ((VideoViewHolder) holder).ll_video.setVisibility(View.VISIBLE);
                    ((VideoViewHolder) holder).ll_video2.setVisibility(View.GONE);
                    ((VideoViewHolder) holder).jzvdStd.setUp(circleDetailList.getVideoList().get(0).getVideoSrc(), "", JzvdStd.SCREEN_NORMAL);
                    ((VideoViewHolder) holder).jzvdStd.backButton.setVisibility(View.GONE);
                    ((VideoViewHolder) holder).jzvdStd.batteryTimeLayout.setVisibility(View.GONE);

                    // Loads the clip's cover image into the player's poster view. The player's
                    // back button and battery/time bar were hidden just above for the inline row.
                    Glide.with(mContext)
                            .load(circleDetailList.getVideoList().get(0).getVideoImg())
                            .into(((VideoViewHolder) holder).jzvdStd.posterImageView);
                } else {
                    ((VideoViewHolder) holder).ll_video.setVisibility(View.GONE);
                    ((VideoViewHolder) holder).ll_video2.setVisibility(View.VISIBLE);
                    ((VideoViewHolder) holder).jzvdStd2.setUp(circleDetailList.getVideoList().get(0).getVideoSrc(), "", JzvdStd.SCREEN_NORMAL);
                    ((VideoViewHolder) holder).jzvdStd2.backButton.setVisibility(View.GONE);
                    ((VideoViewHolder) holder).jzvdStd2.batteryTimeLayout.setVisibility(View.GONE);
                    ((VideoViewHolder) holder).jzvdStd2.widthRatio = 9;
                    ((VideoViewHolder) holder).jzvdStd2.heightRatio = 16;
                    ((VideoViewHolder) holder).jzvdStd2.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        // Replaces the click listener on the portrait player's fullscreen button.
                        // Tapping it opens VideoPlayActivity with the clip's URL in the "url"
                        // extra.
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("url", circleDetailList.getVideoList().get(0).getVideoSrc());
                            mContext.startActivity(intent);
                        }
                    });
                    Glide.with(mContext)
                            .load(circleDetailList.getVideoList().get(0).getVideoImg())
                            .into(((VideoViewHolder) holder).jzvdStd2.posterImageView);
                }
            }
            ((VideoViewHolder) holder).rl_layout.setVisibility(View.GONE);
            ((VideoViewHolder) holder).tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    circleClickListener.onVideoMoreClick(circleDetailList, view, position);
                }
            });

            ((VideoViewHolder) holder).ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext
                            .getSystemService(mContext.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", circleDetailList.getTitle());
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();

                }
            });

            ((VideoViewHolder) holder).ll_save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Queues one DownloadUtil download per video, not just the first. A video
                    // whose fileName is empty gets a random UUID name ending in .mp4, and the
                    // others keep their own name. No media-scan broadcast follows, unlike the
                    // image save.
                    for (int i = 0; i < circleDetailList.getVideoList().size(); i++) {
                        DownloadUtil.get().download(circleDetailList.getVideoList().get(i).getVideoSrc(), circleDetailList.getVideoList().get(i).fileName.equals("") ? UUIDUtils.getUuid() + ".mp4" : circleDetailList.getVideoList().get(i).fileName);
                    }
                    Toast.makeText(mContext, "视频素材已保存到手机根目录/示例工作室下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            if (circleDetailList.getIs_collect() == 0) {
                ((VideoViewHolder) holder).tv_is_collect.setVisibility(View.GONE);
            } else {
                ((VideoViewHolder) holder).tv_is_collect.setVisibility(View.VISIBLE);
                ((VideoViewHolder) holder).tv_is_collect.setText("已收藏");
            }
            if (circleDetailList.getIs_study() == 0) {
                ((VideoViewHolder) holder).tv_is_study.setVisibility(View.GONE);
            } else {
                ((VideoViewHolder) holder).tv_is_study.setVisibility(View.VISIBLE);
                ((VideoViewHolder) holder).tv_is_study.setText("已下发");
            }

        } else if (holder instanceof FileViewHolder) {
            ((FileViewHolder) holder).tvName.setText(circleDetailList.getCreateStaffName());
            ((FileViewHolder) holder).tvTime.setText(circleDetailList.getCreatedTime());
            ((FileViewHolder) holder).tvContent.setText(setTextView(circleDetailList.getTitle(), ((FileViewHolder) holder).tvContent, circleDetailList.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, ((FileViewHolder) holder).tvHeadImg, circleDetailList.getCreateStaffHeadImg());

            // Attachments are listed vertically through FileAdapter only when the file list is
            // non-null. A fixed size is declared because the rows do not change the list's own
            // bounds.
            if (circleDetailList.getFileList() != null) {
                ((FileViewHolder) holder).rvFile.setLayoutManager(new LinearLayoutManager(mContext));
                ((FileViewHolder) holder).rvFile.setHasFixedSize(true);// 设置固定大小
                ((FileViewHolder) holder).rvFile.setItemAnimator(new DefaultItemAnimator());// 设置动画
                ((FileViewHolder) holder).rvFile.setAdapter(new FileAdapter(circleDetailList.getFileList(), mContext));
            }
            ((FileViewHolder) holder).tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    circleClickListener.onMoreClick(circleDetailList, view, position);
                }
            });

            ((FileViewHolder) holder).ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext
                            .getSystemService(mContext.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", circleDetailList.getTitle());
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });


            ((FileViewHolder) holder).rl_layout.setVisibility(View.GONE);

            ((FileViewHolder) holder).ll_save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Downloads each attachment through DownloadUtil under its own file name. A
                    // toast follows, with no media-scan broadcast.
                    for (int i = 0; i < circleDetailList.getFileList().size(); i++) {
                        DownloadUtil.get().download(circleDetailList.getFileList().get(i).getFileSrc(), circleDetailList.getFileList().get(i).getFileName());
                    }
                    Toast.makeText(mContext, "素材已保存到手机根目录/示例工作室下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            if (circleDetailList.getIs_collect() == 0) {
                ((FileViewHolder) holder).tv_is_collect.setVisibility(View.GONE);
            } else {
                ((FileViewHolder) holder).tv_is_collect.setVisibility(View.VISIBLE);
                ((FileViewHolder) holder).tv_is_collect.setText("已收藏");
            }
            if (circleDetailList.getIs_study() == 0) {
                ((FileViewHolder) holder).tv_is_study.setVisibility(View.GONE);
            } else {
                ((FileViewHolder) holder).tv_is_study.setVisibility(View.VISIBLE);
                ((FileViewHolder) holder).tv_is_study.setText("已下发");
            }

        }

    }

    /**
     * Callbacks from the rows back to the host. onMoreClick serves image-and-text and file posts,
     * and onVideoMoreClick serves video posts. onClick receives a tapped tag's name with its
     * category id, or "0" when no category name matches.
     */
    public interface CircleClickListener {
        void onMoreClick(CircleDetailList circleDetailList, View v, Integer position);

        void onVideoMoreClick(CircleDetailList circleDetailList, View v, Integer position);

        void onClick(String name, String id);
    }

    /**
     * Assigned once by the constructor and read from every tag span and more button; this class
     * has no setter for it.
     */
    CircleClickListener circleClickListener;
}
