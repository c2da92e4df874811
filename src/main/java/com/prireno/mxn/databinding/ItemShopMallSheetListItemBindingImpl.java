/*
 * Keeps three views of the mall sheet list item in step with one video mall size-info bean,
 * pushing bean values into the views and typed text back into the bean. Only setSizeInfoBean and
 * invalidateAll set bits in mDirtyFlags and schedule a rebind. The bean itself is never registered
 * for observation, so changes made to it elsewhere appear only after one of those calls.
 * executeBindings takes and clears the bits under the object lock, refreshes all three texts on
 * either bit, and installs the text watchers only on a full invalidate.
 */
package com.prireno.mxn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ItemShopMallSheetListItemBindingImpl extends ItemShopMallSheetListItemBinding {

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
            com.prireno.mxn.bean.videomall.ShopVideoMallBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
            boolean sizeInfoBeanJavaLangObjectNull = false;
            sizeInfoBeanJavaLangObjectNull = (sizeInfoBean) != (null);
            // The field is copied to a local so the check and the call see one bean;
            // tvOriginalPrice1 writes to retailPrice, and typed text is not kept when no bean is
            // set.
            if (sizeInfoBeanJavaLangObjectNull) {
                sizeInfoBean.setRetailPrice(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * tvRetailPrice1 writes to the bean's number.
     */
    private InverseBindingListener tvRetailPrice1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sizeInfoBean.number
            //         is sizeInfoBean.setNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRetailPrice1);
            // localize variables for thread safety
            com.prireno.mxn.bean.videomall.ShopVideoMallBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
            boolean sizeInfoBeanJavaLangObjectNull = false;
            sizeInfoBeanJavaLangObjectNull = (sizeInfoBean) != (null);
            if (sizeInfoBeanJavaLangObjectNull) {
                sizeInfoBean.setNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Since the watcher fires on any text change, a title set from the bean during a rebind is
     * also written back through setSizeTitle.
     */
    private InverseBindingListener tvSizeTitle1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sizeInfoBean.sizeTitle
            //         is sizeInfoBean.setSizeTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSizeTitle1);
            // localize variables for thread safety
            com.prireno.mxn.bean.videomall.ShopVideoMallBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
            boolean sizeInfoBeanJavaLangObjectNull = false;
            sizeInfoBeanJavaLangObjectNull = (sizeInfoBean) != (null);
            if (sizeInfoBeanJavaLangObjectNull) {
                sizeInfoBean.setSizeTitle(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ItemShopMallSheetListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: index 0 the root LinearLayout, 1 the title, 2 and 3 the
        // edit fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShopMallSheetListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observation slots: nothing is ever registered, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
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
        // Starts at 0x2, which passes both masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit: it passes 0x3 for the texts and 0x2 for the
                // watchers.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the only one handled; other ids return false, and a wrong non-null type
        // for id 2 throws ClassCastException.
        if (2 == variableId) {
            setSizeInfoBean((com.prireno.mxn.bean.videomall.ShopVideoMallBean.SizeInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSizeInfoBean(@Nullable com.prireno.mxn.bean.videomall.ShopVideoMallBean.SizeInfoBean SizeInfoBean) {
        // The bean is stored without updateRegistration, so later changes inside it set no bits on
        // their own.
        this.mSizeInfoBean = SizeInfoBean;
        synchronized(this) {
            // Bit 0x1 refreshes the three texts but leaves the installed watchers as they are.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding hear about id 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a bit set during the update for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prireno.mxn.bean.videomall.ShopVideoMallBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
        java.lang.String sizeInfoBeanRetailPrice = null;
        java.lang.String sizeInfoBeanNumber = null;
        java.lang.String sizeInfoBeanSizeTitle = null;

        // Example: after setSizeInfoBean the bits are 0x1; 0x1 & 0x3 is nonzero, so all three
        // getters run and the texts are set, while 0x1 & 0x2 is zero and the watchers are not
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, so the views are emptied.
                if (sizeInfoBean != null) {
                    // read sizeInfoBean.retailPrice
                    sizeInfoBeanRetailPrice = sizeInfoBean.getRetailPrice();
                    // read sizeInfoBean.sizeTitle
                    sizeInfoBeanSizeTitle = sizeInfoBean.getSizeTitle();
                    // read sizeInfoBean.number
                    sizeInfoBeanNumber = sizeInfoBean.getNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice1, sizeInfoBeanRetailPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetailPrice1, sizeInfoBeanNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSizeTitle1, sizeInfoBeanSizeTitle);
        }
        // Reached on the first pass and after invalidateAll, since only those put 0x2 in
        // mDirtyFlags.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOriginalPrice1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvOriginalPrice1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRetailPrice1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRetailPrice1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSizeTitle1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSizeTitle1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sizeInfoBean
        flag 1 (0x2L): null
    flag mapping end*/
}
