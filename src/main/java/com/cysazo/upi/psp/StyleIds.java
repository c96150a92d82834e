/*
 * Declares named int compile-time constants only, sorted by character code, so capitalised names
 * precede lower-case ones. Values rise strictly down the list, and readers get them inlined at
 * compile time.
 */
package com.cysazo.upi.psp;

public final class StyleIds {
  /**
   * Lowest value here, 2132082978. It is above every constant in DrawableIds, LayoutIds,
   * NavGraphIds and SecureStringIds.
   */
  public static final int CustomBottomSheetDialogTheme = 2132082978;

  public static final int CustomBottomSheetStyle = 2132082979;

  public static final int FullScreenDialogTheme = 2132082983;

  public static final int MyAnimation_Window = 2132083008;

  public static final int RemoveAppSplashTheme = 2132083027;

  public static final int ShapeAppearanceOverlay_App_Corner20 = 2132083079;

  public static final int SplashTheme = 2132083100;

  public static final int Style_DialogButton_Black = 2132083101;

  public static final int Style_DialogButton_Orange = 2132083102;

  public static final int Style_MonthYearPickerDialog_Orange = 2132083103;

  public static final int Theme_srvtupi = 2132083332;

  /**
   * btnStyle is the first lower-case name. Values keep rising across the case change, 491 above
   * Theme_srvtupi (2132083823 − 2132083332).
   */
  public static final int btnStyle = 2132083823;

  public static final int dialogStyle = 2132083825;

  public static final int edtStyleBold = 2132083826;

  public static final int edtStyleMedium = 2132083827;

  public static final int edtStyleRegular = 2132083828;

  public static final int edtStyleRegularWithBorder = 2132083829;

  public static final int full_screen_dialog = 2132083830;

  public static final int normalSimText = 2132083831;

  public static final int selectedSimText = 2132083832;

  public static final int tvStyleBold = 2132083834;

  public static final int tvStyleMedium = 2132083835;

  public static final int tvStyleRegular = 2132083836;

  /**
   * Highest value, 2132083837. The value 2132083833, between selectedSimText and tvStyleBold, has
   * no name here.
   */
  public static final int tvStyleSmall = 2132083837;
}
