/*
 * Lists products, one row per bean, with a picture, a title, a nested list of the product's sizes
 * and one radio button per size to record which size is chosen. Binding rebuilds the size controls
 * for the recycled row and writes a selection back into the bean itself, so the choice survives
 * scrolling and rebinding. Tapping the code image passes the bean to an abstract hook that a
 * subclass supplies.
 */
package com.prireno.mxn.adapter.freeca;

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
import com.prireno.mxn.adapter.union.card.shop.CardGoodListItemAdapter;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class FreecaGoodListAdapter extends RVBaseAdapter<List<ProductBean>> {
    private int type;

    public FreecaGoodListAdapter(List<ProductBean> arrayList, Context mContext) {
        super(arrayList, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_card_goods_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder always comes from onCreateViewHolder, so this cast holds.
        final VH mh = (VH) holder;
        final ProductBean dateEntity = mData.get(position);
        GlideTools.LoadCornerImg(mContext, mh.smvImage, dateEntity.getMainImgSrc(), 4);
        mh.tvName.setText(dateEntity.getTitle());
        // When the size info is null, the nested list is emptied instead of set up during this
        // bind.
        if (dateEntity.getSizeInfo() != null) {
            // A fresh layout manager and adapter are made on each bind, and the nested list gets
            // the same size list that the radio buttons below are built from.
            mh.rv_img.setLayoutManager(new LinearLayoutManager(mContext));
            mh.rv_img.setHasFixedSize(true);
            mh.rv_img.setItemAnimator(new DefaultItemAnimator());
            mh.rv_img.setAdapter(new CardGoodListItemAdapter(dateEntity.getSizeInfo(), mContext));
        } else {
            mh.rv_img.setAdapter(null);
        }

        mh.iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(dateEntity);
            }
        });

        // One radio button per size; the button id is the size index. The buttons and check of what the
        // holder showed before go first, the old listener off so clearing the check marks no size.
        mh.rg_layout.setOnCheckedChangeListener(null);
        mh.rg_layout.clearCheck();
        mh.rg_layout.removeAllViews();
        if (dateEntity.getSizeInfo() != null) {
            for (int i = 0; i < dateEntity.getSizeInfo().size(); i++) {
                // Inflated without a parent so the RadioGroup layout params below apply. With
                // three sizes, the third button gets id 2, and checking it later marks entry 2 of
                // the size list.
                RadioButton radioButton = (RadioButton) View.inflate(mContext, R.layout.de_tc_rb, null);
                radioButton.setId(i);
                radioButton.setGravity(Gravity.CENTER);
                RadioGroup.LayoutParams rlp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so each button gets 20 px of space on its right within
                // the group.
                rlp.setMargins(0, 0, 20, 0);
                mh.rg_layout.addView(radioButton, rlp);
                // Restore the size this row's bean already holds as checked.
                if (dateEntity.getSizeInfo().get(i).isCheck) {
                    // No listener is attached yet, so restoring the check here does not write back
                    // into the bean.
                    mh.rg_layout.check(i);
                }
            }
        }

        // Attached only after the buttons are rebuilt, so it reacts to later check changes and not
        // to the restore above.
        mh.rg_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Calls setAllFalse on the bean before setting isCheck on the size whose index
                // equals checkedId.
                dateEntity.setAllFalse();
                dateEntity.getSizeInfo().get(checkedId).isCheck = true;

            }
        });

    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.smv_image)
        ImageView smvImage;
        @BindView(R.id.iv_code)
        ImageView iv_code;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rg_layout)
        RadioGroup rg_layout;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Receives the whole row bean, including the isCheck marks set through the radio buttons, when
     * the code image is tapped.
     */
    public abstract void onItemClick(ProductBean bean);
}
