/*
 * Renders a circle's content posts as rows showing the author name, time, title text, avatar and
 * attached images. onBindViewHolder chooses between one image view and a nested three-column grid
 * run by ImageAdapter. It then wires a copy-to-clipboard action for the title and hides the row's
 * action and status views. setTextView turns #tag# markers in a string into colored clickable
 * spans and compares a tapped tag against a category list.
 */
package com.prireno.mxn.adapter.circle.join;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.adapter.circle.image.ImageAdapter;
import com.prireno.mxn.bean.circle.CircleDetailList;
import com.prireno.mxn.bean.circle.join.CircleInfo;
import com.prireno.mxn.tool.GlideTools;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleInfoAdapter extends RVBaseAdapter<List<CircleInfo.DetailBean.ContentListBean>> {

    /**
     * The path sits under the external storage root and is built once per adapter instance.
     * Building a File object only forms the path and does not touch the disk.
     */
    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "示例应用");

    public CircleInfoAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail, parent, false);
        return new TuWenViewHolder(view);
    }

    /**
     * This class is static, so it holds no adapter reference. onCreateViewHolder always returns
     * this type, so each row is a TuWenViewHolder.
     */
    public static class TuWenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_is_top)
        TextView tv_is_top;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_image)
        RecyclerView rvImage;
        @BindView(R.id.rv_shang_pin)
        RecyclerView rv_shangpin;
        @BindView(R.id.ll_save_img)
        LinearLayout ll_save_img;
        @BindView(R.id.ll_copy_text)
        LinearLayout ll_copy_text;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.tv_check)
        TextView tv_check;
        @BindView(R.id.tv_is_collect)
        TextView tv_is_collect;
        @BindView(R.id.tv_is_study)
        TextView tv_is_study;

        public TuWenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns regularStr as a SpannableString in which each #tag# span is clickable and colored.
     * Only tv's movement method is changed; the method never calls setText, so the caller must put
     * the result into a view itself.
     */
    private CharSequence setTextView(String regularStr, TextView tv, List<CircleDetailList.CategoryListBean> categoryListBeans) {
        //正则表达式
        Pattern p = Pattern.compile("#([^\\#|.]+)#");
        SpannableString spanString = new SpannableString(regularStr);
        Matcher m = p.matcher(regularStr);
        // This first find() only checks whether any tag exists, so LinkMovementMethod is set once.
        // reset() rewinds the matcher so the loop below starts again at index 0 and does not skip
        // the first tag.
        if (m.find()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());//不添加这句这个标签将不能点击
            m.reset();
        }
        while (m.find()) {
            final String tag = "#" + m.group(1) + "#";
            // start points at the '#' before group 1, and end covers the closing '#'. For "see
            // #news# now": start(1)=5, so start=4; tag "#news#" has length 6, so end=10. The span
            // covers indexes 4 to 9.
            int start = m.start(1) - 1;
            int end = start + tag.length();
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A tap compares each category name with the tag stripped of its two '#'
                    // marks. The match must be exact, case included. A null category list makes
                    // the tap do nothing.
                    if (categoryListBeans != null) {
                        for (int j = 0; j < categoryListBeans.size(); j++) {
                            CircleDetailList.CategoryListBean categoryListBean = categoryListBeans.get(j);
                            if (categoryListBean.getCategoryName().equals(tag.substring(1, tag.length() - 1))) {
                                categoryListBean.getCategoryId();
                            }
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#90422E"));//设置文字颜色
                    ds.setUnderlineText(false);//不显示下划线
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // contentBean is final so the clipboard listener below copies this row's title, even after
        // the holder is recycled and rebound.
        final CircleInfo.DetailBean.ContentListBean contentBean = mData.get(position);
        if (holder instanceof TuWenViewHolder) {
            final TuWenViewHolder viewHolder = (TuWenViewHolder) holder;
            viewHolder.tvName.setText(contentBean.getCreateStaffName());
            viewHolder.tvTime.setText(contentBean.getCreatedTime());
            viewHolder.tvContent.setText(contentBean.getTitle());
            GlideTools.loadRoundImg(mContext, viewHolder.tvHeadImg, contentBean.getCreateStaffHeadImg());

            // One image is shown in iv_img, and more than one go into a three-column grid. With an
            // empty list both views are hidden. getImgList() must not be null, since size() is
            // called first.
            if (contentBean.getImgList().size() == 1) {
                viewHolder.iv_img.setVisibility(View.VISIBLE);
                viewHolder.rvImage.setVisibility(View.GONE);

                GlideTools.loadImg(mContext, viewHolder.iv_img, contentBean.getImgList().get(0));
                viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else if (contentBean.getImgList().size() > 1) {
                viewHolder.iv_img.setVisibility(View.GONE);
                viewHolder.rvImage.setVisibility(View.VISIBLE);
                if (contentBean.getImgList() != null) {
                    // A new GridLayoutManager and ImageAdapter are set on each bind, so a recycled
                    // holder never shows an earlier row's images. The same list serves as both the
                    // cell list and the browser list.
                    viewHolder.rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                    viewHolder.rvImage.setHasFixedSize(true);
                    viewHolder.rvImage.setItemAnimator(new DefaultItemAnimator());
                    ImageAdapter imageAdapter = new ImageAdapter(contentBean.getImgList(), mContext, contentBean.getImgList());
                    viewHolder.rvImage.setAdapter(imageAdapter);
                }
            } else {
                viewHolder.iv_img.setVisibility(View.GONE);
                viewHolder.rvImage.setVisibility(View.GONE);
            }
            viewHolder.ll_copy_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "Label" is only the clip's description; the text that gets pasted is the
                    // title.
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", contentBean.getTitle());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mContext, "复制成功，快去分享吧", Toast.LENGTH_LONG).show();
                }
            });
            // These action and status views are hidden with INVISIBLE, not GONE, so they keep
            // their space in the row layout. The name, time, title, avatar and image views stay as
            // set above.
            viewHolder.tv_check.setVisibility(View.INVISIBLE);
            viewHolder.tvPinglun.setVisibility(View.INVISIBLE);
            viewHolder.ll_save_img.setVisibility(View.INVISIBLE);
            viewHolder.ll_copy_text.setVisibility(View.INVISIBLE);
            viewHolder.tv_more.setVisibility(View.INVISIBLE);
            viewHolder.tv_is_study.setVisibility(View.INVISIBLE);
            viewHolder.tv_is_collect.setVisibility(View.INVISIBLE);
        }

    }
}
