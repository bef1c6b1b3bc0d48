/*
 * Wraps R.layout.fragment_world_cup_schedule with typed, final references to a CalendarView, a
 * CalendarLayout and a RecyclerView, and provides static inflate and bind factories. Every factory
 * passes this layout id to ViewDataBinding, which either inflates a fresh tree or wraps an
 * existing one. The result comes back as this abstract type, and the library picks the concrete
 * class. The three view references are assigned once in the constructor and cannot be replaced
 * afterwards.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.home.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class FragmentWorldCupScheduleBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CalendarLayout clCalendar;

  @NonNull
  public final RecyclerView rvMatch;

  /**
   * Each view arrives already cast to its declared type, and the count goes unchanged to
   * ViewDataBinding.
   */
  protected FragmentWorldCupScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView, CalendarLayout clCalendar,
      RecyclerView rvMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.clCalendar = clCalendar;
    this.rvMatch = rvMatch;
  }

  @NonNull
  public static FragmentWorldCupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldCupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorldCupScheduleBinding>inflateInternal(inflater, R.layout.fragment_world_cup_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorldCupScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldCupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent and no attach, the schedule root is returned detached and without
    // parent layout params.
    return ViewDataBinding.<FragmentWorldCupScheduleBinding>inflateInternal(inflater, R.layout.fragment_world_cup_schedule, null, false, component);
  }

  public static FragmentWorldCupScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorldCupScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_world_cup_schedule layout.
    return (FragmentWorldCupScheduleBinding)bind(component, view, R.layout.fragment_world_cup_schedule);
  }
}
