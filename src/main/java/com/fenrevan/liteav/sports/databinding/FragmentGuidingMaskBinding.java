/*
 * View binding for fragment_guiding_mask. bind requires three children under a LinearLayout root:
 * an RTextView mExperienceNow, a PagerIndicator mIndicator and a LinearLayout mPanel. inflate
 * creates the layout and then hands it to bind.
 */
package com.fenrevan.liteav.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.framework.widget.PagerIndicator;
import com.fenrevan.liteav.sports.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentGuidingMaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView mExperienceNow;

  @NonNull
  public final PagerIndicator mIndicator;

  @NonNull
  public final LinearLayout mPanel;

  private FragmentGuidingMaskBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView mExperienceNow, @NonNull PagerIndicator mIndicator,
      @NonNull LinearLayout mPanel) {
    this.rootView = rootView;
    this.mExperienceNow = mExperienceNow;
    this.mIndicator = mIndicator;
    this.mPanel = mPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidingMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidingMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while the root stays detached until the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guiding_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidingMaskBinding bind(@NonNull View rootView) {
    // id is set before every lookup so the shared error path can report which view was missing,
    // checked in the order mExperienceNow, mIndicator, mPanel.
    int id;
    missingId: {
      id = R.id.mExperienceNow;
      RTextView mExperienceNow = ViewBindings.findChildViewById(rootView, id);
      if (mExperienceNow == null) {
        break missingId;
      }

      id = R.id.mIndicator;
      // The lookup result is assigned straight to the field's type. A view with this id but of
      // another class fails with a cast error, not the missing-view message.
      PagerIndicator mIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.mPanel;
      LinearLayout mPanel = ViewBindings.findChildViewById(rootView, id);
      if (mPanel == null) {
        break missingId;
      }

      // Runs only when all three lookups found views.
      return new FragmentGuidingMaskBinding((LinearLayout) rootView, mExperienceNow, mIndicator,
          mPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
