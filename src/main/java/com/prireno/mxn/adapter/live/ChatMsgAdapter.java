/*
 * Renders each live chat message as a single line made of the member name, a full-width colon and
 * the content. The name and colon are tinted with the live_name color. Every bind builds a fresh
 * SpannableString from one Msg, so no styled text is carried over between recycled rows.
 */
package com.prireno.mxn.adapter.live;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.Msg;

import java.util.List;

public class ChatMsgAdapter extends RVBaseAdapter<List<Msg>> {

    public ChatMsgAdapter(List<Msg> data, Context context) {
        super(data, context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_live, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        Msg msg = mData.get(position);
        // Replaces an empty or null member name on the Msg itself with the literal text "null".
        // The change stays in the list, and the span length below is computed on a non-null name.
        if (TextUtils.isEmpty(msg.getMemberName())) msg.setMemberName("null");
        SpannableString dealMsg = new SpannableString(msg.getMemberName() + "：" + msg.getContent());
        // The span runs from 0 to the name length plus one so that it covers the colon. For the
        // name "Ann" it covers indices 0 to 3, that is "Ann：", and the content keeps the default
        // color.
        dealMsg.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_name)), 0, msg.getMemberName().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        vh.tvMsg.setText(dealMsg);
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg)
        TextView tvMsg;

        VH(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
