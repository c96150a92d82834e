/*
 * Copies four slide animation resource ids into public static final fields, one for each direction
 * and phase of a horizontal slide.
 */
package com.cysazo.upi.psp;

/**
 * Animation ids for the screens' navigation transitions.
 */
public final class AnimRes {
  public static final int slide_in_left = R.anim.slide_in_left;

  public static final int slide_in_right = R.anim.slide_in_right;

  public static final int slide_out_left = R.anim.slide_out_left;

  public static final int slide_out_right = R.anim.slide_out_right;
}
