/*
 * Declares the typed view fields of the activity_permissions layout, including the nested binding
 * of an included header layout, along with the static entry points that create or attach such a
 * binding. The public inflate and bind overloads fill in the default DataBindingComponent and
 * forward to the Object-component variants, which hand the layout id to ViewDataBinding. The
 * concrete subclass supplies the constructor arguments from its mapped views, and callers then use
 * the returned object through these fields.
 */
package com.app.flowlauncher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.flowlauncher.R;

public abstract class ActivityPermissionsBinding extends ViewDataBinding  {

    // views
    public final com.app.flowlauncher.TextViewMedium allowTextDefaultLauncher;
    public final com.app.flowlauncher.TextViewMedium allowTextUsage;
    public final com.app.flowlauncher.TextViewMedium calenderAllowText;
    public final com.app.flowlauncher.TextViewMedium calenderDesc;
    public final com.app.flowlauncher.TextViewMedium calenderHeading;
    public final android.widget.ImageView calenderTickIv;
    public final com.app.flowlauncher.TextViewMedium defaultLauncherDesc;
    public final com.app.flowlauncher.TextViewMedium defaultLauncherHeading;
    public final android.widget.ImageView defaultLauncherImageView;
    public final android.widget.ImageView fabArrow;
    public final com.app.flowlauncher.TextViewMedium hourGlassDesc;
    public final android.widget.ImageView hourGlassIv;
    public final android.widget.ImageView icCheckCircle;
    public final android.widget.ImageView launcherTickIv;
    /**
     * This field is a nested binding rather than a view. The included header's views are reached
     * through its own fields, and the subclass drives its rebinding.
     */
    public final com.app.flowlauncher.databinding.HeaderTextLayoutBinding permissionsHeaderLayout;
    public final com.app.flowlauncher.TextViewMedium usageHeading;
    public final android.widget.ImageView usageTickIv;

    protected ActivityPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.flowlauncher.TextViewMedium allowTextDefaultLauncher
        , com.app.flowlauncher.TextViewMedium allowTextUsage
        , com.app.flowlauncher.TextViewMedium calenderAllowText
        , com.app.flowlauncher.TextViewMedium calenderDesc
        , com.app.flowlauncher.TextViewMedium calenderHeading
        , android.widget.ImageView calenderTickIv
        , com.app.flowlauncher.TextViewMedium defaultLauncherDesc
        , com.app.flowlauncher.TextViewMedium defaultLauncherHeading
        , android.widget.ImageView defaultLauncherImageView
        , android.widget.ImageView fabArrow
        , com.app.flowlauncher.TextViewMedium hourGlassDesc
        , android.widget.ImageView hourGlassIv
        , android.widget.ImageView icCheckCircle
        , android.widget.ImageView launcherTickIv
        , com.app.flowlauncher.databinding.HeaderTextLayoutBinding permissionsHeaderLayout
        , com.app.flowlauncher.TextViewMedium usageHeading
        , android.widget.ImageView usageTickIv
    ) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track, and the
        // subclass passes 1 for the included header.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final and assigned once here, so the view references never change for the
        // life of the binding.
        this.allowTextDefaultLauncher = allowTextDefaultLauncher;
        this.allowTextUsage = allowTextUsage;
        this.calenderAllowText = calenderAllowText;
        this.calenderDesc = calenderDesc;
        this.calenderHeading = calenderHeading;
        this.calenderTickIv = calenderTickIv;
        this.defaultLauncherDesc = defaultLauncherDesc;
        this.defaultLauncherHeading = defaultLauncherHeading;
        this.defaultLauncherImageView = defaultLauncherImageView;
        this.fabArrow = fabArrow;
        this.hourGlassDesc = hourGlassDesc;
        this.hourGlassIv = hourGlassIv;
        this.icCheckCircle = icCheckCircle;
        this.launcherTickIv = launcherTickIv;
        this.permissionsHeaderLayout = permissionsHeaderLayout;
        this.usageHeading = usageHeading;
        this.usageTickIv = usageTickIv;
    }

    @NonNull
    public static ActivityPermissionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil, which is null
        // unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPermissionsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Behaves the same as the three-argument form with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPermissionsBinding bind(@NonNull android.view.View view) {
        // Attaches to a view already inflated from activity_permissions instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * android data binding framework.
    * @deprecated This method is not meant to be called manually.
    */
    @Deprecated
    @NonNull
    public static ActivityPermissionsBinding inflate(@NonNull android.view.LayoutInflater inflater
        , @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_permissions into the optional parent and
        // builds the binding for it. attachToRoot decides whether the new view is added to root.
        return androidx.databinding.ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, root, attachToRoot, component);
    }
    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * android data binding framework.
    * @deprecated This method is not meant to be called manually.
    */
    @Deprecated
    @NonNull
    public static ActivityPermissionsBinding inflate(@NonNull android.view.LayoutInflater inflater
        , @Nullable Object component) {
        // A null parent and false mean the result stands alone and takes no layout parameters from
        // any parent.
        return androidx.databinding.ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, null, false, component);
    }
    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * android data binding framework.
    * @deprecated This method is not meant to be called manually.
    */
    @Deprecated
    @NonNull
    public static ActivityPermissionsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The ViewDataBinding result is cast, so view must be the root of an activity_permissions
        // hierarchy.
        return (ActivityPermissionsBinding)bind(component, view, R.layout.activity_permissions);
    }
}
