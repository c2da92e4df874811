/*
 * Wraps a plain Dialog that uses the dialog_ad_show layout. ButterKnife binds ivPic in the
 * constructor, setImg loads a URL into it through GlideTools, and show displays the dialog.
 */
package com.prireno.mxn.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prireno.mxn.R;
import com.prireno.mxn.tool.GlideTools;

public class AdShowDialog {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    private Dialog mDialog;
    private Context mContext;

    public AdShowDialog(Context context) {
        this.mContext = context;
        mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.dialog_ad_show);
        // Must come after setContentView so iv_pic exists to be found; ivPic stays null until this
        // line runs.
        ButterKnife.bind(this, mDialog);


    }

    public void setImg(String ad_url) {
        GlideTools.loadImg(mContext,ivPic,ad_url);
    }


    public void show() {
        mDialog.show();
    }

}
