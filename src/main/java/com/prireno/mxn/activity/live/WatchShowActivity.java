/*
 * Plays a live stream for a viewer and overlays room info, a product card, an announcement bar and
 * three tabs for chat, operations and fans. onCreate marks the screen full-screen, binds the
 * views, wires the tabs, fills the header from the "urlData" extra, starts playback of the "url"
 * extra and then fetches the current announcement. After that, socket messages passed in through
 * SocketBaseActivity.receivedMsg drive the updates: each message's type field picks which view
 * changes, and chat traffic is forwarded to the chat tab. Playback pauses and resumes with the
 * activity and stops on destroy.
 */
package com.prireno.mxn.activity.live;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.live.SocketMsgBean;
import com.prireno.mxn.bean.live.UrlData;
import com.prireno.mxn.bean.live.VideoSrc;
import com.prireno.mxn.fragment.live.ChatFragment;
import com.prireno.mxn.fragment.live.FansFragment;
import com.prireno.mxn.fragment.live.OperationFragment;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.BulletinInfoInterface;
import com.prireno.mxn.widget.live.AdShowDialog;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.ArrayList;
import java.util.List;

public class WatchShowActivity extends SocketBaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.myVideoView)
    PLVideoView mVideoView;
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.ll_advice)
    LinearLayout llAdvice;

    /* 直播间连接信息 */
    private UrlData mUrlData;

    /**
     * 弹幕fragment
     */
    private ChatFragment mChatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set when the inherited onCreate runs.
        isFullScreen = true;
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, so the
        // video area keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_watch_show);
        ButterKnife.bind(this);

        initView();
        initData();
        // liveRoomId, sent as the only request argument, was already read from the intent by
        // SocketBaseActivity.onCreate.
        fetchBullet();
    }

    /**
     * Shows the announcement bar only when both the top and the under texts are non-empty;
     * otherwise the bar keeps its layout state. The request runs without a progress indicator.
     */
    private void fetchBullet() {
        BulletinInfoInterface bii = new BulletinInfoInterface();
        new WebService<SocketMsgBean>(this,bii,new Object[]{
                liveRoomId
        }){
            @Override
            public void onComplete(SocketMsgBean result) {
                if(result != null && !StringUtils.isEmpty(result.getTopText())
                        && !StringUtils.isEmpty(result.getUnderText())) {
                    tvTop.setText(result.getTopText());
                    tvBottom.setText(result.getUnderText());
                    llAdvice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int ex, String msg) {

            }
        }.getWebDataWithoutProgress();
    }

    private void initData() {
        String url = getIntent().getStringExtra("url");
        mUrlData = (UrlData) getIntent().getSerializableExtra("urlData");
        // Concatenating with "" turns the viewer count into a String before it is passed to
        // setText.
        tvHot.setText(""+mUrlData.getBrowserNumber());
        tvUsername.setText(mUrlData.getMerchantName());
        GlideTools.loadRoundImg(this,ivHead,mUrlData.getMerchantHeadImg());
        List<Fragment> fragmentList = new ArrayList<>();
        // The chat fragment is kept in a field so receivedMsg can forward chat and welcome events
        // to it; it sits at index 0, matching the first title.
        mChatFragment = ChatFragment.newInstance(liveRoomId,mUrlData);
        fragmentList.add(mChatFragment);
        fragmentList.add(OperationFragment.newInstance(liveRoomId));
        fragmentList.add(FansFragment.newInstance(liveRoomId));
        List<String> strings = new ArrayList<>();
        strings.add("弹幕");
        strings.add("操作");
        strings.add("粉丝");
        // Fragments and titles are paired by index, so both lists must keep the same order and
        // length.
        viewpager.setAdapter(new BasePageAdapter(getSupportFragmentManager(),fragmentList,strings));

        mVideoView.setDisplayAspectRatio(1);
        mVideoView.setVideoPath(url);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and restarting in onResume keeps the stream from playing while the screen
        // is hidden.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping playback releases the player when the screen goes away.
        mVideoView.stopPlayback();
    }

    /**
     * 关闭产品框
     * @param view
     */
    public void cancel(View view){
        // This only hides the card; a later "userProduct" message with isShelf 1 shows it again.
        rlGoods.setVisibility(View.GONE);
    }

    private void initView() {
        // Linking the tabs to the pager makes the tab titles come from the adapter's page titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void receivedMsg(String msg) {
        // Parses the raw JSON into SocketMsgBean; its type field then selects one branch, and
        // unknown types are ignored.
        SocketMsgBean socketMsgBean = OperationJson.unboxJsonObjectTemp(msg,SocketMsgBean.class);
        try {
            if ("userProduct".equals(socketMsgBean.getType())) {
                // An isShelf of 1 fills and shows the product card; any other value hides it.
                if (socketMsgBean.getIsShelf()==1){//上架
                    GlideTools.LoadCornerImg(this, productImg, socketMsgBean.getTitleImg(),4);
                    tvPrice.setText(socketMsgBean.getMinPrice());
                    tvName.setText(socketMsgBean.getTitle());
                    rlGoods.setVisibility(View.VISIBLE);
                }else {//下架
                    rlGoods.setVisibility(View.GONE);
                }
            } else if ("userBrush".equals(socketMsgBean.getType())) {//看客人氣
                tvHot.setText(socketMsgBean.getWatchNumber());
            } else if("userReport".equals(socketMsgBean.getType())){//公告
                tvTop.setText(socketMsgBean.getTopText());
                tvBottom.setText(socketMsgBean.getUnderText());
                llAdvice.setVisibility(View.VISIBLE);
            } else if("userBbs".equals(socketMsgBean.getType())){//弹幕消息
                // Only chat messages whose bigType is "live" reach the chat tab, which receives
                // the original JSON string rather than the parsed bean.
                if(socketMsgBean.getBigType().equals("live"))
                    mChatFragment.receivedMsg(msg);
            } else if("userStream".equals(socketMsgBean.getType())){//播放地址更新
                // The new path is taken from the second entry of liveSrc (index 1); the current
                // playback is stopped first and then restarted on that source.
                List<VideoSrc> liveSrcs = socketMsgBean.getLiveSrc();
                mVideoView.stopPlayback();
                mVideoView.setVideoPath(liveSrcs.get(1).getSrc());
                mVideoView.start();
            } else if("userAdvert".equals(socketMsgBean.getType())){
                // 广告显示
                AdShowDialog adShowDialog = new AdShowDialog(this);
                // Each advert message opens its own new dialog.
                adShowDialog.setImg(socketMsgBean.getSrc());
                adShowDialog.show();
            } else if("userLogin".equals(socketMsgBean.getType())){
                //用户进入
                mChatFragment.welcome(socketMsgBean.getMemberName());
                // A user entering shows a welcome line in the chat tab and refreshes the viewer
                // count.
                tvHot.setText(socketMsgBean.getWatchNumber());
            }else if("userPing".equals(socketMsgBean.getType())){
                // Stores the current time in whole seconds; 12345678 ms becomes 12345.
                // SocketBaseActivity resets this value to 0 on destroy.
                Session.getInstance().setLastPing(System.currentTimeMillis()/1000);
            }
        } catch (NumberFormatException e) {
            // A NumberFormatException raised in any branch is printed and ends handling of that
            // message; other exceptions propagate.
            e.printStackTrace();
        }
    }
}
