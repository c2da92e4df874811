/*
 * Shows one or more images full screen in a swipeable pager, reading every input from the shared
 * DataServer singleton, so DataServer must be filled before the screen starts. onCreate sets up
 * the window and then calls initData. initData picks a branch by show type and builds one inflated
 * page per image, loading each through loadImage, which dispatches to Glide by the image's runtime
 * type. It then hands the page list to MyPagerAdapter, links the dot indicator and jumps to the
 * stored position. Tap and long-press listeners read DataServer again when they fire, and
 * onDestroy clears it only when the screen is finishing.
 */
package com.kevin.photo_browse.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.kevin.photo_browse.DataServer;
import com.kevin.photo_browse.R;
import com.kevin.photo_browse.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 描述:   相片展示Activity
 */
public class ImageBrowseActivity extends AppCompatActivity{

    /**
     * Dot indicator for the pager; the single-image branches set it GONE and the multiple-image
     * branches set it VISIBLE.
     */
    private CircleIndicator indicator;
    private ViewPager viewPager;
    /**
     * Outer layout whose touch events are forwarded to viewPager.
     */
    private RelativeLayout container;

    /**
     * Pages built once in initData, in the same order as the source list, so page index i always
     * matches list index i in the callbacks.
     */
    private List<View> views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        if(getActionBar()!=null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_image_browse);

        // 设置状态栏颜色
        StatusBarUtil.setColor(this, Color.BLACK, 0);

        // Runs after setContentView so the findViewById calls inside initData find the inflated
        // layout.
        initData();
    }

    /**
     * Builds every page up front rather than on demand, so all images start loading when the
     * screen opens.
     */
    private void initData() {

        container = findViewById(R.id.container);

        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);
        // Lets the pager keep up to three pages on each side of the current one attached instead
        // of releasing them.
        viewPager.setOffscreenPageLimit(3);
        // Gap between neighbouring pages, in pixels.
        viewPager.setPageMargin(10);


        views = new ArrayList<>();

        // Each case fills views from its own DataServer source; an unmatched type leaves views
        // empty, so the pager shows no pages.
        switch (DataServer.getInstance().getShowType()){
            // One page only, so index 0 is always passed to the callback.
            case SINGLE_URL:{//单个url
                String url = DataServer.getInstance().getImageUrl();
                View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                PhotoView imageView = view.findViewById(R.id.photo_view);
                loadImage(url,imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is looked up when the tap happens, not when the listener is
                        // set, so with no callback a tap simply closes the screen.
                        if(DataServer.getInstance().getClickCallback()==null){
                            ImageBrowseActivity.this.finish();
                        }else{
                            // The url is read from DataServer again at tap time, which is why
                            // onDestroy must not clear DataServer while the screen is alive.
                            DataServer.getInstance().getClickCallback().onClick(ImageBrowseActivity.this,
                                    DataServer.getInstance().getImageUrl(),0);
                        }
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(DataServer.getInstance().getClickCallback()!=null){
                            DataServer.getInstance().getClickCallback().onLongClick(ImageBrowseActivity.this,
                                    DataServer.getInstance().getImageUrl(),0);
                        }
                        // Returning true marks the long press as handled even when no callback
                        // exists.
                        return true;
                    }
                });
                // With a null title the titleTv keeps whatever text the layout gives it.
                if(DataServer.getInstance().getTitle()!=null){
                    TextView titleTv = view.findViewById(R.id.titleTv);
                    titleTv.setText(DataServer.getInstance().getTitle());
                }
                views.add(view);

                indicator.setVisibility(View.GONE);
            }break;
            case MULTIPLE_URL:{//多个url
                // Held in a final local so the anonymous listeners below can read it.
                final List<String> urlList = DataServer.getInstance().getImageUrlList();
                for (int i=0;i<urlList.size();i++){
                    View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                    PhotoView imageView = view.findViewById(R.id.photo_view);
                    loadImage(urlList.get(i),imageView);
                    // Copy of the loop index that each listener keeps; for example, the third page
                    // stores 2 and reports urlList.get(2) with index 2.
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(DataServer.getInstance().getClickCallback()==null){
                                ImageBrowseActivity.this.finish();
                            }else{
                                DataServer.getInstance().getClickCallback().onClick(ImageBrowseActivity.this, urlList.get(finalI),finalI);
                            }
                        }
                    });
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(DataServer.getInstance().getClickCallback()!=null){
                                DataServer.getInstance().getClickCallback().onLongClick(ImageBrowseActivity.this, urlList.get(finalI),finalI);
                            }
                            return true;
                        }
                    });
                    // Titles are matched by index and may be shorter than the image list; with 5
                    // urls and 3 titles, pages 0 to 2 get titles and pages 3 and 4 keep the
                    // layout's text.
                    if(DataServer.getInstance().getTitleList()!=null&&DataServer.getInstance().getTitleList().size()>i){
                        TextView titleTv = view.findViewById(R.id.titleTv);
                        titleTv.setText(DataServer.getInstance().getTitleList().get(i));
                    }
                    views.add(view);
                }

                // More than one page is possible here, so the dots are shown.
                indicator.setVisibility(View.VISIBLE);
            }break;
            // Same flow as the single url case, but the image is an Android resource id.
            case SINGLE_RES:{//单个资源文件
                int resId = DataServer.getInstance().getImageResId();
                View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                PhotoView imageView = view.findViewById(R.id.photo_view);
                // The int is boxed to Integer, so loadImage takes its Integer branch.
                loadImage(resId,imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(DataServer.getInstance().getClickCallback()==null){
                            ImageBrowseActivity.this.finish();
                        }else{
                            DataServer.getInstance().getClickCallback().onClick(ImageBrowseActivity.this,
                                    DataServer.getInstance().getImageResId(),0);
                        }
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(DataServer.getInstance().getClickCallback()!=null){
                            DataServer.getInstance().getClickCallback().onLongClick(ImageBrowseActivity.this,
                                    DataServer.getInstance().getImageResId(),0);
                        }

                        return true;
                    }
                });
                if(DataServer.getInstance().getTitle()!=null){
                    TextView titleTv = view.findViewById(R.id.titleTv);
                    titleTv.setText(DataServer.getInstance().getTitle());
                }
                views.add(view);

                indicator.setVisibility(View.GONE);
            }break;
            case MULTIPLE_RES:{//多个资源文件
                // Resource ids are boxed Integers, so each page's image goes through the Integer
                // branch of loadImage.
                final List<Integer> resIdList = DataServer.getInstance().getImageResIdList();
                for (int i=0;i<resIdList.size();i++){
                    View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                    PhotoView imageView = view.findViewById(R.id.photo_view);
                    loadImage(resIdList.get(i),imageView);
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(DataServer.getInstance().getClickCallback()==null){
                                ImageBrowseActivity.this.finish();
                            }else{
                                DataServer.getInstance().getClickCallback().onClick(ImageBrowseActivity.this,
                                        resIdList.get(finalI),finalI);
                            }
                        }
                    });
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(DataServer.getInstance().getClickCallback()!=null){
                                DataServer.getInstance().getClickCallback().onLongClick(ImageBrowseActivity.this,
                                        resIdList.get(finalI),finalI);
                            }
                            return true;
                        }
                    });
                    if(DataServer.getInstance().getTitleList()!=null&&DataServer.getInstance().getTitleList().size()>i){
                        TextView titleTv = view.findViewById(R.id.titleTv);
                        titleTv.setText(DataServer.getInstance().getTitleList().get(i));
                    }
                    views.add(view);
                }

                indicator.setVisibility(View.VISIBLE);
            }break;

            // Same flow as the single url case, but the image is a Uri.
            case SINGLE_URI:{//单个uri
                Uri uri = DataServer.getInstance().getImageUri();
                View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                PhotoView imageView = view.findViewById(R.id.photo_view);
                loadImage(uri,imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(DataServer.getInstance().getClickCallback()==null){
                            ImageBrowseActivity.this.finish();
                        }else{
                            DataServer.getInstance().getClickCallback().onClick(ImageBrowseActivity.this,
                                    DataServer.getInstance().getImageUri(),0);
                        }
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(DataServer.getInstance().getClickCallback()!=null){
                            DataServer.getInstance().getClickCallback().onLongClick(ImageBrowseActivity.this,
                                    DataServer.getInstance().getImageUri(),0);
                        }
                        return true;
                    }
                });
                if(DataServer.getInstance().getTitle()!=null){
                    TextView titleTv = view.findViewById(R.id.titleTv);
                    titleTv.setText(DataServer.getInstance().getTitle());
                }
                views.add(view);

                indicator.setVisibility(View.GONE);
            }break;
            case MULTIPLE_URI:{//多个uri
                // Same flow as the multiple url case, with Uri values passed to loadImage and the
                // callbacks.
                final List<Uri> uriList = DataServer.getInstance().getImageUriList();
                for (int i=0;i<uriList.size();i++){
                    View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                    PhotoView imageView = view.findViewById(R.id.photo_view);
                    loadImage(uriList.get(i),imageView);
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(DataServer.getInstance().getClickCallback()==null){
                                ImageBrowseActivity.this.finish();
                            }else{
                                DataServer.getInstance().getClickCallback().onClick(ImageBrowseActivity.this,
                                        uriList.get(finalI),finalI);
                            }
                        }
                    });
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(DataServer.getInstance().getClickCallback()!=null){
                                DataServer.getInstance().getClickCallback().onLongClick(ImageBrowseActivity.this,
                                        uriList.get(finalI),finalI);
                            }
                            return true;
                        }
                    });
                    if(DataServer.getInstance().getTitleList()!=null&&DataServer.getInstance().getTitleList().size()>i){
                        TextView titleTv = view.findViewById(R.id.titleTv);
                        titleTv.setText(DataServer.getInstance().getTitleList().get(i));
                    }
                    views.add(view);
                }

                indicator.setVisibility(View.VISIBLE);
            }break;
            // Unknown show types build no pages.
            default:break;
        }

        // The adapter is created only after views is complete, so the pager sees every page from
        // the start.
        viewPager.setAdapter(new MyPagerAdapter(views));
        // Linked once the adapter is in place, so the indicator is set up against the full page
        // list.
        indicator.setViewPager(viewPager);
        // ViewPager clamps the index to the page range; with 3 pages a stored position of 7 opens
        // page 2, and a negative one opens page 0.
        viewPager.setCurrentItem(DataServer.getInstance().getPosition());

        // Touches on the container are passed to the pager, so a swipe that starts outside the
        // pager's bounds still turns pages; the pager's return value tells the container whether
        // the event was used.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });

    }

    /**
     * res may be a String, Integer or Uri; any other type is ignored and the view keeps its
     * current image. The placeholder shows while loading, img_error replaces it on failure, a01 is
     * also requested as a thumbnail shown until the full image arrives, fitCenter scales the image
     * to fit inside the view without cropping, and DiskCacheStrategy.ALL caches both the source
     * data and the transformed result on disk.
     */
    private void loadImage(Object res, ImageView photoView) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.a01)   //是一个占位符，即加载网络图片时，暂时显示的图片。
                .skipMemoryCache(false)  //是否本次图片跳过内存缓存；如果设置为true，则不缓存到内存里。
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .error(R.drawable.img_error);   //设置加载图片失败时显示的图片。

        // A null source, such as an unset url in DataServer, starts no request, so the view shows
        // no placeholder or error image.
        if(res==null||photoView==null){
            return;
        }
        // Strings are passed to Glide as a path or url.
        if(res instanceof String){
            Glide.with(this)
                    .load(res.toString())
                    .apply(options)
                    .thumbnail(Glide.with(this).load(R.drawable.a01))
                    .into(photoView);
        }else if(res instanceof Integer){
            // Integers are treated as drawable resource ids, so a boxed int of any other meaning
            // would fail and show the error image.
            Glide.with(this)
                    .load((Integer)res)
                    .apply(options)
                    .thumbnail(Glide.with(this).load(R.drawable.a01))
                    .into(photoView);
        }else if(res instanceof Uri){
            // Uris cover content and file sources that are not resources.
            Glide.with(this)
                    .load((Uri)res)
                    .apply(options)
                    .thumbnail(Glide.with(this).load(R.drawable.a01))
                    .into(photoView);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shared DataServer state is cleared only when this screen closes for good. The tap and
        // long-press listeners read the callback, single url, resId and uri from DataServer when
        // they fire, and a screen rebuilt after rotation reads it all again in onCreate.
        if (isFinishing()) {
            DataServer.getInstance().clear();
        }
    }
}
