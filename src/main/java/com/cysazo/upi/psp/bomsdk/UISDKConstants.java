/*
 * Holds string keys for extras alongside two mutable static timing values, SESSION_TIME and
 * LAST_INTERACTION_TIME, which the singleton INSTANCE exposes through getters and setters.
 */
package com.cysazo.upi.psp.bomsdk;

public final class UISDKConstants {

    public static final String EXTRA_SDK_DATA = "extra_sdk_data";
    public static final String EXTRA_IS_SCAN_QR = "extra_is_scan_qr";
    public static final String EXTRA_FROM_SPLASH = "extra_from_splash";
    public static final String EXTRA_DEEP_LINK = "extra_deep_link";
    public static final String EXTRA_LIB_NOTIFICATION_DATA = "extra_lib_notification_data";
    public final static UISDKConstants INSTANCE = new UISDKConstants();
    /**
     * Starts at -1 until a caller sets it.
     */
    public static long SESSION_TIME = -1;
    /**
     * Captured once, when the class is initialised, in epoch milliseconds.
     */
    public static long LAST_INTERACTION_TIME = System.currentTimeMillis();

    private UISDKConstants() {
    }

    public long getLAST_INTERACTION_TIME() {
        return LAST_INTERACTION_TIME;
    }

    /**
     * Writes the static field, so every reader sees the same value rather than per-instance state.
     */
    public void setLAST_INTERACTION_TIME(long LAST_INTERACTION_TIME) {
        UISDKConstants.LAST_INTERACTION_TIME = LAST_INTERACTION_TIME;
    }

    public long getSESSION_TIME() {
        return SESSION_TIME;
    }

    public void setSESSION_TIME(long SESSION_TIME) {
        UISDKConstants.SESSION_TIME = SESSION_TIME;
    }
}
