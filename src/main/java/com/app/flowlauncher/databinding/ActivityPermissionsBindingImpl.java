/*
 * Builds the permissions screen's binding from an 18-slot view map and keeps the included header
 * binding in step with it. Slot 0 is the root, slot 1 is the header binding created from the
 * include table, and slots 2 to 17 are the children with ids. The dirty flag has two bits: bit 0
 * for changes reported by the header and bit 1 for a full invalidation. Invalidation, pending
 * checks, the lifecycle owner and execution are each passed on to the header.
 */
package com.app.flowlauncher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.flowlauncher.BR;
import com.app.flowlauncher.R;

public class ActivityPermissionsBindingImpl extends ActivityPermissionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per slot. Entry 0 says the root holds
        // header_text_layout, which is bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"header_text_layout"},
            new int[] {1},
            new int[] {R.layout.header_text_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_check_circle, 2);
        sViewsWithIds.put(R.id.calender_heading, 3);
        sViewsWithIds.put(R.id.calender_desc, 4);
        sViewsWithIds.put(R.id.calender_allow_text, 5);
        sViewsWithIds.put(R.id.calender_tick_iv, 6);
        sViewsWithIds.put(R.id.hour_glass_iv, 7);
        sViewsWithIds.put(R.id.usage_heading, 8);
        sViewsWithIds.put(R.id.hour_glass_desc, 9);
        sViewsWithIds.put(R.id.allow_text_usage, 10);
        sViewsWithIds.put(R.id.usage_tick_iv, 11);
        sViewsWithIds.put(R.id.default_launcher_image_view, 12);
        sViewsWithIds.put(R.id.default_launcher_heading, 13);
        sViewsWithIds.put(R.id.default_launcher_desc, 14);
        sViewsWithIds.put(R.id.allow_text_default_launcher, 15);
        sViewsWithIds.put(R.id.launcher_tick_iv, 16);
        sViewsWithIds.put(R.id.fab_arrow, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 matches the include table size and covers the root, the header and the
        // 16 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field, index 0, is the header binding. The casts reorder slots into the
        // superclass's parameter order, so slot 15, allow_text_default_launcher, comes first.
        super(bindingComponent, root, 1
            , (com.app.flowlauncher.TextViewMedium) bindings[15]
            , (com.app.flowlauncher.TextViewMedium) bindings[10]
            , (com.app.flowlauncher.TextViewMedium) bindings[5]
            , (com.app.flowlauncher.TextViewMedium) bindings[4]
            , (com.app.flowlauncher.TextViewMedium) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.app.flowlauncher.TextViewMedium) bindings[14]
            , (com.app.flowlauncher.TextViewMedium) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (com.app.flowlauncher.TextViewMedium) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (com.app.flowlauncher.databinding.HeaderTextLayoutBinding) bindings[1]
            , (com.app.flowlauncher.TextViewMedium) bindings[8]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Registers the header as contained before invalidateAll runs, so the header's own rebind
        // requests go through this binding.
        setContainedBinding(this.permissionsHeaderLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone marks a full rebind, and the header is invalidated too so that both
                // refresh together.
                mDirtyFlags = 0x2L;
        }
        permissionsHeaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here even when this binding's own flags are
        // clear.
        if (permissionsHeaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This gives the header the same lifecycle owner as this binding.
        permissionsHeaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, so any other id reports no change.
                return onChangePermissionsHeaderLayout((com.app.flowlauncher.databinding.HeaderTextLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermissionsHeaderLayout(com.app.flowlauncher.databinding.HeaderTextLayoutBinding PermissionsHeaderLayout, int fieldId) {
        // Only a whole-object change of the header, BR._all, sets bit 0 and asks for a rebind by
        // returning true. Specific field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock first, and then the header's pending bindings run.
        // This binding has no expressions of its own.
        executeBindingsOn(permissionsHeaderLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permissionsHeaderLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
