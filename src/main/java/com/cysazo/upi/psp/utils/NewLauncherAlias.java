/*
 * Declares an empty final class with no members and no behavior.
 */
package com.cysazo.upi.psp.utils;

public final class NewLauncherAlias {}
