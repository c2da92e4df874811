/*
 * Declares the view handles and the bindable size-info variable, here of the video mall bean type,
 * for the mall sheet list item layout, plus static factories that produce a binding for it.
 * Inflating creates new views from the layout, while bind wraps a view that already exists. The
 * shorter overloads fill in the library's default component. A subclass implements setSizeInfoBean
 * and keeps the value in mSizeInfoBean for getSizeInfoBean to return.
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
import com.prireno.mxn.bean.videomall.ShopVideoMallBean;

public abstract class ItemShopMallSheetListItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText tvOriginalPrice1;

  @NonNull
  public final EditText tvRetailPrice1;

  @NonNull
  public final TextView tvSizeTitle1;

  /**
   * Stays null until setSizeInfoBean is called; the subclass rebind reads the texts from it.
   */
  @Bindable
  protected ShopVideoMallBean.SizeInfoBean mSizeInfoBean;

  /**
   * The views are passed in already located, so the public fields are set once and never change.
   */
  protected ItemShopMallSheetListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText tvOriginalPrice1, EditText tvRetailPrice1,
      TextView tvSizeTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOriginalPrice1 = tvOriginalPrice1;
    this.tvRetailPrice1 = tvRetailPrice1;
    this.tvSizeTitle1 = tvSizeTitle1;
  }

  public abstract void setSizeInfoBean(@Nullable ShopVideoMallBean.SizeInfoBean sizeInfoBean);

  @Nullable
  public ShopVideoMallBean.SizeInfoBean getSizeInfoBean() {
    return mSizeInfoBean;
  }

  @NonNull
  public static ItemShopMallSheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemShopMallSheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopMallSheetListItemBinding>inflateInternal(inflater, R.layout.item_shop_mall_sheet_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopMallSheetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemShopMallSheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ItemShopMallSheetListItemBinding>inflateInternal(inflater, R.layout.item_shop_mall_sheet_list_item, null, false, component);
  }

  @NonNull
  public static ItemShopMallSheetListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemShopMallSheetListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this same layout; the result is cast to this type.
    return (ItemShopMallSheetListItemBinding)bind(component, view, R.layout.item_shop_mall_sheet_list_item);
  }
}
