/*
 * Declares the typed binding for the introduction fragment layout: one status bar view field plus
 * the view-model and click variables, which subclasses must set through the abstract setters. The
 * static inflate and bind methods resolve the layout resource and cast whatever ViewDataBinding
 * creates for it to this type.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.MyIntroductionFragment;
import com.example.personalcenter.viewmodel.MyIntroductionViewModel;

public abstract class FragmentMyIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarView statusBarView;

  @Bindable
  protected MyIntroductionViewModel mViewModel;

  @Bindable
  protected MyIntroductionFragment.ProxyClick mClick;

  /**
   * The local field count is passed straight to ViewDataBinding, which sizes its table of
   * observed-field listeners from it.
   */
  protected FragmentMyIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
  }

  public abstract void setViewModel(@Nullable MyIntroductionViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null if none has been set.
   */
  @Nullable
  public MyIntroductionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable MyIntroductionFragment.ProxyClick click);

  @Nullable
  public MyIntroductionFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMyIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the deprecated overload that does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyIntroductionBinding>inflateInternal(inflater, R.layout.fragment_my_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add the binding's root
    // view to a container itself.
    return ViewDataBinding.<FragmentMyIntroductionBinding>inflateInternal(inflater, R.layout.fragment_my_introduction, null, false, component);
  }

  public static FragmentMyIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated, and expects it to come from the
    // fragment_my_introduction layout.
    return (FragmentMyIntroductionBinding)bind(component, view, R.layout.fragment_my_introduction);
  }
}
