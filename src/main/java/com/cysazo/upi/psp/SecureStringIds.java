/*
 * Holds two int compile-time constants, inlined when readers compile.
 */
package com.cysazo.upi.psp;

public final class SecureStringIds {
  public static final int rupay_tran_sec = 2131951626;

  public static final int upi_mogo_sec = 2131951630;
}
