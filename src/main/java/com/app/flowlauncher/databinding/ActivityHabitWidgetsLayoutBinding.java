/*
 * Gives typed access to the title text and two images of the activity_habit_widgets_layout layout.
 * Both inflate overloads end in bind, which looks up each required child once so that callers read
 * the final fields instead of repeating lookups.
 */
package com.app.flowlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.flowlauncher.R;
import com.app.flowlauncher.TextViewMedium;

public final class ActivityHabitWidgetsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium keepTrackTitle;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView widgetsIv;

  private ActivityHabitWidgetsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium keepTrackTitle, @NonNull ImageView nextBtn,
      @NonNull ImageView widgetsIv) {
    this.rootView = rootView;
    this.keepTrackTitle = keepTrackTitle;
    this.nextBtn = nextBtn;
    this.widgetsIv = widgetsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitWidgetsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitWidgetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters and the returned
    // root is the layout itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_habit_widgets_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabitWidgetsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first absent view, for example R.id.next_btn, leaves
    // the block with id naming it, and the exception message reports that view by resource name.
    missingId: {
      id = R.id.keep_track_title;
      TextViewMedium keepTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (keepTrackTitle == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.widgets_iv;
      ImageView widgetsIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsIv == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityHabitWidgetsLayoutBinding((ConstraintLayout) rootView, keepTrackTitle,
          nextBtn, widgetsIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
