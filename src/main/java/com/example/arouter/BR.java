package com.example.arouter;

/**
 * Variable ids of this module's data-binding layouts, for setVariable and property-change
 * callbacks. _all (0) means every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int inputMax = 1;

  public static final int mViewModel = 2;

  public static final int onViewClick = 3;
}
