package com.prireno.mxn.bean.circle;

import com.google.gson.annotations.SerializedName;
import com.prireno.mxn.bean.live.ProductBean;
import java.util.List;

/**
 * One post in a circle (a CircleDetailBean list row, Gson). type is 1 for images and text, 2 for a
 * video, 3 for files. The is_xxx flags are numbers (1 yes, 0 no) except is_top, the string "1" or
 * "0". bbsNumber is the comment count as a string.
 */
public class CircleDetailList {
    private int contentId;
    private int type;
    private String title;
    private String createStaffName;
    private String createStaffHeadImg;
    private String createdTime;
    /**
     * Thumbnail URLs.
     */
    private List<String> imgList;
    /**
     * Full-size URLs in the same order as imgList.
     */
    private List<String> bigImgList;
    private List<VideoListBean> videoList;
    private List<FileListBean> fileList;
    private List<ProductBean> productInfo;
    /**
     * The #topic# labels in the title.
     */
    private List<CategoryListBean> categoryInfo;
    private int is_praise;
    private int is_collect;
    private int is_study;
    /**
     * 1 when the signed-in staff may edit or delete the post.
     */
    private int is_write;
    private String is_top;
    private String bbsNumber;

    public int getContentId() {
        return contentId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateStaffName() {
        return createStaffName;
    }

    public String getCreateStaffHeadImg() {
        return createStaffHeadImg;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<String> getBigImgList() {
        return bigImgList;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public List<ProductBean> getProductInfo() {
        return productInfo;
    }

    public List<CategoryListBean> getCategoryInfo() {
        return categoryInfo;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_study() {
        return is_study;
    }

    public int getIs_write() {
        return is_write;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getBbsNumber() {
        return bbsNumber;
    }

    /**
     * width and height are strings holding pixel sizes.
     */
    public static class VideoListBean {
        private String videoSrc;
        private String videoImg;
        private String width;
        private String height;
        /**
         * The file name, empty when the upload had none. Read both as this field and through
         * getFile_name(); the reply's key is file_name.
         */
        @SerializedName("file_name")
        public String fileName;

        public String getVideoSrc() {
            return videoSrc;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getFile_name() {
            return fileName;
        }
    }

    /**
     * type is the file name extension, such as "docx".
     */
    public static class FileListBean {
        private String type;
        private String fileName;
        private String fileSrc;

        public String getType() {
            return type;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileSrc() {
            return fileSrc;
        }
    }

    public static class CategoryListBean {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
