/*
 * Lets the user manage up to six carousel images for the current mall. The list is fetched from
 * the server into mStores, and its image addresses are also collected without duplicates into
 * adImg. Every change sends the whole set back as one comma-joined string and then refetches.
 * Adding goes from gallery pick to a UCrop crop at 10:3, then Luban compression, then file upload,
 * then saveData with the uploaded address placed first. Tapping an item in the adapter calls
 * saveData to resend the list without that address. With no user session, both the fetch and the
 * save stop before any request.
 */
package com.prireno.mxn.activity.videomall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.videomall.ShopAdvertImgAdapter;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopAdvertImg;
import com.prireno.mxn.bean.videomall.ShopAdvertImgList;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.videomall.ShopAdvertImgListInterface;
import com.prireno.mxn.webinterface.videomall.ShopAdvertSetInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShopAdvertImgListActivity extends AppCompatActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noData_view)
    NoDataView noDataView;
    private ShopAdvertImgAdapter mAdapter;
    /**
     * Passed to the adapter at construction, then only cleared and refilled in place, with
     * notifyDataSetChanged after each refill.
     */
    private List<ShopAdvertImgList> mStores = new ArrayList<>();
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    public static final int RESULT_CODE_2 = 202;
    /**
     * Distinct image addresses in server order, rebuilt on every completed fetch; saveData joins
     * these into the string it sends.
     */
    ArrayList<String> adImg = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_advert_img_list);
        ButterKnife.bind(this);
        init();
        initBar();
        // init must run before getDatas, because the fetch callback calls
        // mAdapter.notifyDataSetChanged.
        getDatas();
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("轮播图管理");
        ivRight.setImageResource(R.drawable.add_black);
        tvTitle.setTextColor(0xFF111111);

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cap of six counts rows in mStores. For example, with 4 rows the pick opens
                // and two more can be added; at 6 the toast shows instead.
                int remaining = 6 - mStores.size();
                if (remaining > 0) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");// 选择图片
                    startActivityForResult(intent, RESULT_CODE_2);
                } else {
                    ToastUtils.showMsg(ShopAdvertImgListActivity.this, "最多设置6张轮播图");
                }
            }
        });
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter's click hands back an image address, and type 0 makes saveData send the list
        // without that address.
        mAdapter = new ShopAdvertImgAdapter(mStores, this, new ShopAdvertImgAdapter.LabelAdapterOnClickListener() {
            @Override
            public void onClick(String advertImg) {
                saveData(advertImg, 0);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    //获取网络数据
    private void getDatas() {
        UserBean user = Session.getInstance().getUser(ShopAdvertImgListActivity.this);
        if(user==null)return;
        new WebService<ShopAdvertImg>(ShopAdvertImgListActivity.this, new ShopAdvertImgListInterface(),
                new Object[]{user.getUserId(), Session.getInstance().getMallId()}) {

            @Override
            public void onComplete(ShopAdvertImg result) {
                // A null result keeps the old rows, but adImg is still rebuilt from them below and
                // both refresh indicators are still closed.
                if (result != null) {
                    mStores.clear();
                    mStores.addAll(result.getList());
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                adImg.clear();
                for (int i = 0; i < mStores.size(); i++) {
                    // Duplicate addresses are kept once, so rows that share an image add one entry
                    // to the saved string.
                    if (!adImg.contains(mStores.get(i).getImgOss())) {
                        adImg.add(mStores.get(i).getImgOss());
                    }
                }
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showErrorMsg(ShopAdvertImgListActivity.this, msg);
            }

        }.getWebDataWithoutProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or crops come back with another result code and are ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case RESULT_CODE_2:
                    Uri uri = data.getData();
                    // The picked image is not uploaded directly; it goes to UCrop, whose result
                    // returns here under UCrop.REQUEST_CROP.
                    cropRawPhoto(uri);
                    break;

                case UCrop.REQUEST_CROP:
                    final Map<String, String> fileMap = new HashMap<>();
                    // Luban leaves files under 100 KB as they are, and the filter keeps empty
                    // paths and .gif files out of compression. The resulting file path is uploaded
                    // under the form key upfile.
                    Luban.with(this)
                            .load(UCrop.getOutput(data))
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    fileMap.put("upfile", file.toString());
                                    fetchUpload(fileMap);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showMsg(ShopAdvertImgListActivity.this, "图片处理失败");
                                }
                            }).launch();
                    break;

            }
        }
    }

    /**
     * Luban压缩图片上传
     */
    private void fetchUpload(Map<String, String> fileMap) {
        FileUploadWebInterface fuwi = new FileUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(ShopAdvertImgListActivity.this, fuwi, null, fileMap) {
            @Override
            public void selectPath(List<UploadImgDataEntity> list) {
                // Only the first returned entry is used; a null or empty list means nothing is
                // saved.
                if (list != null && list.size() > 0) {
                    saveData(list.get(0).getOss(), 1);
                    // saveData has already built its string before this add runs, and type 1 put
                    // the new address first, so the add only keeps adImg in step until getDatas
                    // rebuilds it.
                    adImg.add(list.get(0).getOss());
                }
            }
        }.upload();
    }

    /**
     * 拼装轮播图地址并保存
     */
    private void saveData(String addImg, Integer type) {
        // With type 1 the new address is written first, then every adImg entry not equal to it.
        // For example, adImg [a,b] with addImg c gives "c,a,b". With type 0 the same filter drops
        // the address: adImg [a,b] with addImg a gives "b".
        StringBuffer sb = new StringBuffer();
        if (type == 1) {
            sb.append(addImg + ",");//在第一位加
        }
        for (int i = 0; i < adImg.size(); i++) {
            String s = adImg.get(i);
            if (!addImg.equals(s)) {
                sb.append(s + ",");
            }
        }

        String advertImg = "";
        // Removes the single trailing comma. When nothing was appended, the result is the empty
        // string, and that is still sent.
        if (sb.toString().endsWith(",")) {
            advertImg = sb.toString().substring(0, sb.length() - 1);
        } else {
            advertImg = sb.toString();
        }

        UserBean user = Session.getInstance().getUser(ShopAdvertImgListActivity.this);
        if(user==null)return;

        new WebService<Integer>(ShopAdvertImgListActivity.this, new ShopAdvertSetInterface(),
                new Object[]{user.getUserId(), Session.getInstance().getMallId(), advertImg}) {

            @Override
            public void onComplete(Integer result) {
                // The returned value is not read; any success triggers a refetch, which resets
                // mStores and adImg from the server.
                getDatas();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showErrorMsg(ShopAdvertImgListActivity.this, msg);
            }

        }.getWebDataWithoutProgress();
    }

    public void cropRawPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        options.setHideBottomControls(true);//隐藏底部控件,预览图片控件
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);//设置导出压缩格式（png、jpg）
        options.setFreeStyleCropEnabled(true);//自由调整裁剪框
        options.setCircleDimmedLayer(false);//不剪裁为圆形
        options.setShowCropGrid(false);//隐藏裁剪框网格
        // Cropped output goes to an ExampleAlbum folder at the root of external storage, which is
        // created if absent. Each file is named by the current time in milliseconds, so every crop
        // writes a new file.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "ExampleAlbum");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Starts the crop at a 10:3 ratio; the result arrives in onActivityResult under
        // UCrop.REQUEST_CROP with RESULT_OK.
        UCrop.of(uri, Uri.fromFile(new File(file, System.currentTimeMillis() + ".jpg")))
                .withAspectRatio(10f, 3f)
                .withOptions(options)
                .start(ShopAdvertImgListActivity.this);
    }
}
