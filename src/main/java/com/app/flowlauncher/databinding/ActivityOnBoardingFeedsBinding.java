/*
 * Data binding base for the activity_on_boarding_feeds layout, with the same five view fields as
 * the other onboarding bindings. The concrete binding made by inflateInternal finds the views by
 * id and passes them to the protected constructor, which stores them once in final fields. Callers
 * reach the views only through these fields after calling inflate.
 */
package com.app.flowlauncher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOnBoardingFeedsBinding extends ViewDataBinding {
    public final com.app.flowlauncher.TextViewMedium aMinimilas;
    public final androidx.appcompat.widget.AppCompatImageView homescreenSs;
    public final com.app.flowlauncher.TextViewMedium minimalistHomescreenText;
    public final com.app.flowlauncher.TextViewMedium minimalistText;
    public final androidx.appcompat.widget.AppCompatImageView nextBtn;

    protected ActivityOnBoardingFeedsBinding(Object _bindingComponent, View _root, int _localFieldCount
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

    public static ActivityOnBoardingFeedsBinding inflate(android.view.LayoutInflater inflater) {
        // Inflating without a parent and without attaching leaves the caller to attach the root.
        // The default component from DataBindingUtil is used.
        return ViewDataBinding.<ActivityOnBoardingFeedsBinding>inflateInternal(inflater, com.app.flowlauncher.R.layout.activity_on_boarding_feeds, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
