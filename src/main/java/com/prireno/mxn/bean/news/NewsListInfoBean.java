package com.prireno.mxn.bean.news;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the news list. The label, share and video parts use their own top-level classes.
 */
public class NewsListInfoBean implements Serializable {
    //类型	枚举类型Text(文本)
    public String type;
    public String newId;
    //缩略图
    public String titleImg;
    //标题
    public String title;
    //描述
    public String desc;
    //浏览人数	0-作者公布 其它-公布
    public String browseNumber;
    //发布时间	列表时间显示规则，创建时间为65天之内，显示相对时间，创建时间为65天之外，显示天数
    public String createdAt;
    public NewsListInfoLabelInfoBean labelInfo;
    //九图数组			最多限制9张图片
    public List<String> imgInfo;
    public NewsListInfoShareBean share;
    public NewsListInfoVideoInfoBean videoInfo;

}
