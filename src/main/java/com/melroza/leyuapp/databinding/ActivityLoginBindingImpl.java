/*
 * Builds the login screen's binding. The table lists nine view ids with slots 1 to 9, and
 * mapBindings collects them plus the ScrollView root in slot 0. The private constructor passes the
 * collected views on. The public constructor only sizes the array and delegates. No variables are
 * bound, so rebinding only resets a dirty flag.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melroza.sleephelper.R.id.et_login_username, 1);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.et_login_pwd, 2);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.et_login_code, 3);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.account_login, 4);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.register_entry, 5);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.quick_login, 6);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.wechat_login, 7);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.cb_privacy, 8);
        sViewsWithIds.put(com.melroza.sleephelper.R.id.tv_login_privacy_content, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is nine views with ids plus the root. mapBindings fills the array by walking the tree
        // from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: accountLogin is slot 4, while the code,
        // password and username EditTexts are slots 3, 2 and 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The root is a ScrollView here, unlike the LinearLayout roots of the other screens.
        // Changing the layout's root type also means changing this cast.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. 0x1 is the only bit, because there
                // are no variables to track separately.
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
        // Taking the flags under the same lock that invalidateAll uses keeps the read and the
        // reset together.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
