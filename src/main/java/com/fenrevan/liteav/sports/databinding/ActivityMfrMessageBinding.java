/*
 * View binding for the activity_mfr_message layout; it exposes only its ConstraintLayout root and
 * has no child views to look up.
 */
package com.fenrevan.liteav.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrevan.liteav.sports.R;

public final class ActivityMfrMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMfrMessageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMfrMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMfrMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so the parent only supplies layout params. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_mfr_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMfrMessageBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root is the only failure reported here; a root of another
    // type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMfrMessageBinding((ConstraintLayout) rootView);
  }
}
