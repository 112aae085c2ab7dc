/*
 * Holds only compile-time int constants. Each is a variable id that a binding receives in
 * setVariable or passes to notifyPropertyChanged, and a binding that knows no such id returns
 * false from setVariable.
 */
package com.android.databinding.library.baseAdapters;

/**
 * Data binding variable ids, numbered like the app's other BR classes (same names, same values),
 * so a binding from any module accepts them. Only the names used through this class are listed.
 */
public class BR {
  public static final int _all = 0;

  public static final int addonclick = 1;

  public static final int click = 13;

  public static final int feeddetail = 20;

  public static final int feedkocpeoduct = 21;

  public static final int goodsOnclick = 24;

  public static final int myonclick = 49;

  public static final int orderVo = 53;

  public static final int payOnclick = 58;

  public static final int pic = 61;

  public static final int reviewonclick = 76;

  public static final int skuName = 82;
}
