/*
 * A fluent builder that collects a show type, one URL or a URL list, and a start position. It then
 * publishes them to the shared DataServer and starts ImageBrowseActivity from the given activity.
 * The setters only store into this builder, and nothing reaches DataServer until show runs.
 */
package com.kevin.photo_browse;

import android.app.Activity;
import android.content.Intent;

import com.kevin.photo_browse.ui.ImageBrowseActivity;

import java.util.List;

/**
 * 描述:   打开相片展示: PhotoBrowse.with(activity).showType(...).url(...).position(...).show()
 */
public class PhotoBrowse {

    private final Activity activity;
    private ShowType showType;
    private String imageUrl;
    private List<String> imageUrlList;
    private int position;

    private PhotoBrowse(Activity activity) {
        this.activity = activity;
    }

    public static PhotoBrowse with(Activity activity) {
        return new PhotoBrowse(activity);
    }

    public PhotoBrowse showType(ShowType showType) {
        this.showType = showType;
        return this;
    }

    public PhotoBrowse url(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public PhotoBrowse url(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
        return this;
    }

    public PhotoBrowse position(int position) {
        this.position = position;
        return this;
    }

    /**
     * Hands the images to DataServer, where ImageBrowseActivity reads them, and opens it.
     */
    public void show() {
        DataServer dataServer = DataServer.getInstance();
        // Cleared first, so the resource, URI, title and callback fields from an earlier caller
        // fall back to null or 0 instead of carrying over into this view.
        dataServer.clear();
        dataServer.showType = showType;
        dataServer.imageUrl = imageUrl;
        dataServer.imageUrlList = imageUrlList;
        dataServer.position = position;
        activity.startActivity(new Intent(activity, ImageBrowseActivity.class));
    }
}
