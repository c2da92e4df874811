package com.prireno.mxn.bean.circle;

import com.prireno.mxn.bean.live.ProductBean;
import java.util.List;

/**
 * A post loaded for editing (EditCircleInterface, EditTiktokCircleInterface; Gson). type is 1 for
 * images, 2 for a video, 3 for files, and only the matching list is filled.
 */
public class EditCircle {
    public int type;
    public String title;
    public List<ImgListBean> imgList;
    public List<VideoInfoBean> videoInfo;
    public List<FileInfoBean> fileInfo;
    /**
     * May be null.
     */
    public List<CircleDetailList.CategoryListBean> categoryInfo;
    public List<ProductBean> productInfo;

    public static class ImgListBean {
        public String imgOss;
        public String imgSrc;
    }

    public static class VideoInfoBean {
        public String videoId;
        public String file_name;
    }

    public static class FileInfoBean {
        public String fileId;
        public String file_name;
    }
}
