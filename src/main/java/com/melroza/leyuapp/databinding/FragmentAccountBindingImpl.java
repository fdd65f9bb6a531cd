/*
 * Finds the views of a layout rooted at a LinearLayout and runs the data binding refresh cycle for
 * a layout with no variables or expressions. The public constructor maps the tree into a slot
 * array, and the private one casts those slots into the base class fields. invalidateAll,
 * hasPendingBindings and executeBindings share the mDirtyFlags word under this object's lock: one
 * sets it, one tests it, one clears it.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id listed here owns one slot from 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_title, 1);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_title1, 2);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_content1, 3);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_content2, 4);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_content3, 5);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.btn_add, 6);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.refresh_layout, 7);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.rv_list, 8);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_empty, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids. A listed id that the layout lacks leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type a slot must hold, so if the view at slot 6 were not a Button,
        // construction would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root occupies slot 0 and stays private to this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all 64 bits set; this narrows it to 0x1 and schedules a pass
        // that runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every field change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock means an invalidateAll that lands during the
        // pass sets them again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
