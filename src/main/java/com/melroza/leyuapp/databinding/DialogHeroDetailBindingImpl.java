/*
 * Maps the hero detail dialog's eight views out of an inflated tree and passes them, cast to their
 * types, to the parent constructor; no expressions are evaluated. The public constructor lets
 * mapBindings place each view at the slot set in sViewsWithIds, and the private constructor reads
 * the slots back. invalidateAll at the end queues the single executeBindings pass.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogHeroDetailBindingImpl extends DialogHeroDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 8, with 0 reserved for the root, which gives the array size 9 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melroza.sleephelper.R.id.btn_hero_close, 1);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.iv_hero_picture, 2);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_hero_name, 3);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_hero_constellation, 4);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_hero_speed, 5);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_hero_price, 6);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_hero_desc, 7);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.btn_hero_get, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogHeroDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogHeroDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[1] is
        // btnHeroClose, cast to ImageView, while bindings[8] is btnHeroGet, a Button.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root view and must stay a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // The flags are nonzero from the constructor's invalidateAll until executeBindings
            // zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method accepts any id and returns true.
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
            // The copy in dirtyFlags goes unused because there is nothing to apply; zeroing the
            // field is what ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
