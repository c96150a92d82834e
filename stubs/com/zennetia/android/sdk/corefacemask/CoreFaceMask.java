// Stands in for the Core Face Mask Module (a separate vendor module with its own mask model): without the model it sees no mask.
package com.zennetia.android.sdk.corefacemask;

import android.content.Context;
import android.graphics.Bitmap;

public class CoreFaceMask {

    public CoreFaceMask(Context context) {
    }

    /** True when the face in the bitmap wears a mask. */
    public boolean result(Bitmap bitmap) {
        return false;
    }
}
