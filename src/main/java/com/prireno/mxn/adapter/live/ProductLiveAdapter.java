/*
 * Binds candidate products for a live room to rows of the shared live product layout. VH finds the
 * image and three text views once, and each bind takes the product at that position from mData,
 * showing its image, title and price range. The action text is the same fixed label on every row.
 * Only the row itself gets a click listener, which captures the bean and hands it to onItemClick.
 */
package com.prireno.mxn.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Products to pick for a live room: image, title and price range. A tap hands the product to the
 * subclass.
 */
public abstract class ProductLiveAdapter extends RVBaseAdapter<List<ProductBean>> {
    private int type;

    public ProductLiveAdapter(List<ProductBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout as ProductLive2Adapter, so the two adapters share view ids.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_live_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ProductBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getMainImgSrc(), 4);
        vh.tvTitle.setText(bean.getTitle());
        // A product priced from 8 to 12 shows as "8~12".
        vh.tvPrice.setText(bean.getMinPrice() + "~" + bean.getMaxPrice());
        // Unlike ProductLive2Adapter, the label does not depend on the product.
        vh.tvAction.setText("选择");
        // The listener is replaced on each bind, so a recycled row hands over the product it
        // currently shows.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(bean);
            }
        });
    }

    public abstract void onItemClick(ProductBean bean);

    public void setType(int type) {
        this.type = type;
    }

    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvAction;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvAction = view.findViewById(R.id.tv_action);
        }
    }
}
