/*
 * View binding for the activity_main layout: inflate or bind gives an object that holds the
 * FrameLayout root and its required child mRootContainer.
 */
package com.fenrevan.liteav.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevan.liteav.sports.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mRootContainer;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mRootContainer) {
    this.rootView = rootView;
    this.mRootContainer = mRootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    FrameLayout mRootContainer = ViewBindings.findChildViewById(rootView, R.id.mRootContainer);
    // A missing mRootContainer stops binding with an exception that names the resource entry from
    // getResourceName.
    if (mRootContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mRootContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a FrameLayout.
    return new ActivityMainBinding((FrameLayout) rootView, mRootContainer);
  }
}
