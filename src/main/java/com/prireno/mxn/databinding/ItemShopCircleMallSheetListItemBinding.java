/*
 * Declares the typed view handles and the single bindable size-info variable for the circle mall
 * sheet list item layout, along with the static ways to get a binding for it. A caller either
 * inflates the layout with one of the inflate overloads or attaches to an already inflated view
 * with bind. The overloads without a component argument pass the library's default component. The
 * abstract setter is implemented by a subclass, which stores into mSizeInfoBean, the value
 * getSizeInfoBean returns.
 */
package com.prireno.mxn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;

public abstract class ItemShopCircleMallSheetListItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText tvOriginalPrice1;

  @NonNull
  public final EditText tvRetailPrice1;

  @NonNull
  public final TextView tvSizeTitle1;

  /**
   * Null until the setter runs; the subclass reads it on each rebind and in its text watchers.
   */
  @Bindable
  protected ProductBean.SizeInfoBean mSizeInfoBean;

  /**
   * _localFieldCount is the number of observable objects the subclass can watch; the three views
   * arrive already found in the inflated layout.
   */
  protected ItemShopCircleMallSheetListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText tvOriginalPrice1, EditText tvRetailPrice1,
      TextView tvSizeTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOriginalPrice1 = tvOriginalPrice1;
    this.tvRetailPrice1 = tvRetailPrice1;
    this.tvSizeTitle1 = tvSizeTitle1;
  }

  public abstract void setSizeInfoBean(@Nullable ProductBean.SizeInfoBean sizeInfoBean);

  @Nullable
  public ProductBean.SizeInfoBean getSizeInfoBean() {
    return mSizeInfoBean;
  }

  @NonNull
  public static ItemShopCircleMallSheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemShopCircleMallSheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopCircleMallSheetListItemBinding>inflateInternal(inflater, R.layout.item_shop_circle_mall_sheet_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopCircleMallSheetListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemShopCircleMallSheetListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShopCircleMallSheetListItemBinding>inflateInternal(inflater, R.layout.item_shop_circle_mall_sheet_list_item, null, false, component);
  }

  @NonNull
  public static ItemShopCircleMallSheetListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemShopCircleMallSheetListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to this layout for the cast to hold.
    return (ItemShopCircleMallSheetListItemBinding)bind(component, view, R.layout.item_shop_circle_mall_sheet_list_item);
  }
}
