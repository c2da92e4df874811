/*
 * Resolves data-binding classes for four layouts. getDataBinder turns a layout resource id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected "layout/..._0" string and builds the matching binding. getLayoutId does the reverse
 * mapping, from tag to resource id, and convertBrIdToString turns BR ids into variable names.
 * collectDependencies returns the library mappers, so layouts from those libraries are resolved as
 * well.
 */
package com.prireno.mxn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prireno.mxn.databinding.FragmentRecommendBindingImpl;
import com.prireno.mxn.databinding.ItemOrderStandListItemBindingImpl;
import com.prireno.mxn.databinding.ItemShopCircleMallSheetListItemBindingImpl;
import com.prireno.mxn.databinding.ItemShopMallSheetListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTRECOMMEND = 1;

  private static final int LAYOUT_ITEMORDERSTANDLISTITEM = 2;

  private static final int LAYOUT_ITEMSHOPCIRCLEMALLSHEETLISTITEM = 3;

  private static final int LAYOUT_ITEMSHOPMALLSHEETLISTITEM = 4;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so local constants start at 1 and 0
   * means "not one of ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_stand_list_item, LAYOUT_ITEMORDERSTANDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_circle_mall_sheet_list_item, LAYOUT_ITEMSHOPCIRCLEMALLSHEETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_mall_sheet_list_item, LAYOUT_ITEMSHOPMALLSHEETLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_recommend gives 1. An unknown layout gives 0, and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout is recognised, a missing tag throws at once instead of falling through to
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRECOMMEND: {
          // The tag must match exactly; any other value throws IllegalArgumentException instead of
          // returning null.
          if("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSTANDLISTITEM: {
          if("layout/item_order_stand_list_item_0".equals(tag)) {
            return new ItemOrderStandListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_stand_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCIRCLEMALLSHEETLISTITEM: {
          if("layout/item_shop_circle_mall_sheet_list_item_0".equals(tag)) {
            return new ItemShopCircleMallSheetListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_circle_mall_sheet_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPMALLSHEETLISTITEM: {
          if("layout/item_shop_mall_sheet_list_item_0".equals(tag)) {
            return new ItemShopMallSheetListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_mall_sheet_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null for a null or empty array, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case here, so even after the tag check passes, a recognised layout still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold; for example, 4 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Includes the mappers of the base adapters and the two adapter libraries, so their bindings
    // resolve through this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings checked in getDataBinder. Values are the real layout
     * resource ids, not the local constants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_recommend_0", com.prireno.mxn.R.layout.fragment_recommend);
      sKeys.put("layout/item_order_stand_list_item_0", com.prireno.mxn.R.layout.item_order_stand_list_item);
      sKeys.put("layout/item_shop_circle_mall_sheet_list_item_0", com.prireno.mxn.R.layout.item_shop_circle_mall_sheet_list_item);
      sKeys.put("layout/item_shop_mall_sheet_list_item_0", com.prireno.mxn.R.layout.item_shop_mall_sheet_list_item);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Ids 0 to 3 match the BR constants.
      sKeys.put(0, "_all");
      sKeys.put(1, "number");
      sKeys.put(2, "sizeInfoBean");
      sKeys.put(3, "eventListener");
    }
  }
}
