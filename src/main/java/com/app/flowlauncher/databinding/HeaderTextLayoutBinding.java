/*
 * Binding for the header_text_layout layout. It looks its two views up by id directly in the given
 * root. It has no variables, so a rebind only clears the dirty flag, and inflate passes a null
 * binding component.
 */
package com.app.flowlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.flowlauncher.R;

/** The included header (title and settings icon) of the drawer and the permissions screen. */
public class HeaderTextLayoutBinding extends ViewDataBinding {
    public final com.app.flowlauncher.TextViewMedium header;
    public final android.widget.ImageView settingsIv;
    /**
     * -1 has every bit set. The constructor's invalidateAll reduces it to 1, and executeBindings
     * then reduces it to 0.
     */
    private long mDirtyFlags = -1L;

    public HeaderTextLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // If the root lacks either id, findViewById returns null and that field stays null.
        header = root.findViewById(R.id.header);
        settingsIv = root.findViewById(R.id.settings_iv);
        // The root's tag is cleared before setRootTag stores this binding on the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HeaderTextLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller chooses the parent and whether to attach, so this can inflate straight into a
        // container.
        return ViewDataBinding.<HeaderTextLayoutBinding>inflateInternal(inflater, R.layout.header_text_layout, root, attachToRoot, null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
