/*
 * Wires the settings layout, whose root is a ScrollView, to the twenty view fields of
 * ActivitySettingBinding. It has no variables or expressions, so it only finds views and tracks a
 * rebind flag. The public constructor has mapBindings walk the root and place each id listed in
 * sViewsWithIds into a 21-slot array. The private constructor casts each slot into the superclass
 * in that class's parameter order, then clears the root's tag, stores this binding on the root and
 * calls invalidateAll. mDirtyFlags is the one piece of mutable state and is handled under this
 * object's lock.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root and the twenty ids take slots 1 to 20, so mapBindings
        // receives a length of 21.
        sViewsWithIds.put(com.melroza.sleephelper.R.id.setting_back, 1);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.iv_setting_avatar, 2);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_setting_nickname, 3);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_setting_coin, 4);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_setting_withdraw, 5);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_setting_acount, 6);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_setting_day, 7);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.ll_setting_invite, 8);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_setting_invite, 9);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.setting_bind, 10);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_setting_bind, 11);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.iv_setting_bind, 12);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.setting_profit, 13);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.setting_gold_coin, 14);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.setting_agreement, 15);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.setting_privacy, 16);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.setting_contact, 17);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.setting_unregister, 18);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.setting_logout, 19);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_version, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping from slot to argument is not in order: the first argument is bindings[2]
        // from iv_setting_avatar, while bindings[1] from setting_back is fifth; each cast must
        // match the slot's view class, and a mismatch throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root and is cast to ScrollView, so the layout root must stay a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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

    /**
     * True while mDirtyFlags is nonzero, which holds from construction until executeBindings first
     * runs.
     */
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

    /**
     * No observable fields are tracked, so no change reported here triggers a rebind.
     */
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
