/*
 * Renders a list of posts in a RecyclerView, choosing one of three row layouts from each post's
 * type: image and text, video, or file attachments. getItemViewType maps the post type to a view
 * type, onCreateViewHolder inflates the matching layout into a holder whose fields ButterKnife
 * fills, and onBindViewHolder copies the post's author, time, title, media, products and status
 * badges into that holder. Tags written as #name# in the title become tappable spans through
 * setTextView. The more menu, comment, praise and tag taps go to the CircleClickListener given at
 * construction, while copying the title and saving media are handled inside the adapter.
 */
package com.prireno.mxn.adapter.circle;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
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
 * The base adapter is typed by the whole list of posts; mData and mContext used below are
 * inherited from RVBaseAdapter.
 */
public class CircleDetailAdapter extends RVBaseAdapter<List<CircleDetailList>> {


    /**
     * Holder for type-1 posts and for any type not otherwise handled; its fields are
     * package-private so the _ViewBinding class in the same package can assign them.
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
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.tv_check)
        TextView tv_check;

        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;
        @BindView(R.id.tv_is_top)
        TextView tv_is_top;

        public TuWenViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; a layout missing one of these ids throws
            // here, before any bind happens.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type-2 posts with two players, jzvdStd inside ll_video and jzvdStd2 inside
     * ll_video2; onBindViewHolder shows only one of them, chosen by the shape of the first video.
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
        @BindView(R.id.Layout_Item_Video_JzVdStd2)
        JzvdStd jzvdStd2;
        @BindView(R.id.rv_shangpin)
        RecyclerView rv_shangpin;
        @BindView(R.id.ll_video)
        LinearLayout ll_video;
        @BindView(R.id.ll_video2)
        LinearLayout ll_video2;
        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;
        @BindView(R.id.tv_is_top)
        TextView tv_is_top;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.tv_check)
        TextView tv_check;

        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_file;
        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type-3 posts, whose attachments are listed in rvFile.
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
        @BindView(R.id.rv_file)
        RecyclerView rvFile;
        @BindView(R.id.rv_shangpin)
        RecyclerView rv_shangpin;
        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_file;
        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_check)
        TextView tv_check;
        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;
        @BindView(R.id.tv_is_top)
        TextView tv_is_top;

        public FileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the user actions that leave the adapter; assigned once in the constructor and
     * called without a null check, so it must be non-null.
     */
    CircleClickListener circleClickListener;
    /**
     * Folder under the external storage root; used as the path in the media-scan broadcast sent
     * after images are saved.
     */
    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "示例应用");

    public CircleDetailAdapter(List<CircleDetailList> data, Context context, CircleClickListener circleClickListener) {
        super(data, context);
        this.circleClickListener = circleClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only 1, 2 or 3; the final return
        // keeps the method total for any other value.
        if (viewType == 1) {
            return new TuWenViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail, parent, false));
        } else if (viewType == 2) {
            return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail_2, parent, false));
        } else if (viewType == 3) {
            return new FileViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail_3, parent, false));
        }
        return new TuWenViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Maps post type to view type one to one, and any other type, such as 0 or 4, renders as
        // an image-and-text row. For example a post of type 3 gets view type 3 and so a
        // FileViewHolder with item_circle_detail_3.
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

    // 将 #话题# 设为可点击，点击时回调话题名及其分类 id
    private CharSequence setTextView(String text, TextView textView, List<CircleDetailList.CategoryListBean> categoryListBeans) {
        // Group 1 captures the run of characters between two # marks, where the class excludes #,
        // | and the literal dot, so a candidate tag containing one of those does not match.
        String regEx = "#([^\\#|.]+)#";
        Pattern pattern = Pattern.compile(regEx);
        SpannableString spannableString = new SpannableString(text);
        Matcher matcher = pattern.matcher(text);
        // Runs at most once: if the text has any tag, the TextView gets LinkMovementMethod so
        // spans can receive taps, then the matcher is reset so the loop below scans again from the
        // start. With no tag the movement method is left unchanged.
        while (matcher.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            matcher.reset();
            break;
        }
        while (matcher.find()) {
            String tag = "#" + matcher.group(1) + "#";
            // Span bounds include both # marks. Example: in "Hi #Food# now" group 1 starts at 4,
            // so start is 3, tag "#Food#" has length 6 and end is 9, covering indices 3 through 8.
            int start = matcher.start(1) - 1;
            int end = start + tag.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    // With a null category list the tap does nothing. Otherwise the tag name
                    // without its # marks is compared with every category name; the loop does not
                    // stop at a match, so the last equal name supplies the id, and "0" is sent
                    // when none match.
                    if (categoryListBeans != null) {
                        String categoryId = "0";
                        for (int i = 0; i < categoryListBeans.size(); i++) {
                            CircleDetailList.CategoryListBean categoryListBean = categoryListBeans.get(i);
                            if (categoryListBean.getCategoryName().equals(tag.substring(1, tag.length() - 1))) {
                                categoryId = categoryListBean.getCategoryId();
                            }
                        }
                        circleClickListener.onClick(tag.substring(1, tag.length() - 1), categoryId);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Draws tags in a fixed color with no underline, replacing the default link
                    // look.
                    ds.setColor(Color.parseColor("#90422E"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Returned even when no tag matched, in which case it carries the plain text with no
        // spans.
        return spannableString;
    }

    /**
     * Holders are recycled, so the branches reset texts, visibility, checkbox state and listeners
     * rather than relying on the previous post's values. Each listener is a closure over this post
     * and the position passed to this call.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CircleDetailList circleDetailList = mData.get(position);

        // The holder class follows from the view type returned by getItemViewType, so the branch
        // taken matches the post type.
        if (holder instanceof TuWenViewHolder) {
            TuWenViewHolder tuWenViewHolder = ((TuWenViewHolder) holder);
            tuWenViewHolder.tvName.setText(circleDetailList.getCreateStaffName());
            tuWenViewHolder.tvTime.setText(circleDetailList.getCreatedTime());
            tuWenViewHolder.tvContent.setText(setTextView(circleDetailList.getTitle(), tuWenViewHolder.tvContent, circleDetailList.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, tuWenViewHolder.tvHeadImg, circleDetailList.getCreateStaffHeadImg());

            // Image count picks the layout: exactly one image goes to iv_img, two or more to a
            // three-column grid in rvImage, and none hides both. getImgList must be non-null,
            // since size is read before any check.
            if (circleDetailList.getImgList().size() == 1) {
                tuWenViewHolder.iv_img.setVisibility(View.VISIBLE);
                tuWenViewHolder.rvImage.setVisibility(View.GONE);
                GlideTools.loadImg(mContext, tuWenViewHolder.iv_img, circleDetailList.getImgList().get(0));
                tuWenViewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the full-size list rather than the thumbnail; mContext must be an
                        // Activity for this cast to succeed.
                        PhotoBrowse.with(((Activity) mContext)).showType(ShowType.MULTIPLE_URL)
                                .url(circleDetailList.getBigImgList()).show();
                    }
                });
            } else if (circleDetailList.getImgList().size() > 1) {
                tuWenViewHolder.iv_img.setVisibility(View.GONE);
                tuWenViewHolder.rvImage.setVisibility(View.VISIBLE);
                if (circleDetailList.getImgList() != null) {
                    // A new layout manager and ImageAdapter are set on each bind; the adapter gets
                    // both the thumbnail list and the full-size list.
                    tuWenViewHolder.rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                    tuWenViewHolder.rvImage.setHasFixedSize(true);
                    tuWenViewHolder.rvImage.setItemAnimator(new DefaultItemAnimator());
                    tuWenViewHolder.rvImage.setAdapter(new ImageAdapter(circleDetailList.getImgList(), mContext, circleDetailList.getBigImgList()));
                }
            } else {
                tuWenViewHolder.iv_img.setVisibility(View.GONE);
                tuWenViewHolder.rvImage.setVisibility(View.GONE);
            }

            // Products are listed vertically in rv_shangpin; when there is no product info the
            // adapter is set to null so a recycled row shows no products.
            if (circleDetailList.getProductInfo() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                tuWenViewHolder.rv_shangpin.setLayoutManager(linearLayoutManager);
                tuWenViewHolder.rv_shangpin.setHasFixedSize(true);
                tuWenViewHolder.rv_shangpin.setAdapter(new CircleDetailShopAdapter(circleDetailList.getProductInfo(), circleDetailList.getContentId(), mContext));
            } else {
                tuWenViewHolder.rv_shangpin.setAdapter(null);
            }
            tuWenViewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 将文本内容放到系统剪贴板里。
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Puts the raw title, not the spanned text, on the clipboard as plain text.
                    cm.setPrimaryClip(ClipData.newPlainText("Label", circleDetailList.getTitle()));
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            // The old listener is removed first so that the setChecked calls below do not report a
            // praise change through onPraise while a recycled holder is being bound.
            tuWenViewHolder.cbCheck.setOnCheckedChangeListener(null);
            if (circleDetailList.getIs_praise() == 1) {
                tuWenViewHolder.cbCheck.setChecked(true);
            } else {
                tuWenViewHolder.cbCheck.setChecked(false);
            }
            // Shows the raw is_praise value as text, for example "1" when praised and "0"
            // otherwise.
            tuWenViewHolder.tv_check.setText("" + circleDetailList.getIs_praise());
            // Attached after the state is set, so only user toggles reach onPraise, with the new
            // checked state.
            tuWenViewHolder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    circleClickListener.onPraise(circleDetailList, b);
                }
            });

            // A count of "0" leaves the label blank and any other string is shown as it is;
            // getBbsNumber must be non-null.
            if (circleDetailList.getBbsNumber().equals("0")) {
                tuWenViewHolder.tvPinglun.setText("");
            } else {
                tuWenViewHolder.tvPinglun.setText(circleDetailList.getBbsNumber());
            }

            tuWenViewHolder.tvPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    circleClickListener.onBbs(circleDetailList);
                }
            });

            tuWenViewHolder.ll_save_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls doDwon once per full-size image with a .jpg suffix, then asks the
                    // media scanner to scan the folder held in file; the toast is shown as soon as
                    // these calls return.
                    ImageDownLoaderManager manager = new ImageDownLoaderManager(mContext);
                    for (int i = 0; i < circleDetailList.getBigImgList().size(); i++)
                        manager.doDwon(circleDetailList.getBigImgList().get(i), ".jpg");
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                    Toast.makeText(mContext, "素材已保存到手机根目录/示例应用下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            tuWenViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Image-and-text rows and file rows report to onMoreClick, while video rows
                    // use onVideoMoreClick.
                    circleClickListener.onMoreClick(circleDetailList, view, position);
                }
            });
            // Badges: is_collect and is_study are ints where 0 hides the badge and any other value
            // shows it, while is_top is a String compared with "0" and must be non-null.
            if (circleDetailList.getIs_collect() == 0) {
                tuWenViewHolder.tv_is_collect.setVisibility(View.GONE);
            } else {
                tuWenViewHolder.tv_is_collect.setVisibility(View.VISIBLE);
                tuWenViewHolder.tv_is_collect.setText("已收藏");
            }
            if (circleDetailList.getIs_study() == 0) {
                tuWenViewHolder.tv_is_study.setVisibility(View.GONE);
            } else {
                tuWenViewHolder.tv_is_study.setVisibility(View.VISIBLE);
                tuWenViewHolder.tv_is_study.setText("已下发");
            }

            if (circleDetailList.getIs_top().equals("0")) {
                tuWenViewHolder.tv_is_top.setVisibility(View.GONE);
            } else {
                tuWenViewHolder.tv_is_top.setVisibility(View.VISIBLE);
                tuWenViewHolder.tv_is_top.setText("置顶");
            }

        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = ((VideoViewHolder) holder);
            videoViewHolder.tvName.setText(circleDetailList.getCreateStaffName());
            videoViewHolder.tvTime.setText(circleDetailList.getCreatedTime());
            videoViewHolder.tvContent.setText(setTextView(circleDetailList.getTitle(), videoViewHolder.tvContent, circleDetailList.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, videoViewHolder.tvHeadImg, circleDetailList.getCreateStaffHeadImg());

            // Only the first video is shown, and an empty list hides both players; getVideoList
            // must be non-null.
            if (circleDetailList.getVideoList().size() != 0) {
                // Width and height are strings that must parse as decimal integers, or parseInt
                // throws NumberFormatException. Strictly wider than tall, such as 1920 by 1080,
                // uses the landscape player jzvdStd; equal sides or taller, such as 720 by 1280,
                // fall through to the portrait player jzvdStd2.
                if (Integer.parseInt(circleDetailList.getVideoList().get(0).getWidth()) > Integer.parseInt(circleDetailList.getVideoList().get(0).getHeight())) {
                    videoViewHolder.ll_video.setVisibility(View.VISIBLE);
                    videoViewHolder.ll_video2.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd.setUp(circleDetailList.getVideoList().get(0).getVideoSrc(), "", Jzvd.SCREEN_NORMAL);
                    // The player's back button and battery and time bar are hidden for inline
                    // playback in the list.
                    videoViewHolder.jzvdStd.backButton.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd.batteryTimeLayout.setVisibility(View.GONE);
                    // The poster frame loads into the player's poster view, with a gray
                    // placeholder while it loads.
                    Glide.with(mContext).load(circleDetailList.getVideoList().get(0).getVideoImg()).placeholder(R.drawable.bg_cicle_gray).into(videoViewHolder.jzvdStd.posterImageView);
                } else {
                    videoViewHolder.ll_video2.setVisibility(View.VISIBLE);
                    videoViewHolder.ll_video.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd2.setUp(circleDetailList.getVideoList().get(0).getVideoSrc(), "", Jzvd.SCREEN_NORMAL);
                    videoViewHolder.jzvdStd2.backButton.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd2.batteryTimeLayout.setVisibility(View.GONE);
                    // The portrait player is laid out at a 9 to 16 width to height ratio.
                    videoViewHolder.jzvdStd2.widthRatio = 9;
                    videoViewHolder.jzvdStd2.heightRatio = 16;
                    // Replaces the click handling of the portrait player's full-screen button: a
                    // tap starts VideoPlayActivity with the video address under the "url" extra.
                    videoViewHolder.jzvdStd2.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("url", circleDetailList.getVideoList().get(0).getVideoSrc());
                            mContext.startActivity(intent);
                        }
                    });
                    Glide.with(mContext).load(circleDetailList.getVideoList().get(0).getVideoImg()).into(videoViewHolder.jzvdStd2.posterImageView);
                }
            } else {
                // Neither player container is visible when the post has no video.
                videoViewHolder.ll_video.setVisibility(View.GONE);
                videoViewHolder.ll_video2.setVisibility(View.GONE);
            }

            if (circleDetailList.getProductInfo() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                videoViewHolder.rv_shangpin.setLayoutManager(linearLayoutManager);
                videoViewHolder.rv_shangpin.setHasFixedSize(true);
                videoViewHolder.rv_shangpin.setAdapter(new CircleDetailShopAdapter(circleDetailList.getProductInfo(), circleDetailList.getContentId(), mContext));
            } else {
                videoViewHolder.rv_shangpin.setAdapter(null);
            }

            // Detached before setChecked for the same reason as in the image branch, so binding
            // does not call onPraise.
            videoViewHolder.cbCheck.setOnCheckedChangeListener(null);
            if (circleDetailList.getIs_praise() == 1) {
                videoViewHolder.cbCheck.setChecked(true);
            } else {
                videoViewHolder.cbCheck.setChecked(false);
            }

            videoViewHolder.tv_check.setText("" + circleDetailList.getIs_praise());
            videoViewHolder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    circleClickListener.onPraise(circleDetailList, b);
                }
            });

            if (circleDetailList.getBbsNumber().equals("0")) {
                videoViewHolder.tvPinglun.setText("");
            } else {
                videoViewHolder.tvPinglun.setText(circleDetailList.getBbsNumber());
            }
            videoViewHolder.tvPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    circleClickListener.onBbs(circleDetailList);
                }
            });
            videoViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Video rows report to onVideoMoreClick rather than onMoreClick.
                    circleClickListener.onVideoMoreClick(circleDetailList, view, position);
                }
            });
            videoViewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 将文本内容放到系统剪贴板里。
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", circleDetailList.getTitle()));
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            videoViewHolder.ll_save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < circleDetailList.getVideoList().size(); i++) {
                        // One DownloadUtil download per video; an empty file name is replaced by a
                        // random UUID plus .mp4, otherwise the given name is used, and
                        // getFile_name must be non-null.
                        DownloadUtil.get().download(circleDetailList.getVideoList().get(i).getVideoSrc(), circleDetailList.getVideoList().get(i).getFile_name().equals("") ? UUIDUtils.getUuid() + ".mp4" : circleDetailList.getVideoList().get(i).getFile_name());
                    }
                    Toast.makeText(mContext, "视频已保存到手机根目录/示例应用下，快去分享吧", Toast.LENGTH_LONG).show();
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

            if (circleDetailList.getIs_top().equals("0")) {
                videoViewHolder.tv_is_top.setVisibility(View.GONE);
            } else {
                videoViewHolder.tv_is_top.setVisibility(View.VISIBLE);
                videoViewHolder.tv_is_top.setText("置顶");
            }
        } else if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = ((FileViewHolder) holder);
            fileViewHolder.tvName.setText(circleDetailList.getCreateStaffName());
            fileViewHolder.tvTime.setText(circleDetailList.getCreatedTime());
            fileViewHolder.tvContent.setText(setTextView(circleDetailList.getTitle(), fileViewHolder.tvContent, circleDetailList.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, fileViewHolder.tvHeadImg, circleDetailList.getCreateStaffHeadImg());

            // The attachment list gets a vertical layout and a new FileAdapter only when
            // getFileList is non-null.
            if (circleDetailList.getFileList() != null) {
                fileViewHolder.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
                fileViewHolder.rvFile.setHasFixedSize(true);
                fileViewHolder.rvFile.setItemAnimator(new DefaultItemAnimator());
                fileViewHolder.rvFile.setAdapter(new FileAdapter(circleDetailList.getFileList(), mContext));
            }

            if (circleDetailList.getProductInfo() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                fileViewHolder.rv_shangpin.setLayoutManager(linearLayoutManager);
                fileViewHolder.rv_shangpin.setHasFixedSize(true);
                fileViewHolder.rv_shangpin.setAdapter(new CircleDetailShopAdapter(circleDetailList.getProductInfo(), circleDetailList.getContentId(), mContext));
            } else {
                fileViewHolder.rv_shangpin.setAdapter(null);
            }

            fileViewHolder.cbCheck.setOnCheckedChangeListener(null);
            if (circleDetailList.getIs_praise() == 1) {
                fileViewHolder.cbCheck.setChecked(true);
            } else {
                fileViewHolder.cbCheck.setChecked(false);
            }

            fileViewHolder.tv_check.setText("" + circleDetailList.getIs_praise());
            fileViewHolder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    circleClickListener.onPraise(circleDetailList, b);
                }
            });

            if (circleDetailList.getBbsNumber().equals("0")) {
                fileViewHolder.tvPinglun.setText("");
            } else {
                fileViewHolder.tvPinglun.setText(circleDetailList.getBbsNumber());
            }
            fileViewHolder.tvPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    circleClickListener.onBbs(circleDetailList);
                }
            });


            fileViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    circleClickListener.onMoreClick(circleDetailList, view, position);
                }
            });

            fileViewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 将文本内容放到系统剪贴板里。
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", circleDetailList.getTitle()));
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            fileViewHolder.ll_save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One download per attachment under its own file name; getFileList must be
                    // non-null when this runs.
                    for (int i = 0; i < circleDetailList.getFileList().size(); i++) {
                        DownloadUtil.get().download(circleDetailList.getFileList().get(i).getFileSrc(), circleDetailList.getFileList().get(i).getFileName());
                    }
                    Toast.makeText(mContext, "素材已保存到手机根目录/示例应用下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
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
            if (circleDetailList.getIs_top().equals("0")) {
                fileViewHolder.tv_is_top.setVisibility(View.GONE);
            } else {
                fileViewHolder.tv_is_top.setVisibility(View.VISIBLE);
                fileViewHolder.tv_is_top.setText("置顶");
            }
        }
    }

    /**
     * Callbacks implemented by the hosting screen; the adapter forwards each tap here with the
     * post it came from.
     */
    public interface CircleClickListener {
        /**
         * owner is the tapped tv_more view and position is the adapter position passed to
         * onBindViewHolder.
         */
        void onMoreClick(CircleDetailList circleDetailList, View owner, Integer position);

        void onVideoMoreClick(CircleDetailList circleDetailList, View owner, Integer position);

        void onBbs(CircleDetailList circleDetailList);

        /**
         * isChecked is the checkbox state after a user toggle.
         */
        void onPraise(CircleDetailList circleDetailList, boolean isChecked);

        /**
         * message is the tapped tag without its # marks, and categoryId is the id of the last
         * category with that name, or "0" when none matches.
         */
        void onClick(String message, String categoryId);
    }
}
