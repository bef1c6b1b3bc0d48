/*
 * View binding for fragment_guiding_item: a LinearLayout root with two required ImageViews,
 * ivFooter and ivHeader, which bind finds and returns together.
 */
package com.fenrevan.liteav.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevan.liteav.sports.R;

public final class FragmentGuidingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageView ivHeader;

  private FragmentGuidingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFooter,
      @NonNull ImageView ivHeader) {
    this.rootView = rootView;
    this.ivFooter = ivFooter;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_guiding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidingItemBinding bind(@NonNull View rootView) {
    // After any break, id is the resource id whose lookup failed, and it feeds the exception
    // message.
    int id;
    missingId: {
      // ivFooter is searched first, so if both views are absent the error names ivFooter.
      id = R.id.ivFooter;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; this line runs only when both lookups succeeded.
      return new FragmentGuidingItemBinding((LinearLayout) rootView, ivFooter, ivHeader);
    }
    // getResourceName turns the id into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
