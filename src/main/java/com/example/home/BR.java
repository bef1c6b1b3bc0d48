/*
 * Integer ids naming bindable variables; setVariable and notifyPropertyChanged use them to select
 * which value changed.
 */
package com.example.home;

public class BR {
  /**
   * Zero stands for any change to an observed object.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int inputMax = 2;

  public static final int isTest = 3;

  public static final int mViewModel = 4;

  public static final int onClick = 5;

  public static final int onTextChanged = 6;

  public static final int onViewClick = 7;

  public static final int onViewModel = 8;

  public static final int viewModel = 9;

  public static final int viewmodel = 10;
}
