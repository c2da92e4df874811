/*
 * Shows a list of news items in a RecyclerView and picks one of four row layouts from each item's
 * type string. getItemViewType maps the type to a number, and onCreateViewHolder inflates the
 * layout and holder for that number. onBindViewHolder fills text, images and click handlers by
 * checking which holder class it received. Taps on content, images or the play icon all go to the
 * abstract onClicks with the item's type and id, so a subclass decides what opening an item does.
 * Taps on share run WxShareUtils.shareWeb on a new thread.
 */
package com.prireno.mxn.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.news.NewsListInfoBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.WxShareUtils;

import java.util.List;

//news详情列表
public abstract class NewsListAdapter extends RVBaseAdapter<List<NewsListInfoBean>> {

    /**
     * The list and context go to RVBaseAdapter, and the methods here read them back as mData and
     * mContext; the list is indexed by adapter position throughout.
     */
    public NewsListAdapter(List<NewsListInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public int getItemViewType(int position) {
        // A switch on a String compares with equals, so the type must be non-null or this throws;
        // an unrecognised value such as "7" falls to default and is drawn as a text row.
        switch (mData.get(position).type) {
            case "0":
                return 0;//文字
            case "1":
                return 1;//单图文
            case "2":
                return 2;//多图文
            case "3":
                return 3;//视频
            // Type "4" gets its own number, but onCreateViewHolder has no branch for 4, so it
            // reaches the final else there.
            case "4":
                return 4;
            default:
                return 0;
        }
    }

    /**
     * viewType here is the number getItemViewType returned for the item about to be shown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false because the RecyclerView attaches the
        // row itself.
        if (viewType == 0) {//文字
            return new WenZiViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news_detail, parent, false));
        } else if (viewType == 1) {//单图文
            return new DantuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news_detail_1, parent, false));
        } else if (viewType == 2) {//多图文
            return new DuotuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news_detail_2, parent, false));
        } else if (viewType == 3) {//视频
            return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news_detail_3, parent, false));
        } else {
            // Any view type other than 0 to 3, which from getItemViewType means only 4, inflates a
            // different layout but reuses the text holder. That layout must therefore contain
            // every view the text holder binds, or holder construction throws.
            return new WenZiViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branches below test the holder's class, not the item's type, so a holder from the
        // final else of onCreateViewHolder is bound as a text row.
        final NewsListInfoBean newsListInfoBean = mData.get(position);
        if (holder instanceof WenZiViewHolder) {
            WenZiViewHolder wenZiViewHolder = (WenZiViewHolder) holder;
            wenZiViewHolder.tvContent.setText(newsListInfoBean.desc);
            // The count is concatenated directly, so a browseNumber of 120 shows as 120观看.
            wenZiViewHolder.tvPinglun.setText(newsListInfoBean.browseNumber + "观看");
            // Click handlers read mData.get(position) when tapped rather than the item captured
            // above, so they report whatever item sits at that index at tap time.
            wenZiViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicks(mData.get(position).type, mData.get(position).newId);
                }
            });
            wenZiViewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicks(mData.get(position).type, mData.get(position).newId);
                }
            });
            wenZiViewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts a new thread that calls shareWeb with the item's share
                    // fields; share must be non-null, and the resulting exception would be thrown
                    // on that thread, not here.
                    new Thread(() -> WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", mData.get(position).share.shareUrl, mData.get(position).share.title, mData.get(position).share.describe, mData.get(position).share.titleImg)).start();
                }
            });
            // labelInfo must be non-null for every item, and each branch below has the same
            // requirement.
            wenZiViewHolder.tvActivity.setText(mData.get(position).labelInfo.labelTitle);
        } else if (holder instanceof DantuViewHolder) {
            DantuViewHolder dantuViewHolder = (DantuViewHolder) holder;
            dantuViewHolder.tvContent.setText(newsListInfoBean.desc);
            dantuViewHolder.tvPinglun.setText(newsListInfoBean.browseNumber + "观看");
            // Only the first entry of imgInfo is shown, so a single-image item must carry at least
            // one.
            GlideTools.loadImg(mContext, dantuViewHolder.ivImg, newsListInfoBean.imgInfo.get(0));
            dantuViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicks(mData.get(position).type, mData.get(position).newId);
                }
            });
            dantuViewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicks(mData.get(position).type, mData.get(position).newId);
                }
            });
            dantuViewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Thread(() -> WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", mData.get(position).share.shareUrl, mData.get(position).share.title, mData.get(position).share.describe, mData.get(position).share.titleImg)).start();
                }
            });
            dantuViewHolder.tvActivity.setText(mData.get(position).labelInfo.labelTitle);
        } else if (holder instanceof DuotuViewHolder) {
            DuotuViewHolder duotuViewHolder = (DuotuViewHolder) holder;
            duotuViewHolder.tvContent.setText(newsListInfoBean.desc);
            duotuViewHolder.tvPinglun.setText(newsListInfoBean.browseNumber + "观看");
            // Holders are recycled, so a holder last used for a three-image item would still show
            // its old pictures and handlers. Clearing all three Glide requests and listeners first
            // leaves unused slots blank and untappable.
            Glide.with(mContext).clear(duotuViewHolder.ivImg1);
            Glide.with(mContext).clear(duotuViewHolder.ivImg2);
            Glide.with(mContext).clear(duotuViewHolder.ivImg3);
            duotuViewHolder.ivImg1.setOnClickListener(null);
            duotuViewHolder.ivImg2.setOnClickListener(null);
            duotuViewHolder.ivImg3.setOnClickListener(null);
            // The size decides how many slots are filled, in order: 1 fills ivImg1, 2 fills ivImg1
            // and ivImg2, and 3 or more fill all three. An item with 5 images therefore shows only
            // the first three, and an empty list leaves every slot cleared.
            if (newsListInfoBean.imgInfo.size() == 1) {
                GlideTools.loadImg(mContext, duotuViewHolder.ivImg1, newsListInfoBean.imgInfo.get(0));
                duotuViewHolder.ivImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClicks(mData.get(position).type, mData.get(position).newId);
                    }
                });
            } else if (newsListInfoBean.imgInfo.size() == 2) {
                GlideTools.loadImg(mContext, duotuViewHolder.ivImg1, newsListInfoBean.imgInfo.get(0));
                GlideTools.loadImg(mContext, duotuViewHolder.ivImg2, newsListInfoBean.imgInfo.get(1));
                duotuViewHolder.ivImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClicks(mData.get(position).type, mData.get(position).newId);
                    }
                });
                duotuViewHolder.ivImg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClicks(mData.get(position).type, mData.get(position).newId);
                    }
                });
            } else if (newsListInfoBean.imgInfo.size() >= 3) {
                GlideTools.loadImg(mContext, duotuViewHolder.ivImg1, newsListInfoBean.imgInfo.get(0));
                GlideTools.loadImg(mContext, duotuViewHolder.ivImg2, newsListInfoBean.imgInfo.get(1));
                GlideTools.loadImg(mContext, duotuViewHolder.ivImg3, newsListInfoBean.imgInfo.get(2));
                duotuViewHolder.ivImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClicks(mData.get(position).type, mData.get(position).newId);
                    }
                });
                duotuViewHolder.ivImg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClicks(mData.get(position).type, mData.get(position).newId);
                    }
                });
                duotuViewHolder.ivImg3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClicks(mData.get(position).type, mData.get(position).newId);
                    }
                });
            }

            // Tapping the text opens the item however many images it has, including when none
            // loaded.
            duotuViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicks(mData.get(position).type, mData.get(position).newId);
                }
            });
            duotuViewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Thread(() -> WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", mData.get(position).share.shareUrl, mData.get(position).share.title, mData.get(position).share.describe, mData.get(position).share.titleImg)).start();
                }
            });
            duotuViewHolder.tvActivity.setText(mData.get(position).labelInfo.labelTitle);
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.tvContent.setText(newsListInfoBean.desc);
            videoViewHolder.tvPinglun.setText(newsListInfoBean.browseNumber + "观看");
            // The video row shows videoInfo.coverImg rather than imgInfo, so videoInfo must be set
            // for type-3 items.
            GlideTools.loadImg(mContext, videoViewHolder.ivImg1, newsListInfoBean.videoInfo.coverImg);
            videoViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicks(mData.get(position).type, mData.get(position).newId);
                }
            });
            videoViewHolder.ivImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicks(mData.get(position).type, mData.get(position).newId);
                }
            });
            // Cover, play icon and text all forward the same type and id, so only the subclass
            // decides whether a tap plays or opens the item.
            videoViewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicks(mData.get(position).type, mData.get(position).newId);
                }
            });
            videoViewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Thread(() -> WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", mData.get(position).share.shareUrl, mData.get(position).share.title, mData.get(position).share.describe, mData.get(position).share.titleImg)).start();
                }
            });
            videoViewHolder.tvActivity.setText(mData.get(position).labelInfo.labelTitle);
        }
    }

    //====================================================================文字
    public static class WenZiViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding assigns these fields directly by name. Each id must exist in
         * item_news_detail and also in item_circle_detail, which type 4 inflates.
         */
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.ll_copy_text)
        LinearLayout llCopyText;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.tv_share)
        TextView tvShare;

        /**
         * ButterKnife.bind locates the generated NewsListAdapter$WenZiViewHolder_ViewBinding for
         * this class and fills the fields before any bind call reads them; the returned Unbinder
         * is not kept here.
         */
        public WenZiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //====================================================================单图文
    public static class DantuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.ll_copy_text)
        LinearLayout llCopyText;
        @BindView(R.id.tv_content)
        TextView tvContent;
        /**
         * Holds the single picture loaded from the first entry of imgInfo.
         */
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.tv_share)
        TextView tvShare;

        /**
         * Fills the seven fields through the matching generated binding before the holder is ever
         * bound.
         */
        public DantuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //====================================================================多图文
    public static class DuotuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.ll_copy_text)
        LinearLayout llCopyText;
        @BindView(R.id.tv_content)
        TextView tvContent;
        /**
         * The three image slots that onBindViewHolder fills in order from imgInfo.
         */
        @BindView(R.id.iv_img1)
        ImageView ivImg1;
        @BindView(R.id.iv_img2)
        ImageView ivImg2;
        @BindView(R.id.iv_img3)
        ImageView ivImg3;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.tv_share)
        TextView tvShare;

        public DuotuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //====================================================================视频
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_copy_text)
        LinearLayout llCopyText;
        @BindView(R.id.tv_content)
        TextView tvContent;
        /**
         * Shows the video's cover image; ivPlay sits with it, and both forward taps to onClicks.
         */
        @BindView(R.id.iv_img1)
        ImageView ivImg1;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.tv_share)
        TextView tvShare;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击
     *
     * @param type  0文字  1单图文  2多图文  3视频
     * @param newId 帖子id
     */
    public abstract void onClicks(String type, String newId);
}
