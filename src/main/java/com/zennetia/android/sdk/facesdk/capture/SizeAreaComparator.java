/*
 * Orders sizes by pixel area, smallest first. The areas are multiplied as long, so neither the
 * products nor their difference can overflow an int.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.util.Size;

import java.util.Comparator;

public class SizeAreaComparator implements Comparator<Size> {
    @Override
    public int compare(Size lhs, Size rhs) {
        return Long.signum(
                ((long) lhs.getWidth() * lhs.getHeight()) -
                        ((long) rhs.getWidth() * rhs.getHeight()));
    }
}
