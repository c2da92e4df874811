/*
 * Binds one size row: it copies a SizeInfoBean's size title, retail price, stock and number into
 * four text views. Edits of two of those views are written back into the bean, and the two
 * buttons' clicks go to the event listener. State is one dirty-flag word guarded by
 * synchronized(this): setters and bean change callbacks OR bits into it, and executeBindings takes
 * and zeroes the word, then updates only the views whose bits are set. Bit 0x8, set by
 * invalidateAll, makes a pass also attach the click listeners and text watchers; passes with only
 * 0x1 or 0x4 skip that wiring.
 */
package com.prireno.mxn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prireno.mxn.BR;

public class ItemOrderStandListItemBindingImpl extends ItemOrderStandListItemBinding implements com.prireno.mxn.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all seven slots of the bindings array come from the layout's bound
        // views: slot 0 is the root LinearLayout, and slots 1 to 6 are the views cast in the
        // private constructor.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once with ids 1 and 2, which are the ids _internalCallbackOnClick switches on;
     * executeBindings gives mCallback1 to btnJian and mCallback2 to btnAdd.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvRetailPrice1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies tvRetailPrice1's current text into the bean's number on each change, and drops
        // the edit when no bean is bound. If the bean then reports the number change,
        // onChangeSizeInfoBean sets 0x4, and the next pass writes number back into this same view.
        @Override
        public void onChange() {
            // Inverse of sizeInfoBean.number
            //         is sizeInfoBean.setNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRetailPrice1);
            // localize variables for thread safety
            com.prireno.mxn.bean.live.ProductBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
            // sizeInfoBean != null
            boolean sizeInfoBeanJavaLangObjectNull = false;

            sizeInfoBeanJavaLangObjectNull = (sizeInfoBean) != (null);
            if (sizeInfoBeanJavaLangObjectNull) {

                sizeInfoBean.setNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes tvSizeTitle1's text back to sizeTitle, but no dirty bit follows, so the view is only
     * re-set from the bean on a pass with 0x1 or 0x8.
     */
    private androidx.databinding.InverseBindingListener tvSizeTitle1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sizeInfoBean.sizeTitle
            //         is sizeInfoBean.setSizeTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSizeTitle1);
            // localize variables for thread safety
            com.prireno.mxn.bean.live.ProductBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
            // sizeInfoBean != null
            boolean sizeInfoBeanJavaLangObjectNull = false;

            sizeInfoBeanJavaLangObjectNull = (sizeInfoBean) != (null);
            if (sizeInfoBeanJavaLangObjectNull) {

                // sizeTitle is not observable: the bean reports only number changes (BR.number, 1).
                sizeInfoBean.setSizeTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ItemOrderStandListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderStandListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: registration slot 0 holds the bean and is used
        // by updateRegistration(0, ...) and by the switch in onFieldChange. Array slots map as 6
        // btnAdd, 4 btnJian, 2 tvOriginalPrice1, 5 tvRetailPrice1, 1 tvSizeTitle1 and 3 tvStock.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.btnAdd.setTag(null);
        this.btnJian.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOriginalPrice1.setTag(null);
        this.tvRetailPrice1.setTag(null);
        this.tvSizeTitle1.setTag(null);
        this.tvStock.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prireno.mxn.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.prireno.mxn.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x8 alone, which still falls inside 0xd, 0x9 and
        // 0x8, so the first pass reads every bean field and does the wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending 0x1, 0x2 or 0x4 bit is discarded; nothing is
                // lost, because 0x8 enables every view block and the listener is read at click
                // time.
                mDirtyFlags = 0x8L;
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
        // Ids 3 and 2 are the same numbers the setters pass to notifyPropertyChanged; any other id
        // returns false, showing that this layout does not hold that variable.
        boolean variableSet = true;
        // 3: eventListener, 2: sizeInfoBean
        if (3 == variableId) {
            setEventListener((com.prireno.mxn.adapter.order.OrderStandardAdapter.ListenerBinding) variable);
        }
        else if (2 == variableId) {
            setSizeInfoBean((com.prireno.mxn.bean.live.ProductBean.SizeInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, but no block in executeBindings tests that bit; the new listener takes effect
     * because _internalCallbackOnClick reads mEventListener at click time.
     */
    public void setEventListener(@Nullable com.prireno.mxn.adapter.order.OrderStandardAdapter.ListenerBinding EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSizeInfoBean(@Nullable com.prireno.mxn.bean.live.ProductBean.SizeInfoBean SizeInfoBean) {
        // Registering before assigning moves change listening from the old bean to the new one in
        // slot 0, so only the current bean's changes reach onFieldChange; a null bean leaves the
        // slot without a listener.
        updateRegistration(0, SizeInfoBean);
        this.mSizeInfoBean = SizeInfoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // BR._all means the whole bean changed, so 0x1 is set and the next pass re-reads every
        // field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 1: number
        else if (fieldId == 1) {
            // 0x4 alone matches 0xd but not 0x9, so only tvRetailPrice1 is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties are not observable and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prireno.mxn.adapter.order.OrderStandardAdapter.ListenerBinding eventListener = mEventListener;
        com.prireno.mxn.bean.live.ProductBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
        java.lang.String sizeInfoBeanSizeTitle = null;
        java.lang.String sizeInfoBeanNumber = null;
        java.lang.String sizeInfoBeanRetailPrice = null;
        java.lang.String sizeInfoBeanInventoryNumber = null;

        // 0xd covers the bean (0x1), its number (0x4) and the full pass (0x8). The number is
        // re-read for any of them.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0x9 covers the bean or the full pass only. A number-only change (0x4) skips these
            // reads, and the matching views are not touched.
            if ((dirtyFlags & 0x9L) != 0) {
                if (sizeInfoBean != null) {
                    // read sizeInfoBean.sizeTitle
                    sizeInfoBeanSizeTitle = sizeInfoBean.getSizeTitle();
                    // read sizeInfoBean.retailPrice
                    sizeInfoBeanRetailPrice = sizeInfoBean.getRetailPrice();
                    // read sizeInfoBean.inventoryNumber
                    sizeInfoBeanInventoryNumber = sizeInfoBean.getInventoryNumber();
                }
            }
            if (sizeInfoBean != null) {
                // read sizeInfoBean.number
                sizeInfoBeanNumber = sizeInfoBean.getNumber();
            }
        }
        // True only after invalidateAll; a later setSizeInfoBean sets 0x1 alone, and the watchers
        // and click listeners attached earlier stay in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnAdd.setOnClickListener(mCallback2);
            this.btnJian.setOnClickListener(mCallback1);
            // Only the inverse-binding listener is given, so every text change runs its onChange
            // and updates the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRetailPrice1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRetailPrice1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSizeTitle1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSizeTitle1androidTextAttrChanged);
        }
        // A new bean (0x1) or a full pass (0x8) refreshes these three views from the values read
        // above, and they get null text when no bean is bound.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice1, sizeInfoBeanRetailPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSizeTitle1, sizeInfoBeanSizeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, sizeInfoBeanInventoryNumber);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetailPrice1, sizeInfoBeanNumber);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prireno.mxn.bean.live.ProductBean.SizeInfoBean sizeInfoBean = mSizeInfoBean;
        com.prireno.mxn.adapter.order.OrderStandardAdapter.ListenerBinding eventListener = mEventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // Listener and bean are read when the click happens; with no listener the click is
        // ignored, while a null bean is passed on unchanged.
        switch(sourceId) {
            case 2: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.onClickAdd(callbackArg_0, sizeInfoBean);
                }
                break;
            }
            case 1: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.onClickJian(callbackArg_0, sizeInfoBean);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sizeInfoBean
        flag 1 (0x2L): eventListener
        flag 2 (0x4L): sizeInfoBean.number
        flag 3 (0x8L): null
    flag mapping end*/
}
