/*
 * Binds a list of CircleDetailList entries to a RecyclerView, choosing one of three row layouts
 * from each entry's type: image and text, video, or file. getItemViewType maps the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder, turning #topic# parts of the title into links through setTextView. Row actions such as
 * copying the title, saving media, the more button and topic taps act locally through the
 * clipboard and download helpers, or report through the CircleClickListener passed in. Holders are
 * recycled, so bind steps that hide views or clear nested adapters undo state left by an earlier
 * row.
 */
package com.prireno.mxn.adapter.my.collect;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.prireno.mxn.adapter.circle.CircleDetailShop02Adapter;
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

public class MyCollectAdapter extends RVBaseAdapter<List<CircleDetailList>> {
    /**
     * Receives the more-button and topic callbacks from every row type. The click handlers call it
     * without a null check, so it must be set.
     */
    CircleClickListener circleClickListener;

    /**
     * mData and mContext, used throughout, come from RVBaseAdapter after this super call. mContext
     * must be an Activity, because the single-image preview casts it to one.
     */
    public MyCollectAdapter(List list, Context context, CircleClickListener circleClickListener) {
        super(list, context);
        this.circleClickListener=circleClickListener;
    }


    /**
     * 动态加载不同的item布局文件
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType values are the ones produced by getItemViewType. Any other value falls back to
        // the image-and-text layout, matching the default there.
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
     * 根据type设置不同类型的布局
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Types 1, 2 and 3 pass through unchanged, and anything else becomes 1. For example, an
        // entry of type 5 is shown as an image-and-text row.
        switch (mData.get(position).getType()) {
            case 1:
                viewType = 1;
                break;
            case 2:
                viewType = 2;
                break;
            case 3:
                viewType = 3;
                break;
            default:
                viewType = 1;
                break;
        }
        return viewType;
    }

    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "棉晓南");

    //    给string中#号变色的方法
    private CharSequence setTextView(String text, TextView tvDetailInfo, List<CircleDetailList.CategoryListBean> categoryListBeans) {
        // Matches a topic wrapped in '#' whose text has at least one character and contains no
        // '#', '|' or '.'. For "#A##B#" both tags match. For "#A#B#" only A matches, because the
        // search resumes after A's closing '#'. "#a.b#" doesn't match at all.
        Pattern p = Pattern.compile("#([^\\#|.]+)#");
        // The text itself never changes and only spans are added, so the indices found by the
        // matcher stay valid for setSpan.
        SpannableString spannableStringBuilder = new SpannableString(text);
        Matcher m = p.matcher(text);
        // A first find decides whether the TextView needs LinkMovementMethod for the spans to
        // react to taps. reset then rewinds the matcher; without it, the loop below would start
        // after the first tag and leave that tag unlinked.
        if (m.find()) {
            tvDetailInfo.setMovementMethod(LinkMovementMethod.getInstance());
            m.reset();
        }
        while (m.find()) {

            // Group 1 excludes the '#' marks, so they are added back to rebuild the full tag as it
            // appears in the text.
            final String tag = "#" + m.group(1) + "#";
            // Span bounds include both '#'. For "Try #Sale# now", group 1 starts at 5, so start is
            // 4, tag is "#Sale#" (length 6) and end is 10, covering indices 4 to 9.
            int start = m.start(1) - 1;
            int end = start + tag.length();

            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // With no category list, a tap does nothing. Otherwise the name between the
                    // '#' marks is compared with every category name, and the last equal one
                    // supplies the id. "0" is sent when none matches.
                    if (categoryListBeans != null) {
                        String category_id = "0";

                        for (int i = 0; i < categoryListBeans.size(); i++) {
                            CircleDetailList.CategoryListBean categoryListBean = categoryListBeans.get(i);
                            if (categoryListBean.getCategoryName().equals(tag.substring(1, tag.length() - 1))) {
                                category_id = categoryListBean.getCategoryId();
                            }
                        }

                        // The topic goes out without its '#' marks, for example "Sale" for
                        // "#Sale#".
                        circleClickListener.onClick(tag.substring(1, tag.length() - 1),category_id);
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Tag text is drawn in a fixed colour and without the default link underline.
                    ds.setColor(Color.parseColor("#90422E"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // store is final so the listeners created below can capture it. Each listener acts on the
        // entry bound at this moment and on this bind's position.
        final CircleDetailList store = mData.get(position);
        if (holder instanceof TuWenViewHolder) {
            TuWenViewHolder viewHolder = (TuWenViewHolder) holder;
            viewHolder.tvName.setText(store.getCreateStaffName());
            viewHolder.tvTime.setText(store.getCreatedTime());
            // Passing tvContent lets setTextView turn on link handling for it when the title holds
            // a tag.
            viewHolder.tvContent.setText(setTextView(store.getTitle(),viewHolder.tvContent,store.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, viewHolder.tvHeadImg, store.getCreateStaffHeadImg());
            // rl_layout is hidden in every row type.
            viewHolder.rl_layout.setVisibility(View.GONE);

            // Exactly one image shows in iv_img, and the grid's adapter is cleared so a recycled
            // holder drops an earlier row's images. Two or more images, or an empty list, go to a
            // three-column grid instead.
            if (store.getImgList() != null && store.getImgList().size() == 1) {
                viewHolder.rvImage.setAdapter(null);
                viewHolder.iv_img.setVisibility(View.VISIBLE);
                GlideTools.loadImg(mContext, viewHolder.iv_img, store.getImgList().get(0));
                viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview opens the full-size image list in MULTIPLE_URL mode rather
                        // than the thumbnail shown. The cast requires mContext to be an Activity.
                        PhotoBrowse.with((Activity) mContext).showType(ShowType.MULTIPLE_URL).url(store.getBigImgList()).show();
                    }
                });
            } else {
                viewHolder.iv_img.setVisibility(View.GONE);
                if (store.getImgList() != null) {
                    // A new grid layout manager, animator and ImageAdapter are made on every bind
                    // of a multi-image row.
                    viewHolder.rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                    viewHolder.rvImage.setHasFixedSize(true);
                    viewHolder.rvImage.setItemAnimator(new DefaultItemAnimator());
                    // ImageAdapter receives the thumbnail list to display and the full-size list
                    // alongside it.
                    ImageAdapter adapter = new ImageAdapter(store.getImgList(), mContext, store.getBigImgList());
                    viewHolder.rvImage.setAdapter(adapter);
                }
            }

            // Products are listed only when product info exists. Otherwise the adapter is cleared,
            // so a recycled holder shows no products from a previous row.
            if (store.getProductInfo() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                viewHolder.rv_shangpin.setLayoutManager(linearLayoutManager);
                viewHolder.rv_shangpin.setHasFixedSize(true);
                // The content id is passed with the products, so the product adapter knows which
                // entry they belong to.
                CircleDetailShop02Adapter circleDetailShop02Adapter = new CircleDetailShop02Adapter(store.getProductInfo(), store.getContentId(), mContext);
                viewHolder.rv_shangpin.setAdapter(circleDetailShop02Adapter);
            } else {
                viewHolder.rv_shangpin.setAdapter(null);
            }

            viewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the raw title, '#' marks included, because the clickable spans exist
                    // only in the TextView.
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建一个剪切数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData = ClipData.newPlainText("Label", store.getTitle());
                    //讲数据集添加到剪切板
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            viewHolder.ll_save_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//                    图片
                    ImageDownLoaderManager imageDownLoaderManager = new ImageDownLoaderManager(mContext);

                    // Each full-size image URL is handed to ImageDownLoaderManager with a .jpg
                    // suffix. The toast is shown once these calls return.
                    for (int i = 0; i < store.getBigImgList().size(); i++) {
                        imageDownLoaderManager.doDwon(store.getBigImgList().get(i), ".jpg");
                    }
                    Toast.makeText(mContext, "素材已保存到手机根目录/棉晓南下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Image rows report through onMoreClick with the entry, the tapped view and
                    // the position this holder was bound at.
                    circleClickListener.onMoreClick(store,v,position);
                }
            });

            // A value of 0 hides the badge. Any other value sets the text and shows the badge.
            if (store.getIs_collect()==0){
                viewHolder.tv_is_collect.setVisibility(View.GONE);
            }else {
                viewHolder.tv_is_collect.setVisibility(View.VISIBLE);
                viewHolder.tv_is_collect.setText("已收藏");
            }
            if (store.getIs_study()==0){
                viewHolder.tv_is_study.setVisibility(View.GONE);
            }else {
                viewHolder.tv_is_study.setVisibility(View.VISIBLE);
                viewHolder.tv_is_study.setText("已下发");
            }


        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.tvName.setText(store.getCreateStaffName());
            viewHolder.tvTime.setText(store.getCreatedTime());
            viewHolder.tvContent.setText(setTextView(store.getTitle(),viewHolder.tvContent,store.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, viewHolder.tvHeadImg, store.getCreateStaffHeadImg());

            // Only the first video in the list is shown. Its width and height are strings parsed
            // as integers. When the width is strictly greater, as in 1920 by 1080, the landscape
            // player is used; 1080 by 1920, or a square 720 by 720, goes to the portrait player.
            // An empty list hides both players.
            if (store.getVideoList().size() != 0) {
                if (Integer.parseInt(store.getVideoList().get(0).getWidth())>Integer.parseInt(store.getVideoList().get(0).getHeight())){
                    viewHolder.ll_video.setVisibility(View.VISIBLE);
                    viewHolder.ll_video2.setVisibility(View.GONE);
                    viewHolder.jzvdStd.setUp(store.getVideoList().get(0).getVideoSrc()
                            , "", JzvdStd.SCREEN_NORMAL);
                    // The inline player hides its back button and battery and time bar, and Glide
                    // loads the video's cover image into its poster view.
                    viewHolder.jzvdStd.backButton.setVisibility(View.GONE);
                    viewHolder.jzvdStd.batteryTimeLayout.setVisibility(View.GONE);
                    Glide.with(mContext).load(store.getVideoList().get(0).getVideoImg()).into(viewHolder.jzvdStd.posterImageView);

                }else {
                    // Both containers are set on every bind, so a recycled holder never shows both
                    // players.
                    viewHolder.ll_video2.setVisibility(View.VISIBLE);
                    viewHolder.ll_video.setVisibility(View.GONE);

                    // The portrait player also gets a 9 to 16 width-to-height ratio. Its
                    // fullscreen button is given a new listener, so a tap opens VideoPlayActivity
                    // with the video URL in the "url" extra instead of JzvdStd's own fullscreen.
                    viewHolder.jzvdStd2.setUp(store.getVideoList().get(0).getVideoSrc()
                            , "", JzvdStd.SCREEN_NORMAL);
                    viewHolder.jzvdStd2.backButton.setVisibility(View.GONE);
                    viewHolder.jzvdStd2.batteryTimeLayout.setVisibility(View.GONE);
                    viewHolder.jzvdStd2.widthRatio=9;
                    viewHolder.jzvdStd2.heightRatio=16;
                    viewHolder.jzvdStd2.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("url",store.getVideoList().get(0).getVideoSrc());
                            mContext.startActivity(intent);
                        }
                    });
                    Glide.with(mContext).load(store.getVideoList().get(0).getVideoImg()).into(viewHolder.jzvdStd2.posterImageView);
                }

            } else {
                viewHolder.ll_video.setVisibility(View.GONE);
                viewHolder.ll_video2.setVisibility(View.GONE);
            }

            viewHolder.rl_layout.setVisibility(View.GONE);

            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Video rows call onVideoMoreClick rather than onMoreClick, so the listener
                    // can handle video entries separately.
                    circleClickListener.onVideoMoreClick(store,v,position);
                }
            });

            if (store.getProductInfo() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                viewHolder.rv_shangpin.setLayoutManager(linearLayoutManager);
                viewHolder.rv_shangpin.setHasFixedSize(true);
                CircleDetailShop02Adapter circleDetailShop02Adapter = new CircleDetailShop02Adapter(store.getProductInfo(), store.getContentId(), mContext);
                viewHolder.rv_shangpin.setAdapter(circleDetailShop02Adapter);
            } else {
                viewHolder.rv_shangpin.setAdapter(null);
            }

            viewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建一个剪切数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData = ClipData.newPlainText("Label", store.getTitle());
                    //讲数据集添加到剪切板
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            viewHolder.ll_save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//                    文件
                    for (int i = 0; i < store.getVideoList().size(); i++) {
                        // Every video in the list is downloaded, not only the first one shown. A
                        // video with an empty file name is saved under a random UUID plus ".mp4";
                        // otherwise its own name is used.
                        DownloadUtil.get().download(store.getVideoList().get(i).getVideoSrc(), (store.getVideoList().get(i).getFile_name().equals("")?UUIDUtils.getUuid()+".mp4":store.getVideoList().get(i).getFile_name()));
                    }

                    Toast.makeText(mContext, "视频素材已保存到手机根目录/棉晓南下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            if (store.getIs_collect()==0){
                viewHolder.tv_is_collect.setVisibility(View.GONE);
            }else {
                viewHolder.tv_is_collect.setVisibility(View.VISIBLE);
                viewHolder.tv_is_collect.setText("已收藏");
            }
            if (store.getIs_study()==0){
                viewHolder.tv_is_study.setVisibility(View.GONE);
            }else {
                viewHolder.tv_is_study.setVisibility(View.VISIBLE);
                viewHolder.tv_is_study.setText("已下发");
            }

        } else if (holder instanceof FileViewHolder) {
            FileViewHolder viewHolder = (FileViewHolder) holder;
            viewHolder.tvName.setText(store.getCreateStaffName());
            viewHolder.tvTime.setText(store.getCreatedTime());
            viewHolder.tvContent.setText(setTextView(store.getTitle(),viewHolder.tvContent,store.getCategoryInfo()));
            GlideTools.loadRoundImg(mContext, viewHolder.tvHeadImg, store.getCreateStaffHeadImg());

            if (store.getFileList() != null) {
                // The list shown holds getFileList(); the null check above is on the same list.
                viewHolder.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
                viewHolder.rvFile.setHasFixedSize(true);
                viewHolder.rvFile.setItemAnimator(new DefaultItemAnimator());
                // Files are listed vertically, with a new FileAdapter created on each bind.
                FileAdapter adapter = new FileAdapter(store.getFileList(), mContext);
                viewHolder.rvFile.setAdapter(adapter);
            }

            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // File rows share onMoreClick with image rows.
                    circleClickListener.onMoreClick(store,v,position);
                }
            });

            viewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建一个剪切数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData = ClipData.newPlainText("Label", store.getTitle());
                    //讲数据集添加到剪切板
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });

            if (store.getProductInfo() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                viewHolder.rv_shangpin.setLayoutManager(linearLayoutManager);
                viewHolder.rv_shangpin.setHasFixedSize(true);
                CircleDetailShop02Adapter circleDetailShop02Adapter = new CircleDetailShop02Adapter(store.getProductInfo(), store.getContentId(), mContext);
                viewHolder.rv_shangpin.setAdapter(circleDetailShop02Adapter);
            } else {
                viewHolder.rv_shangpin.setAdapter(null);
            }

            viewHolder.rl_layout.setVisibility(View.GONE);

            viewHolder.ll_save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//                    文件
                    for (int i = 0; i < store.getFileList().size(); i++) {
                        // Each file is downloaded from its source URL under its own file name,
                        // with no UUID fallback as there is for videos.
                        DownloadUtil.get().download(store.getFileList().get(i).getFileSrc(), store.getFileList().get(i).getFileName());
                    }

                    Toast.makeText(mContext, "素材已保存到手机根目录/棉晓南下，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });


            if (store.getIs_collect()==0){
                viewHolder.tv_is_collect.setVisibility(View.GONE);
            }else {
                viewHolder.tv_is_collect.setVisibility(View.VISIBLE);
                viewHolder.tv_is_collect.setText("已收藏");
            }
            if (store.getIs_study()==0){
                viewHolder.tv_is_study.setVisibility(View.GONE);
            }else {
                viewHolder.tv_is_study.setVisibility(View.VISIBLE);
                viewHolder.tv_is_study.setText("已下发");
            }

        }
    }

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

        @BindView(R.id.rlv_shangpin)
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
     * Holder for type 2 rows. It carries two players, each in its own container: the first for
     * landscape video and the second for portrait video.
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

        @BindView(R.id.rlv_shangpin)
        RecyclerView rv_shangpin;

        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;

        @BindView(R.id.Layout_Item_Video_JzVdStd2)
        JzvdStd jzvdStd2;

        @BindView(R.id.ll_video2)
        LinearLayout ll_video2;

        @BindView(R.id.ll_video)
        LinearLayout ll_video;

        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;

        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;

        /**
         * The save button is bound from id ll_save_img, the same id the image holder uses for its
         * own save button.
         */
        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_file;

        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 3 rows. Its files are shown in rvFile, and its save button downloads each
     * listed file.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;

        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_file)
        RecyclerView rvFile;

        @BindView(R.id.rlv_shangpin)
        RecyclerView rv_shangpin;

        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_file;

        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;

        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;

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
     * Callbacks to the screen that owns the list. They cover more-button taps on image and file
     * rows, more-button taps on video rows, and topic taps with the topic name and a category id
     * that is "0" when no category matches.
     */
    public interface CircleClickListener{
        /**
         * Called for image-and-text and file rows, with the entry, the tapped view and its bound
         * position.
         */
        void onMoreClick(CircleDetailList circleDetailList,View view,Integer position);

        /**
         * Called only for video rows, with the same arguments as onMoreClick.
         */
        void onVideoMoreClick(CircleDetailList circleDetailList,View view,Integer position);

        /**
         * Called when a #topic# span is tapped and the entry has a category list.
         */
        void onClick(String topic,String category_id);
    }
}
