/*
 * Shows up to nine advertisement picture slots for a live session. A bean with no image source
 * becomes an add slot: it hides the operation bar, asks for storage permissions when tapped and
 * then calls addPic. A bean with a source shows its image and the operation bar. Push and back
 * taps pass the bean to the abstract push and delete methods, so the subclass decides what adding,
 * pushing and deleting do.
 */
package com.prireno.mxn.adapter.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.raldaren.emilibrary.permission.AndPermission;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.AdvertisementBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class AdvertisementAdapter extends RVBaseAdapter<List<AdvertisementBean>> {
    public AdvertisementAdapter(List<AdvertisementBean> data, Context context) {
        super(data, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_advertisement, parent, false);

        return new VH(view);
    }

    @Override
    public int getItemCount() {
        // Caps the count at nine. A null list gives 0, five beans give 5 and twelve beans give 9,
        // so beans past index 8 are never bound.
        return mData == null ? 0 : mData.size() > 9 ? 9 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        AdvertisementBean bean = mData.get(position);
        if (TextUtils.isEmpty(bean.getSrc())) {
            Glide.with(mContext)
                    .load(R.drawable.add_attach1)
                    .into(vh.ivPic);
            // Hides the operation bar so that an empty slot offers only the add action.
            vh.llOperation.setVisibility(View.GONE);
            vh.ivPic.setOnClickListener(view -> {
                // Both external storage permissions are requested at tap time. addPic runs only
                // from the granted callback; a denial only shows a toast.
                AndPermission.with(mContext)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(permissions -> {
                            addPic();
                        })
                        .onDenied(permissions -> {
                            ToastUtils.showMsg(mContext, "请授权");
                        }).start();

            });
        } else {
            vh.llOperation.setVisibility(View.VISIBLE);
            // Removes any add listener that a recycled empty-slot holder carried, so tapping a
            // real picture does not start the permission request.
            vh.ivPic.setOnClickListener(null);
            GlideTools.LoadCornerImg(mContext, vh.ivPic, bean.getSrc(), 4);
        }
        // These listeners are set in both branches, so push and delete receive the bean most
        // recently bound to this holder.
        vh.tvPush.setOnClickListener(view -> {
            push(bean);
        });
        vh.tvBack.setOnClickListener(view -> {
            delete(bean);
        });
    }

    /**
     * 添加图片
     */
    public abstract void addPic();

    /**
     * 推广
     */
    public abstract void push(AdvertisementBean bean);

    public abstract void delete(AdvertisementBean bean);

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_push)
        TextView tvPush;
        @BindView(R.id.tv_back)
        TextView tvBack;
        @BindView(R.id.ll_operation)
        LinearLayout llOperation;

        VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
