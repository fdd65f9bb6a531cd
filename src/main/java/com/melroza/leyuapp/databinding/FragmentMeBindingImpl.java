/*
 * Maps a layout rooted at a ScrollView into seventeen slots and hands sixteen of them to
 * FragmentMeBinding as typed fields. The layout declares no variables, so the binding cycle here
 * only moves a dirty-flag word. invalidateAll sets it and schedules a pass, hasPendingBindings
 * reports it as nonzero, and executeBindings clears it, each while holding this object's lock.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is reserved for the
        // root, so the ids take 1 through 16.
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_me_title, 1);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.riv_me_avatar, 2);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_me_nickname, 3);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_me_referral_code, 4);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.ll_me_sign, 5);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_sign, 6);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.ll_me_zilv, 7);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_go_zilv, 8);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.ll_me_leyuapp, 9);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_go_leyuapp, 10);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.ll_me_gold_coin, 11);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.ll_me_profit, 12);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.ll_me_withdraw, 13);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.ll_me_introduce, 14);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.ll_me_parent, 15);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.ll_me_setting, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = one root slot + sixteen id slots; an id missing from the inflated tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order mirrors the base constructor, not slot order: the first argument comes
        // from slot 11, the second from 14, the third from 9. A cast throws ClassCastException if
        // its slot holds another view type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The ScrollView root sits in slot 0 and is kept only here, not exposed as a field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Until this runs, mDirtyFlags holds all 64 bits set; afterwards it is 0x1, and a rebind
        // is requested that will reach executeBindings.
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
        // No observable fields exist here, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The value is read and zeroed in one locked step, so a concurrent invalidateAll is never
        // lost: it lands either before the read or after the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
