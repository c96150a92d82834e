/*
 * Gives the app's colour resource ids a second home as ColorRes constants, each set straight from
 * the R.color entry of the same name; there is no logic here, only these values.
 */
package com.cysazo.upi.psp;

/**
 * Colour ids, over R like the app's other resources.
 */
public final class ColorRes {
  public static final int app_green = R.color.app_green;

  public static final int app_orange = R.color.app_orange;

  public static final int app_orange3 = R.color.app_orange3;

  public static final int black = R.color.black;

  public static final int divider = R.color.divider;

  public static final int green = R.color.green;

  public static final int light_orange = R.color.light_orange;

  public static final int red = R.color.red;

  public static final int white = R.color.white;

  public static final int yellow = R.color.yellow;
}
