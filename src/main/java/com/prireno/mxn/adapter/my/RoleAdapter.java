package com.prireno.mxn.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.my.Role;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Staff roles as check boxes. Ticking one marks its Role, which the staff screen reads when
 * saving.
 */
public class RoleAdapter extends RVBaseAdapter<List<Role>> {

    public RoleAdapter(List<Role> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_role, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final Role bean = mData.get(position);
        // The listener is dropped before the state is set, so a recycled box does not write into the new
        // row's role.
        vh.cbRole.setOnCheckedChangeListener(null);
        vh.cbRole.setText(bean.getName());
        vh.cbRole.setChecked(bean.isChecked());
        vh.cbRole.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setChecked(isChecked);
            }
        });
    }

    class VH extends RecyclerView.ViewHolder {
        CheckBox cbRole;

        VH(View view) {
            super(view);
            cbRole = view.findViewById(R.id.cb_role);
        }
    }
}
