/*
 * Holds one int compile-time constant, inlined into every reading class.
 */
package com.cysazo.upi.psp;

public final class NavGraphIds {
  public static final int nav_graph = 2131820544;
}
