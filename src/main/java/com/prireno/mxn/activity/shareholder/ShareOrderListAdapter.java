/*
 * RecyclerView adapter for a list of UnionOrderListEntity orders. Each row shows the member, the
 * order number and the status, and embeds the order's products in a nested list through
 * ShareOrderListItemAdapter. Check and cancel buttons are offered except for states "2", "3" and
 * "9". User actions are not handled here; they are forwarded to abstract callbacks that a subclass
 * implements. The list passed to the constructor is held by reference, so clear and addData also
 * change the caller's list.
 */
package com.prireno.mxn.activity.shareholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionOrderListEntity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class ShareOrderListAdapter extends RecyclerView.Adapter {
	private Context mContext;
	/**
	 * Same List object the caller passed in; getItemCount treats null as an empty list.
	 */
	private List<UnionOrderListEntity> mList;
	private int status;
	private LayoutInflater inflater;
	private static final int TYPE_ITEM = 0;//普通Item View
	private static final int TYPE_FOOTER = 1;//底部FootView	
	public static final int Loading_Progress = 0x01;
	public static final int NOMORE = 0x02;
	public static final int REQUEST_FAILED = 0x03;
	/**
	 * Set through setFooterState; the starting value -1 matches none of the public codes 1 to 3.
	 */
	private int state = -1;

	public ShareOrderListAdapter(Context mContext, List<UnionOrderListEntity> mDatas) {
		this.inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.mList = mDatas;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * onCheck and onCancel receive the order id and the adapter position captured when the row was
	 * bound.
	 */
	public abstract void onCheck(String orderId,int position);
	public abstract void onCancel(String orderId, int position);
	public abstract void onCall(String mobile, String orderType);
	/**
	 * Receives the code forwarded from a product row's onClicks in the nested adapter.
	 */
	public abstract void onClickss(String code);
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new ViewHolder(inflater.inflate(R.layout.item_joint_order_list, viewGroup, false));
	}

	@Override 
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		final UnionOrderListEntity dateEntity = mList.get(position);

		//头像
		GlideTools.loadRoundImg(mContext, viewHolder.img_head, dateEntity.memberHeadImg);
		//用户昵称
		viewHolder.tv_nickName.setText(dateEntity.memberNickname);
		//手机号 / 创建时间
		if (dateEntity.memberMobile.isEmpty()){
			// An empty mobile shows only the creation time; otherwise both appear, as "mobile /
			// createdAt".
			viewHolder.tv_time.setText(dateEntity.createdAt);
		}else {
			viewHolder.tv_time.setText(dateEntity.memberMobile+" / "+dateEntity.createdAt);
		}
		viewHolder.tv_no.setText(dateEntity.toolOrderId);

		if (dateEntity.productInfo != null) {
			// A new layout manager and item adapter are built on every bind, so a recycled row
			// shows only this order's products.
			LinearLayoutManager lam = new LinearLayoutManager(mContext);
			viewHolder.rv.setLayoutManager(lam);
			viewHolder.rv.setHasFixedSize(true);
			ShareOrderListItemAdapter adapter = new ShareOrderListItemAdapter(dateEntity.state,dateEntity.shareMoney,dateEntity.productInfo, mContext) {
				@Override
				public void onClicks(String code) {
					onClickss(code);
				}
			};
			viewHolder.rv.setAdapter(adapter);
		} else {
			// Clearing the adapter keeps a recycled row from showing products from the order it
			// displayed before.
			viewHolder.rv.setAdapter(null);
		}

		//状态
		viewHolder.tv_status.setBackgroundResource(UnionUtil.statusForTips(dateEntity.state));
		viewHolder.tv_status.setText(dateEntity.stateName);

		// The non-short-circuit | runs all three equals calls but gives the same result as ||;
		// orders in state 2, 3 or 9 get no check or cancel controls.
		if ( dateEntity.state.equals("3") | dateEntity.state.equals("9")|dateEntity.state.equals("2")){
			viewHolder.ll_check.setVisibility(View.GONE);
			viewHolder.ll_view.setVisibility(View.GONE);
		}else{
			viewHolder.ll_check.setVisibility(View.VISIBLE);
			viewHolder.ll_view.setVisibility(View.VISIBLE);
			viewHolder.tv_check.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onCheck(dateEntity.orderId,position);
				}
			});

			viewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onCancel(dateEntity.orderId,position);
				}
			});
		}
	}

	private static class ViewHolder extends RecyclerView.ViewHolder {
		TextView tv_time;
		TextView tv_nickName,tv_no;
		ImageView img_head;
		TextView tv_check;
		TextView tv_status,tv_cancel;
		RelativeLayout ll_check;
		View ll_view;
		RecyclerView rv;

		/**
		 * Views are looked up once here and reused on every later bind of this holder.
		 */
		public ViewHolder(View convertView) {
			super(convertView);
			tv_time = convertView.findViewById(R.id.tv_time);
			tv_nickName = convertView.findViewById(R.id.tv_nickName);
			img_head = convertView.findViewById(R.id.img_head);
			tv_check = convertView.findViewById(R.id.tv_check);
			tv_status = convertView.findViewById(R.id.tv_status);
			ll_check = convertView.findViewById(R.id.ll_check);
			ll_view = convertView.findViewById(R.id.ll_view);
			tv_cancel = convertView.findViewById(R.id.tv_cancel);
			rv = convertView.findViewById(R.id.rv);
			tv_no = convertView.findViewById(R.id.tv_no);

		}
	}

	/**
	 * Stores the new state and rebinds the whole list.
	 */
	public void setFooterState(int state) {
		this.state = state;
		notifyDataSetChanged();
	}

	@Override public int getItemViewType(int position) {
		// The last position reports TYPE_FOOTER (position 4 when there are 5 entries);
		// onCreateViewHolder ignores the type and inflates the same row layout everywhere.
		if (position + 1 == getItemCount()) {
			return TYPE_FOOTER;
		} else {
			return TYPE_ITEM;
		}
	}

	public void clear(){
		this.mList.clear();
		notifyDataSetChanged();
	}

	/**
	 * 增加pager页底部数据
	 *
	 * @param dates 参数
	 */
	public void addData(List<UnionOrderListEntity> dates) {
		// Appends to the held list and refreshes every row, not only the new ones.
		this.mList.addAll(dates);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		if (mList != null) {
			return mList.size();
		}
		return 0;
	}


}
