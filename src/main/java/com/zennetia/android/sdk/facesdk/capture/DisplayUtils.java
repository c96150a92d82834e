package com.zennetia.android.sdk.facesdk.capture;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;

/**
 * Helper utilities for managing display UI.
 */
public final class DisplayUtils {

    /**
     * Converts DP float to pixels.
     */
    public static float dpToPx(float dp, Context context){
        // Scales by densityDpi / 160: at 480 dpi, 100dp becomes 300 pixels.
        return dp * ((float)context.getResources().getDisplayMetrics().densityDpi /
                DisplayMetrics.DENSITY_DEFAULT );
    }

    /** Gives access to the face capture activity. */
    public interface ActivityHolder {
        FaceCaptureActivity get();
    }
}
