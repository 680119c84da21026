/*
 * Declares the typed view fields of the activity_security_question layout, including an editable
 * answer field, plus the static entry points that create or attach the binding. The plain inflate
 * and bind overloads supply DataBindingUtil's default component and forward to the
 * Object-component variants. Those variants hand the layout id to ViewDataBinding, which inflates
 * or locates the views and returns the matching binding whose fields callers then read.
 */
package com.app.flowlauncher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.flowlauncher.R;

public abstract class ActivitySecurityQuestionBinding extends ViewDataBinding  {

    // views
    public final com.app.flowlauncher.TextViewMedium choosePrivacyDesc;
    public final com.app.flowlauncher.TextViewMedium choosePrivacyTv;
    public final android.widget.ImageView fabArrow;
    public final androidx.appcompat.widget.AppCompatImageView privacyMaskIv;
    /**
     * This is the one editable field, and callers read and write its text directly through this
     * reference.
     */
    public final androidx.appcompat.widget.AppCompatEditText recoveryQuestionAnswer;
    public final com.app.flowlauncher.TextViewMedium securityQuestionPlaceholder;

    protected ActivitySecurityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.flowlauncher.TextViewMedium choosePrivacyDesc
        , com.app.flowlauncher.TextViewMedium choosePrivacyTv
        , android.widget.ImageView fabArrow
        , androidx.appcompat.widget.AppCompatImageView privacyMaskIv
        , androidx.appcompat.widget.AppCompatEditText recoveryQuestionAnswer
        , com.app.flowlauncher.TextViewMedium securityQuestionPlaceholder
    ) {
        // _localFieldCount is the number of observed fields that ViewDataBinding tracks for the
        // concrete subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view reference is final and set once, so it stays the same for the life of the
        // binding.
        this.choosePrivacyDesc = choosePrivacyDesc;
        this.choosePrivacyTv = choosePrivacyTv;
        this.fabArrow = fabArrow;
        this.privacyMaskIv = privacyMaskIv;
        this.recoveryQuestionAnswer = recoveryQuestionAnswer;
        this.securityQuestionPlaceholder = securityQuestionPlaceholder;
    }

    @NonNull
    public static ActivitySecurityQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which stays null unless the app sets one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecurityQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // There is no parent and no attachment, so the caller adds getRoot() to a hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecurityQuestionBinding bind(@NonNull android.view.View view) {
        // Used for a view already inflated from activity_security_question.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * android data binding framework.
    * @deprecated This method is not meant to be called manually.
    */
    @Deprecated
    @NonNull
    public static ActivitySecurityQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater
        , @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_security_question, adds it to root only when
        // attachToRoot is true, and returns the matching binding.
        return androidx.databinding.ViewDataBinding.<ActivitySecurityQuestionBinding>inflateInternal(inflater, R.layout.activity_security_question, root, attachToRoot, component);
    }
    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * android data binding framework.
    * @deprecated This method is not meant to be called manually.
    */
    @Deprecated
    @NonNull
    public static ActivitySecurityQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater
        , @Nullable Object component) {
        // A null parent means no layout parameters are taken from a container.
        return androidx.databinding.ViewDataBinding.<ActivitySecurityQuestionBinding>inflateInternal(inflater, R.layout.activity_security_question, null, false, component);
    }
    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * android data binding framework.
    * @deprecated This method is not meant to be called manually.
    */
    @Deprecated
    @NonNull
    public static ActivitySecurityQuestionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_security_question hierarchy.
        return (ActivitySecurityQuestionBinding)bind(component, view, R.layout.activity_security_question);
    }
}
