/*
 * Sends WeChat share requests through the open SDK: web pages to a chat or to the timeline, and
 * mini-program cards to a chat. Each share method creates its own IWXAPI and fills a
 * WXMediaMessage with a title, a description and thumbnail bytes from Utils. It then wraps the
 * message in a SendMessageToWX.Req that carries a scene and a transaction tag, and sends it. Two
 * private helpers turn a Bitmap into encoded bytes. No state is kept between calls.
 */
package com.prireno.mxn.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 功能描述:微信分享工具<br>
 */
public class WxShareUtils {
    /**
     * Takes the top-left square whose side is the shorter dimension and draws it into an RGB_565
     * bitmap. For example, 300x500 keeps the 300x300 region at (0,0). The square is then encoded
     * as JPEG at quality 100. With needRecycle true, the source is recycled, so the caller must
     * not touch it afterwards.
     */
    private static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        int bw = 0;
        int bh = 0;
        if (bmp.getHeight() > bmp.getWidth()) {  // 高大于宽
            bw = bmp.getWidth();
            bh = bmp.getWidth();
        } else { // 宽大于高
            bw = bmp.getHeight();
            bh = bmp.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(bw, bh,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(
                bmp,
                new Rect(0, 0, bw, bh),
                new Rect(0, 0, bw, bh), null);

        // Recycling happens only after drawBitmap, because the canvas copy still needs the source
        // pixels.
        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // The cropped copy is recycled once encoded; only the byte array leaves the method.
        bitmap.recycle();

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            bw = bmp.getHeight();
            bh = bmp.getHeight();
        }
        return result;
    }
    /****
     * 功能描述: 压缩图片<br>
     *
     * @param bitmap
     * @param kb
     * @return result<br>
     * <li>byte []</li>
     */
    private static byte[] bmpToByteArray(Bitmap bitmap, int kb) {
        // Encodes as PNG first. While the output exceeds 32 bytes, it re-encodes as JPEG at
        // quality 100, 90 and so on down. The loop stops once datasize reaches 10, so there are at
        // most nine JPEG passes, the last at quality 20. The result is the PNG if that was already
        // 32 bytes or less, otherwise the last JPEG.
        byte[] result = null;
        // 创建字节输出流对象
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 把bitmap100%高质量压缩 到 output对象里

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // 循环判断如果压缩后图片大于 32 字节,继续压缩
        int datasize = 100;// 初始设置压缩比例

        while (baos.toByteArray().length > 32) {
            // 如下代码是：以指定大小压缩方法，压缩每次减少10
            if (datasize == 10)
                break;
            // Without reset, each pass would append to the earlier bytes and the length check
            // would only grow.
            baos.reset();
            // 这里压缩datasize%，把压缩后的数据存放到 output 中
            bitmap.compress(Bitmap.CompressFormat.JPEG, datasize, baos);
            datasize -= 10;//每次压缩10
        }
        result = baos.toByteArray();
        return result;

    }
    /****
     * 功能描述: 微信分享网页<br>
     *
     * @param context
     * @param appid      微信分配的AppID
     * @param webpageUrl 分享的地址
     * @param titleStr   标题
     * @param content    内容
     * @param imgUrl     图片
     */
    public static void shareWeb(Context context, String appid, String webpageUrl, String titleStr, String content, String imgUrl) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        // Returns silently when WeChat is not installed; the caller gets no signal that nothing
        // was sent.
        if (!api.isWXAppInstalled()) {
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = titleStr;
        msg.description = content;
        msg.thumbData = Utils.bitmap2Bytes(Utils.returnBitmap(imgUrl), 35);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // WXSceneSession sends the card to a chat; shareTimeline differs only in using
        // WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }

    /**
     * Same steps as shareWeb, but the request targets the timeline scene.
     */
    public static void shareTimeline(Context context, String appid, String webpageUrl, String titleStr, String content, String imgUrl) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        if (!api.isWXAppInstalled()) {
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = titleStr;
        msg.description = content;
        msg.thumbData = Utils.bitmap2Bytes(Utils.returnBitmap(imgUrl), 35);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);

    }

    /******
     * 功能描述: 分享小程序<br>
     *
     * @param context
     * @param titleStr
     * @param imgUrl
     * @param host      小程序页面路径
     */
    public static void shareMiniProgram(Context context, String titleStr, String imgUrl, String host) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        // 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";  // 小程序原始id
        miniProgram.path = host;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = titleStr;   // 小程序消息 title
        msg.description = "我是描述";               // 小程序消息 desc
        msg.thumbData = Utils.bitmap2Bytes(Utils.returnBitmap(imgUrl), 35);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike the fixed "webpage" tag in shareWeb, each mini-program request gets a per-call
        // tag from buildTransaction.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /******
     * 功能描述: 分享另一个小程序<br>
     *
     * @param context
     * @param titleStr
     * @param imgUrl
     * @param host      小程序页面路径
     */
    public static void shareMiniProgram2(Context context, String titleStr, String imgUrl, String host) {
        // Same as shareMiniProgram except for userName, so a change to one usually belongs in
        // both.
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        // 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID_2";     // 小程序原始id
        miniProgram.path = host;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = titleStr;   // 小程序消息 title
        msg.description = "我是描述";               // 小程序消息 desc
        msg.thumbData = Utils.bitmap2Bytes(Utils.returnBitmap(imgUrl), 35);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Concatenates the current millisecond clock with the type, e.g. a clock of 42 and
     * "miniProgram" give "42miniProgram"; two calls in the same millisecond give equal tags.
     */
    private static String buildTransaction(final String type) {
        return System.currentTimeMillis() + type;
    }

}
