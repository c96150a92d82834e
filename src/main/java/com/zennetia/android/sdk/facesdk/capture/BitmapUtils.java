package com.zennetia.android.sdk.facesdk.capture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicConvolve3x3;

/** A set of utilities for transforming bitmaps. */
public class BitmapUtils {

    /**
     * Scale a {@link Rect} about its center by a certain factor.
     *
     * @param rect the input rect
     * @param scale the scaling factor (1.0 = same size, 2.0 = twice as big, etc)
     * @return the new scaled rect
     */
    public static Rect scaleRect(Rect rect, float scale) {
        RectF rectF = new RectF(rect);
        Matrix transform = new Matrix();
        // Move the center to the origin, scale, then move it back, so the center stays fixed.
        // Example: (0,0,100,50) at scale 2 becomes (-50,-25,150,75); results are not clamped to
        // any image.
        transform.postTranslate(-rectF.centerX(), -rectF.centerY());
        transform.postScale(scale, scale, 0f, 0f);
        transform.postTranslate(rectF.centerX(), rectF.centerY());
        transform.mapRect(rectF);
        // Casting truncates toward zero, so fractional edges lose their fraction.
        return new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }

    /** Mirror the passed in bitmap so that left becomes right, and vice versa. */
    public static Bitmap mirrorBitmap(Bitmap input) {
        Matrix matrix = new Matrix();
        // Mirrors about x = 0; createBitmap places the result from the mapped bounds, so no
        // translation back is needed.
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(
                input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
    }

    /** Edge detection bitmap using a RenderScript script. */
    public static Bitmap edgeDetect(RenderScript rs, Bitmap input) {
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
        Allocation allocationInput = Allocation.createFromBitmap(rs, input);
        Allocation allocationOutput = Allocation.createFromBitmap(rs, output);
        ScriptIntrinsicConvolve3x3 scriptIntrinsic = ScriptIntrinsicConvolve3x3.create(
                rs, Element.U8_4(rs));
        scriptIntrinsic.setInput(allocationInput);
        // Laplacian kernel: the weights sum to zero, so flat regions map to 0 and intensity
        // changes stand out.
        scriptIntrinsic.setCoefficients(new float[] {-1, -1, -1, -1, 8, -1, -1, -1, -1});
        scriptIntrinsic.forEach(allocationOutput);
        allocationOutput.copyTo(output);
        // The kernel also zeroes the alpha channel, so treat the result as opaque.
        output.setHasAlpha(false);
        scriptIntrinsic.destroy();
        return output;
    }
}
