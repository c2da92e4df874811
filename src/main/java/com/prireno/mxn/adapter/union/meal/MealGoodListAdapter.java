/*
 * Lists products for a meal post; each row shows a rounded image, the title, a nested list of
 * sizes and a radio group for picking one size. onBindViewHolder builds a MealGoodListItemAdapter
 * over the product's sizeInfo for the nested list. It also rebuilds the radio buttons so that
 * their ids are indexes into that same list. Choosing a button writes the choice back into the
 * ProductBean, which makes the beans themselves the record of the selection. A tap on the code
 * icon is passed to the abstract onItemClick.
 */
package com.prireno.mxn.adapter.union.meal;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class MealGoodListAdapter extends RVBaseAdapter<List<ProductBean>> {
    private int type;

    public MealGoodListAdapter(List<ProductBean> list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_meal_goods_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VH viewHolder = (VH) holder;
        final ProductBean gift = mData.get(position);
        GlideTools.LoadCornerImg(mContext, viewHolder.smvImage, gift.titleImg, 4);
        viewHolder.tvName.setText(gift.getTitle());

        if(gift.getSizeInfo() != null){
            viewHolder.rv_img.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.rv_img.setHasFixedSize(true);
            viewHolder.rv_img.setItemAnimator(new DefaultItemAnimator());
            viewHolder.rv_img.setAdapter(new MealGoodListItemAdapter(gift.getSizeInfo(),mContext));
        } else {
            // Without sizes, the nested list's adapter is removed so a recycled row does not keep
            // listing the previous product's sizes.
            viewHolder.rv_img.setAdapter(null);
        }

        //点击事件
        viewHolder.iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(gift);
            }
        });

        // The buttons and check of what the holder showed before go first, the old listener off so
        // clearing the check marks no size.
        viewHolder.rg_layout.setOnCheckedChangeListener(null);
        viewHolder.rg_layout.clearCheck();
        viewHolder.rg_layout.removeAllViews();
        if (gift.getSizeInfo() != null) {
            for (int i = 0; i < gift.getSizeInfo().size(); i++) {
                RadioButton radio = (RadioButton) View.inflate(mContext, R.layout.de_tc_rb, null);
                // The button id is its index i, which check(i) below and the listener's checkedId
                // both rely on; with three sizes the ids are 0, 1 and 2.
                radio.setId(i);
                radio.setGravity(Gravity.CENTER);

                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each button gets a right margin of 20, in raw pixels, since setMargins does not
                // convert units.
                params.setMargins(0,0,20,0);
                viewHolder.rg_layout.addView(radio, params);
                // Checking happens before the listener is attached, so restoring the saved choice
                // does not rewrite the beans. If several sizes are flagged, the group ends with
                // the last one checked.
                if (gift.getSizeInfo().get(i).isCheck) {
                    viewHolder.rg_layout.check(i);
                }
            }
        }

        viewHolder.rg_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every size is reset first so that only one stays flagged: picking id 2 after id
                // 1 clears index 1 and sets index 2. checkedId is used directly as an index into
                // sizeInfo.
                gift.setAllFalse();
                gift.getSizeInfo().get(checkedId).isCheck = true;
            }
        });




    }

    public void setType(int type) {
        this.type = type;
    }

    public abstract void onItemClick(ProductBean bean);

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_code)
        ImageView iv_code;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @BindView(R.id.smv_image)
        ImageView smvImage;
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.rg_layout)
        RadioGroup rg_layout;

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
