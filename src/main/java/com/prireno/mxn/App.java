/*
 * Sets up the process-wide services when the app starts, and holds static state that screens
 * share. onCreate stores the instance first, then in order sets up the map SDK with BD09LL
 * coordinates, the display helper, the network base URL from a string resource, the streaming
 * environment, WeChat registration and crash reporting. It then makes sure a random device uuid is
 * saved, configures the file manager, creates an external-storage folder and starts the X5 web
 * core. The static lists and flags live as long as the process and are not synchronized. getProxy
 * builds one video cache proxy on first use and reuses it after that.
 */
package com.prireno.mxn;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.danikula.videocache.HttpProxyCacheServer;
import com.raldaren.emilibrary.base.BaseApplication;
import com.raldaren.emilibrary.net.webinterface.NetConfig;
import com.raldaren.emilibrary.utils.SPUtils;
import com.prireno.mxn.bean.business.ScanQrCodeEntity;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.UpLoadProductBean;
import com.prireno.mxn.bean.mall.SpecificaDataSpecInfo;
import com.prireno.mxn.bean.mall.SpecificationDataSpec;
import com.prireno.mxn.bean.my.Store;
import com.prireno.mxn.files.MyFileImageListener;
import com.prireno.mxn.tool.DisplayHelperUtils;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.zp.z_file.common.ZFileManageHelp;
import com.zp.z_file.common.ZFileType;
import com.zp.z_file.listener.ZFileTypeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class App extends BaseApplication {
    /**
     * Shared by reference across screens, so a change made on one screen is seen by all others
     * until the process ends.
     */
    public static List<ProductBean> mProductLists = new ArrayList<>();
    public static List<ProductBean> mUnionProductLists = new ArrayList<>();
    public static List<UpLoadProductBean> mUpLoadProductBeanLists = new ArrayList<>();
    public static List<Store> mStore = new ArrayList<>();
    public static ArrayList<SpecificationDataSpec> spec = new ArrayList<>();
    public static ArrayList<SpecificaDataSpecInfo> specs = new ArrayList<>();
    /**
     * String flags that start at "0" rather than being booleans or ints.
     */
    public static String tab_zhibo = "0";
    public static String tab_dingdan = "0";
    public static String isTikTok = "0";
    public static String MarId="0";
    public static boolean isDoSellOrder=false;
    public static int position;
    public static String registerPhone = "";
    public static String registerPwd = "";
    public static String registerCode = "";
    public static ScanQrCodeEntity scanQrCodeEntity = null;
    /**
     * Null until the first getProxy call; created lazily there and never rebuilt.
     */
    private HttpProxyCacheServer proxy;

    public static final int WXLAUNCHMINIPROGRAM_TYPE = 0;
    public static final int MINIPTOGRAM_TYPE = 0;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信APP_ID


    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before anything can call getInstance; newProxy builds from it.
        mInstance = this;

        SDKInitializer.initialize(getApplicationContext());
        // Map SDK coordinates are then latitude and longitude in the BD09LL system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        DisplayHelperUtils.init(this);
        //服务器接口
        NetConfig.getInstance().setUrl(getResources().getString(R.string.base_url));

        StreamingEnv.init(getApplicationContext());
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(APP_ID);   // 将应用的appId注册到微信

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // The uuid is written only while the stored value in the "unique" file is empty, so it
        // stays the same across launches.
        if (TextUtils.isEmpty((String) SPUtils.get(this, "uuid", "", "unique"))) {
            SPUtils.put(this, "uuid", UUID.randomUUID().toString(), "unique");
        }

        // The type listener only delegates to super, so files get the library's default type
        // detection.
        ZFileManageHelp.getInstance().init(new MyFileImageListener()).setFileTypeListener(new ZFileTypeListener() {
            @Override
            public ZFileType getFileType(String filePath) {
                return super.getFileType(filePath);
            }
        });

        // Creates the folder only if it is absent; ADActivity runs the same check again.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "棉晓南");
        if (!file.exists())
            file.mkdirs();

        // The callback only logs whether the X5 view init succeeded; core-init completion is
        // ignored.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private static App mInstance;

    /**
     * Casts the application context to App, so the context must come from this app. The first call
     * creates the proxy and later calls return the same one.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = newProxy()) : app.proxy;
    }

    private static HttpProxyCacheServer newProxy() {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes, which is still below the int maximum of
        // 2,147,483,647.
        return new HttpProxyCacheServer.Builder(App.getInstance())
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .maxCacheFilesCount(30)
                .build();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return mInstance;
    }


    /**
     * 强制关闭APP
     */
    public void forceCloseApp() {
        // Ends the whole process, so all the static lists and flags above are lost.
        System.exit(0);
    }
}
