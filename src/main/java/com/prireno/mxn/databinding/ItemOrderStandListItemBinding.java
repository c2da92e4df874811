/*
 * Abstract binding for item_order_stand_list_item: six views as final fields plus two bindable
 * variables, a ProductBean.SizeInfoBean and an OrderStandardAdapter.ListenerBinding. The setters
 * are abstract so the concrete class can mark dirty bits and request a rebind when a variable
 * changes, while the getters here return the stored field as is. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate
 * R.layout.item_order_stand_list_item through ViewDataBinding. bind wraps a view tree that already
 * exists.
 */
package com.prireno.mxn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prireno.mxn.R;
import com.prireno.mxn.adapter.order.OrderStandardAdapter;
import com.prireno.mxn.bean.live.ProductBean;

public abstract class ItemOrderStandListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnJian;

  @NonNull
  public final TextView tvOriginalPrice1;

  @NonNull
  public final EditText tvRetailPrice1;

  @NonNull
  public final TextView tvSizeTitle1;

  @NonNull
  public final TextView tvStock;

  /**
   * Protected so the subclass setter can write it; it is null until set, and getSizeInfoBean then
   * returns null.
   */
  @Bindable
  protected ProductBean.SizeInfoBean mSizeInfoBean;

  /**
   * Stays null until setEventListener runs, and button clicks need it to reach the adapter.
   */
  @Bindable
  protected OrderStandardAdapter.ListenerBinding mEventListener;

  protected ItemOrderStandListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, Button btnJian, TextView tvOriginalPrice1, EditText tvRetailPrice1,
      TextView tvSizeTitle1, TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnJian = btnJian;
    this.tvOriginalPrice1 = tvOriginalPrice1;
    this.tvRetailPrice1 = tvRetailPrice1;
    this.tvSizeTitle1 = tvSizeTitle1;
    this.tvStock = tvStock;
  }

  /**
   * Use this setter rather than writing mSizeInfoBean directly: the implementation also moves
   * change listening to the new bean and marks the views for refresh.
   */
  public abstract void setSizeInfoBean(@Nullable ProductBean.SizeInfoBean sizeInfoBean);

  @Nullable
  public ProductBean.SizeInfoBean getSizeInfoBean() {
    return mSizeInfoBean;
  }

  public abstract void setEventListener(@Nullable OrderStandardAdapter.ListenerBinding eventListener);

  @Nullable
  public OrderStandardAdapter.ListenerBinding getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ItemOrderStandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderStandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderStandListItemBinding>inflateInternal(inflater, R.layout.item_order_stand_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ItemOrderStandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderStandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderStandListItemBinding>inflateInternal(inflater, R.layout.item_order_stand_list_item, null, false, component);
  }

  /**
   * Attaches to an already inflated row view; the layout id selects the binding class.
   */
  public static ItemOrderStandListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderStandListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderStandListItemBinding)bind(component, view, R.layout.item_order_stand_list_item);
  }
}
