package com.zennetia.android.sdk.forus;

/**
 * Contains references to fields for raw resources in the SDK.
 * 
 * <p>This class provides constants for raw resources defined in the SDK, such as sound files.</p>
 */
public final class RawResources {
    /**
     * This is a blank final assigned in the static block, so classes that read it load it at run
     * time instead of copying the value in.
     */
    public static final int beep;

    static {
        beep = 2131951616;
    }
}
