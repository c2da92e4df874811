package com.prireno.mxn.bean.news;

import java.io.Serializable;

/**
 * Full view of one news item, keyed by newId. Its nested types repeat the fields of the
 * NewsListInfo* beans but are separate classes that cannot be assigned to each other.
 */
public class NewsListDetailBean implements Serializable {
    public String newId;
    public String title;
    //浏览人数	0-作者公布 其它-公布
    public String browseNumber;
    //正文
    public String content;
    /**
     * Author block; null when the payload has no staffInfo.
     */
    public StaffInfoDTO staffInfo;
    public LabelInfoDTO labelInfo;
    /**
     * share and xcxShare have the same type, so one renderer can handle either.
     */
    public ShareDTO share;
    /**
     * width, height, size and duration are Strings and must be parsed before any arithmetic.
     */
    public VideoInfoDTO videoInfo;
    public ShareDTO xcxShare;

    public static class StaffInfoDTO implements Serializable {
        //作者头像	如果是视频类型，判断视频号是否认证			显示认证图标
        public String staffHeadPortrait;
        //作者名字
        public String staffName;
        //作者Id
        public String staffId;
    }

    public static class LabelInfoDTO implements Serializable{
        // 标签标题	将标签显示在左上角
        public String labelTitle;
        // 标签id
        public String labelId;
    }

    public static class ShareDTO implements Serializable {
        //缩略图
        public String titleImg;
        //标题
        public String title;
        //描述			分享描述如果有值，显示该值；未有值时, 列表描述如果有值，显示该值；未有值时，输入文字，显示输入文字
        public String describe;
        //分享链接			传参
        public String shareUrl;
    }

    public static class VideoInfoDTO implements Serializable {
        //视频封面图			如果封面图字段有值 显示该值,无值 显示视频一帧，点击视频图标，查看详情信息
        public String coverImg;
        //视频路径
        public String src;
        //视频宽
        public String width;
        //视频Id			唯一
        public String videoId;
        //视频高
        public String height;
        //视频大小
        public String size;
        //视频时长
        public String duration;
    }
}
