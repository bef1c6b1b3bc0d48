/*
 * Integer ids for data-binding variable names, from 0 for _all up to 10; DataBinderMapperImpl maps
 * the same ids back to these names as strings.
 */
package com.fenrevan.liteav.sports;

public class BR {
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
