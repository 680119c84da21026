/*
 * Lets the data-binding library create a binding for an inflated view from its layout id. Each of
 * the six layouts maps to its own binding class. Any other id yields null, which tells the library
 * that this mapper has no binding for it.
 */
package com.app.flowlauncher;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.flowlauncher.databinding.ActivityOnBoardingAppsBindingImpl;
import com.app.flowlauncher.databinding.ActivityOnBoardingFeedsBindingImpl;
import com.app.flowlauncher.databinding.ActivityOnBoardingPomodoroBindingImpl;
import com.app.flowlauncher.databinding.ActivityPermissionsBindingImpl;
import com.app.flowlauncher.databinding.ActivitySecurityQuestionBindingImpl;
import com.app.flowlauncher.databinding.HeaderTextLayoutBinding;

/** Maps each data-binding layout of the app to its binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each layout resource id is distinct, so at most one check matches, and the order of the
     * checks does not matter.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_permissions) return new ActivityPermissionsBindingImpl(component, view);
        if (layoutId == R.layout.activity_security_question) return new ActivitySecurityQuestionBindingImpl(component, view);
        if (layoutId == R.layout.activity_on_boarding_apps) return new ActivityOnBoardingAppsBindingImpl(component, view);
        if (layoutId == R.layout.activity_on_boarding_feeds) return new ActivityOnBoardingFeedsBindingImpl(component, view);
        if (layoutId == R.layout.activity_on_boarding_pomodoro) return new ActivityOnBoardingPomodoroBindingImpl(component, view);
        if (layoutId == R.layout.header_text_layout) return new HeaderTextLayoutBinding(component, view);
        return null;
    }
}
