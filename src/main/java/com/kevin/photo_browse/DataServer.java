/*
 * Keeps the photo browser's images and options in one static instance that is shared by whoever
 * writes and reads it. PhotoBrowse.show clears it and then sets the fields directly, since it
 * shares the package, and readers use the getters. Each show replaces the state, so a reader sees
 * whatever the latest show wrote, for as long as the class stays loaded.
 */
package com.kevin.photo_browse;

import android.app.Activity;
import android.net.Uri;

import java.util.List;

/**
 * 描述:   相片展示的数据, PhotoBrowse 写入, ImageBrowseActivity 读取
 */
public class DataServer {

    /**
     * Tap and long press on a shown image; image is the url, resource id or uri of that page.
     */
    public interface ClickCallback {
        void onClick(Activity activity, Object image, int position);

        void onLongClick(Activity activity, Object image, int position);
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final DataServer instance = new DataServer();

    ShowType showType;
    String imageUrl;
    List<String> imageUrlList;
    int imageResId;
    List<Integer> imageResIdList;
    Uri imageUri;
    List<Uri> imageUriList;
    String title;
    List<String> titleList;
    int position;
    ClickCallback clickCallback;

    public static DataServer getInstance() {
        return instance;
    }

    public ShowType getShowType() {
        return showType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public int getImageResId() {
        return imageResId;
    }

    public List<Integer> getImageResIdList() {
        return imageResIdList;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public List<Uri> getImageUriList() {
        return imageUriList;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public int getPosition() {
        return position;
    }

    public ClickCallback getClickCallback() {
        return clickCallback;
    }

    /**
     * Puts every field back to null or 0, so a show that sets only some fields leaves none of the
     * previous show's values behind.
     */
    public void clear() {
        showType = null;
        imageUrl = null;
        imageUrlList = null;
        imageResId = 0;
        imageResIdList = null;
        imageUri = null;
        imageUriList = null;
        title = null;
        titleList = null;
        position = 0;
        clickCallback = null;
    }
}
