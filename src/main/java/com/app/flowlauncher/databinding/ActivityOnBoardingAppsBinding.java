/*
 * Data binding base for the activity_on_boarding_apps layout. It exposes the layout's five views
 * that have ids as final fields and offers a static inflate. This class only stores the views. The
 * concrete binding that inflateInternal creates for the layout finds them and passes them to this
 * constructor. Because the fields are final and set once here, they stay fixed for the binding's
 * whole life.
 */
package com.app.flowlauncher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOnBoardingAppsBinding extends ViewDataBinding {
    public final com.app.flowlauncher.TextViewMedium aMinimilas;
    public final androidx.appcompat.widget.AppCompatImageView homescreenSs;
    public final com.app.flowlauncher.TextViewMedium minimalistHomescreenText;
    public final com.app.flowlauncher.TextViewMedium minimalistText;
    public final androidx.appcompat.widget.AppCompatImageView nextBtn;

    protected ActivityOnBoardingAppsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.flowlauncher.TextViewMedium aMinimilas
        , androidx.appcompat.widget.AppCompatImageView homescreenSs
        , com.app.flowlauncher.TextViewMedium minimalistHomescreenText
        , com.app.flowlauncher.TextViewMedium minimalistText
        , androidx.appcompat.widget.AppCompatImageView nextBtn
    ) {
        // The binding component, root and count of watched observable fields go unchanged to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.aMinimilas = aMinimilas;
        this.homescreenSs = homescreenSs;
        this.minimalistHomescreenText = minimalistHomescreenText;
        this.minimalistText = minimalistText;
        this.nextBtn = nextBtn;
    }

    public static ActivityOnBoardingAppsBinding inflate(android.view.LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so the caller must attach the returned
        // root itself, for example with setContentView. The default binding component is used.
        return ViewDataBinding.<ActivityOnBoardingAppsBinding>inflateInternal(inflater, com.app.flowlauncher.R.layout.activity_on_boarding_apps, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
