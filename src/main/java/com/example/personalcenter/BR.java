/*
 * Data-binding ids for this module's bindable names, numbered from 0 in name order.
 */
package com.example.personalcenter;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int inputMax = 2;

  public static final int isTest = 3;

  public static final int mViewModel = 4;

  public static final int onTextChanged = 5;

  public static final int onViewClick = 6;

  public static final int onViewModel = 7;

  public static final int viewModel = 8;

  /**
   * Differs from viewModel only in letter case, so it is a separate id.
   */
  public static final int viewmodel = 9;
}
