package com.zennetia.android.sdk.facesdk.capture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.LinkedList;
import java.util.List;

/** Holds the paint and the labelled boxes of a face overlay. */
public class OverlayRenderer {

    public Matrix transform;
    public Paint paint = new Paint();
    public int viewWidth;
    public int viewHeight;
    /**
     * final fixes the list reference only; boxes are added and removed in place.
     */
    public final List<Box> boxes = new LinkedList<>();

    public OverlayRenderer(Context context) {
        // Outline-only red paint with a 9-pixel stroke.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(9.0f);
        paint.setColor(Color.RED);
    }

    /** A box with an associated label. */
    public static class Box {
        public enum Label {
            REAL,
            FAKE,
            NO_DATA
        }

        public Rect bounds;
        public Label label;
    }
}
