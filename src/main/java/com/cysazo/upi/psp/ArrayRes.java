/*
 * Copies six string-array resource ids into public static final fields, so callers can look up the
 * step and safety text lists by these names.
 */
package com.cysazo.upi.psp;

/**
 * String-array ids of the step and safety lists.
 */
public final class ArrayRes {
  public static final int createUpiNumber = R.array.createUpiNumber;

  public static final int disclaimerUpiLite = R.array.disclaimerUpiLite;

  public static final int enableUpiLite = R.array.enableUpiLite;

  public static final int safetyChecks = R.array.safetyChecks;

  public static final int upiNumberDo = R.array.upiNumberDo;

  public static final int whatIdUpiLite = R.array.whatIdUpiLite;
}
