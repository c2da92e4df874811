/*
 * Keeps three views of the circle mall sheet list item in step with one size-info bean, in both
 * directions. Setting the bean registers it in observation slot 0, sets dirty bits and schedules a
 * rebind, and property-change events from the bean reach onFieldChange and set bits too.
 * executeBindings then copies retailPrice, sizeTitle and number into the views, choosing which
 * ones by the bits. On a full invalidate it also installs text watchers whose listeners copy typed
 * text back into the bean. mDirtyFlags is the shared state, read and cleared under the object
 * lock.
 */
package com.prireno.mxn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ItemShopCircleMallSheetListItemBindingImpl extends ItemShopCircleMallSheetListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvOriginalPrice1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sizeInfoBean.retailPrice
            //         is sizeInfoBean.setRetailPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvOriginalPrice1);
            // localize variables for thread safety
            boolean sizeInfoBeanJavaLangObjectNull = false;
            // The field is read once into a local, so the null check and the setter call see the
            // same bean; with no bean the typed text is not stored.
            com.prireno.mxn.bean.live.ProductBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
            sizeInfoBeanJavaLangObjectNull = (sizeInfoBean) != (null);
            if (sizeInfoBeanJavaLangObjectNull) {
                sizeInfoBean.setRetailPrice(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * This listener pairs tvRetailPrice1 with the bean's number, while the one above pairs
     * tvOriginalPrice1 with retailPrice.
     */
    private InverseBindingListener tvRetailPrice1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sizeInfoBean.number
            //         is sizeInfoBean.setNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRetailPrice1);
            // localize variables for thread safety
            com.prireno.mxn.bean.live.ProductBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
            boolean sizeInfoBeanJavaLangObjectNull = false;
            sizeInfoBeanJavaLangObjectNull = (sizeInfoBean) != (null);
            if (sizeInfoBeanJavaLangObjectNull) {
                sizeInfoBean.setNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The watcher fires on any change to the view's text, so text set from the bean during a
     * rebind is also written back through setSizeTitle.
     */
    private InverseBindingListener tvSizeTitle1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sizeInfoBean.sizeTitle
            //         is sizeInfoBean.setSizeTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSizeTitle1);
            // localize variables for thread safety
            boolean sizeInfoBeanJavaLangObjectNull = false;
            com.prireno.mxn.bean.live.ProductBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
            sizeInfoBeanJavaLangObjectNull = (sizeInfoBean) != (null);
            if (sizeInfoBeanJavaLangObjectNull) {
                sizeInfoBean.setSizeTitle(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ItemShopCircleMallSheetListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: index 0 the root LinearLayout, 1 the title, 2 and 3 the
        // two edit fields, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShopCircleMallSheetListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, index 0, is reserved for the bean.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOriginalPrice1.setTag(null);
        this.tvRetailPrice1.setTag(null);
        this.tvSizeTitle1.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings fills every text and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes all three masks in executeBindings
                // (0x7, 0x5 and 0x4), so a full rebind needs no other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; another id returns false and changes nothing, and a
        // non-null object of the wrong type for id 2 throws ClassCastException.
        if (2 == variableId) {
            setSizeInfoBean((com.prireno.mxn.bean.live.ProductBean.SizeInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSizeInfoBean(@Nullable com.prireno.mxn.bean.live.ProductBean.SizeInfoBean SizeInfoBean) {
        // Moves slot 0 to the new bean before storing it, so events from a replaced bean no longer
        // reach onFieldChange; null leaves the slot empty.
        updateRegistration(0, SizeInfoBean);
        this.mSizeInfoBean = SizeInfoBean;
        synchronized(this) {
            // Bit 0x1 makes the next pass read all three properties and reset all three texts, but
            // not reinstall the watchers.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding for id 2, then schedules the rebind rather than
        // running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSizeInfoBean((com.prireno.mxn.bean.live.ProductBean.SizeInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSizeInfoBean(com.prireno.mxn.bean.live.ProductBean.SizeInfoBean SizeInfoBean, int fieldId) {
        // Property id 0 counts as a change of the whole bean (0x1); id 1 sets 0x2, which refreshes
        // only tvRetailPrice1; other ids return false and set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a change flagged while the views
            // are being updated waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sizeInfoBeanRetailPrice = null;
        com.prireno.mxn.bean.live.ProductBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
        java.lang.String sizeInfoBeanNumber = null;
        java.lang.String sizeInfoBeanSizeTitle = null;

        // Example: with only 0x2 set, 0x2 & 0x7 is nonzero but 0x2 & 0x5 is zero, so retailPrice
        // and sizeTitle are neither read nor set, while number is still read.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                if (sizeInfoBean != null) {
                    // read sizeInfoBean.retailPrice
                    sizeInfoBeanRetailPrice = sizeInfoBean.getRetailPrice();
                    // read sizeInfoBean.sizeTitle
                    sizeInfoBeanSizeTitle = sizeInfoBean.getSizeTitle();
                }
            }


                // number is read for any of the three bits, unlike the other two properties, which
                // need 0x1 or 0x4.
                if (sizeInfoBean != null) {
                    // read sizeInfoBean.number
                    sizeInfoBeanNumber = sizeInfoBean.getNumber();
                }
        }
        // Uses the same 0x5 mask as the reads above, so these views only receive values that were
        // read in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice1, sizeInfoBeanRetailPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSizeTitle1, sizeInfoBeanSizeTitle);
        }
        // Only a full invalidate installs the watchers; passes without 0x4 leave the ones already
        // on the views.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOriginalPrice1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvOriginalPrice1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRetailPrice1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRetailPrice1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSizeTitle1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSizeTitle1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on 0x2 as well, the one case where this view changes alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetailPrice1, sizeInfoBeanNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sizeInfoBean
        flag 1 (0x2L): sizeInfoBean.retailPrice
        flag 2 (0x4L): null
    flag mapping end*/
}
