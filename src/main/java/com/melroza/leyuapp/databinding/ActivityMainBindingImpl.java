/*
 * Ties the main screen's inflated layout to the view fields of ActivityMainBinding. There are no
 * variables or expressions, so the work is locating views and tracking a dirty flag. The public
 * constructor has mapBindings walk the root into an array using sViewsWithIds. The private one
 * casts each slot into the superclass fields, tags the root and requests a first rebind.
 * mDirtyFlags is shared under this object's lock: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so these six ids take slots 1 to 6 and the constructor
        // asks mapBindings for an array of seven.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melroza.sleephelper.R.id.vp, 1);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.pnv_tab, 2);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.guide_start_container, 3);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.guide_start, 4);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.guide_skip, 5);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.splash_container, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // is bindings[5] from guide_skip and the last is bindings[1] from vp.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
