/*
 * Shows a list of comment entries with one row each. Every row is a single text line made of the
 * commenter's name, a full-width colon and the comment text, with the name and colon tinted. Views
 * are bound once when a holder is created, and binding only reads from the shared list.
 */
package com.prireno.mxn.adapter.study;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.study.CommentMember;

import java.util.List;

/**
 * 评论适配器
 */

public class CommentAdapter extends RVBaseAdapter<List<CommentMember>> {
    public CommentAdapter(List<CommentMember> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_study_comment, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VH vh = (VH) viewHolder;
        CommentMember member = mData.get(i);
        SpannableString spannableString = new
                SpannableString(member.getName() + "：" + member.getContent());
        // The span covers the name plus the colon, so for the name "Ann" it runs from 0 to 4 and
        // the comment text after it keeps the default color. INCLUSIVE_EXCLUSIVE means text
        // inserted at the start would also take the color.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ass)), 0,
                (member.getName() + "：").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        vh.tvContent.setText(spannableString);
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
