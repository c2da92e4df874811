/*
 * Shows a list of circle posts in a RecyclerView, with one of three row layouts per post:
 * image-and-text, video, or file. getItemViewType maps each post's type (1, 2 or 3, anything else
 * treated as 1) to a view type. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row and attaches its click handlers. Likes, comments, more-menu taps
 * and tag taps go to the CircleClickListener given at construction, while copy, save and video
 * playback are handled here. setTextView turns #tag# text in a title into links that also report
 * to that listener.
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

public class CircleDetail02Adapter extends RVBaseAdapter<List<CircleDetailList>> {
    /**
     * Receives every like, comment, more-menu and tag click from every row. It must be non-null,
     * because each of those click paths calls it directly.
     */
    CircleClickListener circleClickListener;

    /**
     * Folder under the external storage root. In this class it is used only as the path passed to
     * the media scanner after images are saved.
     */
    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "示例应用");

    public CircleDetail02Adapter(List<CircleDetailList> list, Context context, CircleClickListener circleClickListener) {
        super(list, context);
        this.circleClickListener = circleClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type values come from getItemViewType. Any other value falls back to the
        // image-and-text layout, matching the default there.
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

    @Override
    public int getItemViewType(int position) {
        // A post of unknown type is shown as image-and-text, so the view type is always 1, 2 or 3.
        switch (mData.get(position).getType()) {
            case 1:
                return 1; //图文
            case 2:
                return 2; //视频
            case 3:
                return 3; //文件
            default:
                return 1;
        }
    }

    /**
     * Turns every #tag# in the title into a colored, non-underlined clickable span. The character
     * class rejects '#', '|' and '.', so "#a.b#" is not a tag. text must not be null,
     * since SpannableString and the matcher both need text.
     */
    private CharSequence setTextView(String text, TextView textView, List<CircleDetailList.CategoryListBean> categoryListBeans) {
        Pattern p = Pattern.compile("#([^\\#|.]+)#");
        SpannableString spannableString = new SpannableString(text);
        Matcher m = p.matcher(text);
        // The first find only decides whether the TextView needs LinkMovementMethod. reset then
        // rewinds the matcher so the while loop below starts from the first tag again instead of
        // skipping it.
        if (m.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());//这一句必须加，不加ClickableSpan不起作用
            m.reset();
        }
        while (m.find()) {
            String tag = "#" + m.group(1) + "#";
            // start points at the opening '#', one before group 1. For "Hi #food# now", group 1
            // starts at 4, so start is 3. tag is "#food#" of length 6, and end is 9, so the span
            // covers both '#' marks.
            int start = m.start(1) - 1;
            int end = start + tag.length();
            //设置可点击文字
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With a null category list the click does nothing. The loop has no break, so
                    // if two categories share the tag's name the later one's id wins. With no
                    // match the id stays "0".
                    if (categoryListBeans != null) {
                        String categoryId = "0";
                        for (int i = 0; i < categoryListBeans.size(); i++) {
                            String categoryName = categoryListBeans.get(i).getCategoryName();
                            if (categoryName.equals(tag.substring(1, tag.length() - 1))) {
                                categoryId = categoryListBeans.get(i).getCategoryId();
                            }
                        }
                        // The listener gets the tag text without its '#' marks, plus the matched
                        // category id.
                        circleClickListener.onClick(tag.substring(1, tag.length() - 1), categoryId);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link look, so tags are drawn in a fixed color with no
                    // underline.
                    ds.setColor(Color.parseColor("#90422E"));
                    ds.setUnderlineText(false);///去除下划线
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Post for this row. Every listener below captures it, so each click acts on the post that
        // was bound at that time.
        final CircleDetailList store = mData.get(position);
        if (holder instanceof TuWenViewHolder) {
            final TuWenViewHolder tuWenViewHolder = (TuWenViewHolder) holder;
            tuWenViewHolder.tvName.setText(store.getCreateStaffName());
            tuWenViewHolder.tvTime.setText(store.getCreatedTime());
            // The title must be non-null, since setTextView needs it. The TextView is passed along
            // so it can get the link movement method.
            tuWenViewHolder.tvContent.setText(setTextView(store.getTitle(), tuWenViewHolder.tvContent, store.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, tuWenViewHolder.tvHeadImg, store.getCreateStaffHeadImg());
            // With exactly one image, the single ImageView shows the first entry of the big-image
            // list and the grid is hidden. Two or more images use the three-column grid, and none
            // hides both. The count comes from getImgList but the picture from getBigImgList, so
            // the big-image list must have at least that entry.
            if (store.getImgList().size() == 1) {
                tuWenViewHolder.iv_img.setVisibility(View.VISIBLE);
                tuWenViewHolder.rvImage.setVisibility(View.GONE);
                GlideTools.loadImg(mContext, tuWenViewHolder.iv_img, store.getBigImgList().get(0));
                tuWenViewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the photo browser on all big images of the post. The cast requires
                        // mContext to be an Activity.
                        PhotoBrowse.with((Activity) mContext)
                                .showType(ShowType.MULTIPLE_URL)
                                .url(store.getBigImgList())
                                .show();
                    }
                });
            } else if (store.getImgList().size() > 1) {
                tuWenViewHolder.iv_img.setVisibility(View.GONE);
                tuWenViewHolder.rvImage.setVisibility(View.VISIBLE);
                if (store.getImgList() != null) {
                    // A new layout manager and adapter are set on every bind, replacing whatever a
                    // recycled holder held from its previous post.
                    tuWenViewHolder.rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                    tuWenViewHolder.rvImage.setHasFixedSize(true);
                    tuWenViewHolder.rvImage.setItemAnimator(new DefaultItemAnimator());
                    tuWenViewHolder.rvImage.setAdapter(new ImageAdapter(store.getImgList(), mContext,store.getBigImgList()));
                }
            } else {
                tuWenViewHolder.iv_img.setVisibility(View.GONE);
                tuWenViewHolder.rvImage.setVisibility(View.GONE);
            }
            // The old listener is removed before the checked state is restored. Otherwise
            // setChecked on a recycled holder would fire onPraise through the listener of the post
            // it showed before.
            tuWenViewHolder.cbCheck.setOnCheckedChangeListener(null);
            if (store.getIs_praise() == 1) {
                tuWenViewHolder.cbCheck.setChecked(true);
            } else {
                tuWenViewHolder.cbCheck.setChecked(false);
            }
            // Shows the raw is_praise number as text; for example, 1 becomes "1".
            tuWenViewHolder.tv_check.setText(store.getIs_praise() + "");
            tuWenViewHolder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    circleClickListener.onPraise(store, isChecked);
                }
            });
            // A comment count of "0" is shown as blank text. Any other string is shown as it is.
            if (store.getBbsNumber().equals("0")) {
                tuWenViewHolder.tvPinglun.setText("");
            } else {
                tuWenViewHolder.tvPinglun.setText(store.getBbsNumber());
            }
            tuWenViewHolder.tvPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    circleClickListener.onBbs(store);
                }
            });
            // Without products the adapter is set to null, so a recycled row does not keep the
            // previous post's product list.
            if (store.getProductInfo() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                tuWenViewHolder.rv_shangpin.setLayoutManager(linearLayoutManager);
                tuWenViewHolder.rv_shangpin.setHasFixedSize(true);
                // The product adapter receives the post's content id along with its products.
                tuWenViewHolder.rv_shangpin.setAdapter(new CircleDetailShop02Adapter(store.getProductInfo(), store.getContentId(), mContext));
            } else {
                tuWenViewHolder.rv_shangpin.setAdapter(null);
            }
            tuWenViewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the plain title, not the styled text with tag links, to the
                    // clipboard.
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", store.getTitle());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            tuWenViewHolder.ll_save_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each big image goes to the download manager with a ".jpg" extension. The
                    // media-scan broadcast for the folder and the toast come right after the loop.
                    ImageDownLoaderManager manager = new ImageDownLoaderManager(mContext);
                    for (int i = 0; i < store.getBigImgList().size(); i++) {
                        manager.doDwon(store.getBigImgList().get(i),".jpg");
                    }
                    //把图片插入到系统图库
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                    Toast.makeText(mContext, "素材已保存到手机根目录/示例应用下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            tuWenViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time, which can differ from the current
                    // position if items were inserted or removed since.
                    circleClickListener.onMoreClick(store, view,position);
                }
            });
            // is_collect and is_study are ints, and 0 hides their label. Any other value shows it.
            if (store.getIs_collect() == 0) {
                tuWenViewHolder.tv_is_collect.setVisibility(View.GONE);
            } else {
                tuWenViewHolder.tv_is_collect.setVisibility(View.VISIBLE);
                tuWenViewHolder.tv_is_collect.setText("已收藏");
            }
            if (store.getIs_study() == 0) {
                tuWenViewHolder.tv_is_study.setVisibility(View.GONE);
            } else {
                tuWenViewHolder.tv_is_study.setVisibility(View.VISIBLE);
                tuWenViewHolder.tv_is_study.setText("已下发");
            }
            // is_top is compared as a string, so it must be non-null. "0" hides the label, and any
            // other value shows it.
            if(store.getIs_top().equals("0")){
                tuWenViewHolder.tv_is_top.setVisibility(View.GONE);
            }else {
                tuWenViewHolder.tv_is_top.setVisibility(View.VISIBLE);
                tuWenViewHolder.tv_is_top.setText("置顶");
            }
        } else if (holder instanceof VideoViewHolder) {
            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.tvName.setText(store.getCreateStaffName());
            videoViewHolder.tvTime.setText(store.getCreatedTime());
            // Same header setup as the image row: author, time, linked title and round avatar.
            videoViewHolder.tvContent.setText(setTextView(store.getTitle(), videoViewHolder.tvContent, store.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, videoViewHolder.tvHeadImg, store.getCreateStaffHeadImg());
            // Only the first video is shown. Its width and height are strings parsed as ints. If
            // width is greater than height the landscape player is used; otherwise, including
            // square videos, the portrait one. For example, 1280 by 720 picks jzvdStd, while 720
            // by 1280 or 720 by 720 picks jzvdStd2. Non-numeric values make parseInt throw.
            if (store.getVideoList().size() != 0) {
                if (Integer.parseInt(store.getVideoList().get(0).getWidth()) > Integer.parseInt(store.getVideoList().get(0).getHeight())) {
                    videoViewHolder.ll_video.setVisibility(View.VISIBLE);
                    videoViewHolder.ll_video2.setVisibility(View.GONE);
                    // Sets the player up with an empty title in normal, not fullscreen, mode. The
                    // back button and battery/time bar are then hidden for this player inside the
                    // row.
                    videoViewHolder.jzvdStd.setUp(store.getVideoList().get(0).getVideoSrc(), "", JzvdStd.SCREEN_NORMAL);
                    videoViewHolder.jzvdStd.backButton.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd.batteryTimeLayout.setVisibility(View.GONE);
                    // The poster frame is loaded by Glide from the video's image URL into the
                    // player's poster view.
                    Glide.with(mContext).load(store.getVideoList().get(0).getVideoImg()).into(videoViewHolder.jzvdStd.posterImageView);
                } else {
                    videoViewHolder.ll_video2.setVisibility(View.VISIBLE);
                    videoViewHolder.ll_video.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd2.setUp(store.getVideoList().get(0).getVideoSrc(), "", JzvdStd.SCREEN_NORMAL);
                    videoViewHolder.jzvdStd2.backButton.setVisibility(View.GONE);
                    videoViewHolder.jzvdStd2.batteryTimeLayout.setVisibility(View.GONE);
                    // The 9:16 ratio makes the portrait player taller than it is wide. Its
                    // fullscreen button gets a new listener that starts VideoPlayActivity with the
                    // video URL in the "url" extra.
                    videoViewHolder.jzvdStd2.widthRatio = 9;
                    videoViewHolder.jzvdStd2.heightRatio = 16;
                    videoViewHolder.jzvdStd2.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("url", store.getVideoList().get(0).getVideoSrc());
                            mContext.startActivity(intent);
                        }
                    });
                    Glide.with(mContext).load(store.getVideoList().get(0).getVideoImg()).into(videoViewHolder.jzvdStd2.posterImageView);
                }
            } else {
                // With no videos, both player containers are hidden.
                videoViewHolder.ll_video.setVisibility(View.GONE);
                videoViewHolder.ll_video2.setVisibility(View.GONE);
            }
            if (store.getProductInfo() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                videoViewHolder.rv_shangpin.setLayoutManager(linearLayoutManager);
                videoViewHolder.rv_shangpin.setHasFixedSize(true);
                videoViewHolder.rv_shangpin.setAdapter(new CircleDetailShop02Adapter(store.getProductInfo(), store.getContentId(), mContext));
            } else {
                videoViewHolder.rv_shangpin.setAdapter(null);
            }
            // The like state is restored with the listener detached, as in the image row.
            videoViewHolder.cbCheck.setOnCheckedChangeListener(null);
            if (store.getIs_praise() == 1) {
                videoViewHolder.cbCheck.setChecked(true);
            } else {
                videoViewHolder.cbCheck.setChecked(false);
            }
            videoViewHolder.tv_check.setText(store.getIs_praise() + "");
            videoViewHolder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    circleClickListener.onPraise(store, isChecked);
                }
            });
            if (store.getBbsNumber().equals("0")) {
                videoViewHolder.tvPinglun.setText("");
            } else {
                videoViewHolder.tvPinglun.setText(store.getBbsNumber());
            }
            videoViewHolder.tvPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    circleClickListener.onBbs(store);
                }
            });
            videoViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Video rows report through onVideoMoreClick instead of onMoreClick, so the
                    // listener can tell them apart from the other two row types.
                    circleClickListener.onVideoMoreClick(store, view,position);
                }
            });
            videoViewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", store.getTitle());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            videoViewHolder.ll_save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every video in the list is downloaded, not only the one shown. An empty
                    // file_name is replaced by a random UUID plus ".mp4". A null file_name would
                    // throw on equals.
                    for (int i = 0; i < store.getVideoList().size(); i++) {
                        //下载
                        DownloadUtil.get().download(store.getVideoList().get(i).getVideoSrc(), store.getVideoList().get(i).getFile_name().equals("") ? UUIDUtils.getUuid() + ".mp4" : store.getVideoList().get(i).getFile_name());
                    }
                    Toast.makeText(mContext, "视频已保存到手机根目录/示例应用下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            // Labels follow the same rules as in the image row.
            if (store.getIs_collect() == 0) {
                videoViewHolder.tv_is_collect.setVisibility(View.GONE);
            } else {
                videoViewHolder.tv_is_collect.setVisibility(View.VISIBLE);
                videoViewHolder.tv_is_collect.setText("已收藏");
            }
            if (store.getIs_study() == 0) {
                videoViewHolder.tv_is_study.setVisibility(View.GONE);
            } else {
                videoViewHolder.tv_is_study.setVisibility(View.VISIBLE);
                videoViewHolder.tv_is_study.setText("已下发");
            }
            if(store.getIs_top().equals("0")){
                videoViewHolder.tv_is_top.setVisibility(View.GONE);
            }else {
                videoViewHolder.tv_is_top.setVisibility(View.VISIBLE);
                videoViewHolder.tv_is_top.setText("置顶");
            }
        } else if (holder instanceof FileViewHolder) {
            final FileViewHolder fileViewHolder = (FileViewHolder) holder;
            fileViewHolder.tvName.setText(store.getCreateStaffName());
            fileViewHolder.tvTime.setText(store.getCreatedTime());
            fileViewHolder.tvContent.setText(setTextView(store.getTitle(), fileViewHolder.tvContent, store.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, fileViewHolder.tvHeadImg, store.getCreateStaffHeadImg());
            // A non-null file list gets a vertical list backed by FileAdapter. A null list leaves
            // rvFile's current adapter in place.
            if (store.getFileList() != null) {
                fileViewHolder.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
                fileViewHolder.rvFile.setHasFixedSize(true);
                fileViewHolder.rvFile.setItemAnimator(new DefaultItemAnimator());
                fileViewHolder.rvFile.setAdapter(new FileAdapter(store.getFileList(), mContext));
            }
            // The like state is restored with the listener detached, as in the other rows.
            fileViewHolder.cbCheck.setOnCheckedChangeListener(null);
            if (store.getIs_praise() == 1) {
                fileViewHolder.cbCheck.setChecked(true);
            } else {
                fileViewHolder.cbCheck.setChecked(false);
            }
            fileViewHolder.tv_check.setText(store.getIs_praise() + "");
            fileViewHolder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    circleClickListener.onPraise(store, isChecked);
                }
            });
            if (store.getBbsNumber().equals("0")) {
                fileViewHolder.tvPinglun.setText("");
            } else {
                fileViewHolder.tvPinglun.setText(store.getBbsNumber());
            }
            fileViewHolder.tvPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    circleClickListener.onBbs(store);
                }
            });
            if (store.getProductInfo() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                fileViewHolder.rv_shangpin.setLayoutManager(linearLayoutManager);
                fileViewHolder.rv_shangpin.setHasFixedSize(true);
                fileViewHolder.rv_shangpin.setAdapter(new CircleDetailShop02Adapter(store.getProductInfo(), store.getContentId(), mContext));
            } else {
                fileViewHolder.rv_shangpin.setAdapter(null);
            }
            fileViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // File rows share onMoreClick with image rows.
                    circleClickListener.onMoreClick(store, view,position);
                }
            });
            fileViewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", store.getTitle());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            fileViewHolder.ll_save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Downloads every file under its own file name through DownloadUtil, then
                    // shows the toast.
                    for (int i = 0; i < store.getFileList().size(); i++) {
                        //下载
                        DownloadUtil.get().download(store.getFileList().get(i).getFileSrc(), store.getFileList().get(i).getFileName());
                    }
                    Toast.makeText(mContext, "素材已保存到手机根目录/示例应用下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            // Labels follow the same rules as in the image row.
            if (store.getIs_collect() == 0) {
                fileViewHolder.tv_is_collect.setVisibility(View.GONE);
            } else {
                fileViewHolder.tv_is_collect.setVisibility(View.VISIBLE);
                fileViewHolder.tv_is_collect.setText("已收藏");
            }
            if (store.getIs_study() == 0) {
                fileViewHolder.tv_is_study.setVisibility(View.GONE);
            } else {
                fileViewHolder.tv_is_study.setVisibility(View.VISIBLE);
                fileViewHolder.tv_is_study.setText("已下发");
            }
            if(store.getIs_top().equals("0")){
                fileViewHolder.tv_is_top.setVisibility(View.GONE);
            }else {
                fileViewHolder.tv_is_top.setVisibility(View.VISIBLE);
                fileViewHolder.tv_is_top.setText("置顶");
            }
        }
    }

    /**
     * Holder for the image-and-text layout. It has both a single ImageView and an image grid, and
     * the bind code chooses between them by image count.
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
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.tv_check)
        TextView tv_check;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;
        @BindView(R.id.tv_is_top)
        TextView tv_is_top;

        public TuWenViewHolder(View itemView) {
            super(itemView);
            // Binding here means every @BindView id must exist in the inflated layout, or
            // construction throws.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the video layout, with two players, one per orientation. Its ll_save_file field
     * is bound to the ll_save_img id.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Layout_Item_Video_JzVdStd)
        JzvdStd jzvdStd;
        @BindView(R.id.Layout_Item_Video_JzVdStd2)
        JzvdStd jzvdStd2;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_file;
        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;
        @BindView(R.id.ll_video)
        LinearLayout ll_video;
        @BindView(R.id.ll_video2)
        LinearLayout ll_video2;
        @BindView(R.id.rv_shangpin)
        RecyclerView rv_shangpin;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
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

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the file layout: the shared header, like and label views, plus a list of files.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_file;
        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;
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
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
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

        public FileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks the host implements. The adapter calls them from its click handlers and does not
     * perform these actions itself.
     */
    public interface CircleClickListener {
        /**
         * isChecked is the new like state after the user toggles the checkbox.
         */
        void onPraise(CircleDetailList store, boolean isChecked);

        void onBbs(CircleDetailList store);

        /**
         * Called for image and file rows, with p being the position at bind time.
         */
        void onMoreClick(CircleDetailList store, View v, Integer p);

        /**
         * Called only for video rows.
         */
        void onVideoMoreClick(CircleDetailList store, View v, Integer p);

        /**
         * s is the tag text without its '#' marks, and cid is the category id, or "0" when no
         * category name matched.
         */
        void onClick(String s, String cid);
    }
}
