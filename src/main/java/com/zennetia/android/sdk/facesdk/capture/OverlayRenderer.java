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

    public Matrix frameToCanvasMatrix;
    public Paint boxPaint = new Paint();
    public int frameWidth;
    public int frameHeight;
    /**
     * final fixes the list reference only; faces are added and removed in place.
     */
    public final List<TrackedFace> trackedObjects = new LinkedList<>();

    public OverlayRenderer(Context context) {
        // Outline-only red paint with a 9-pixel stroke.
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(9.0f);
        boxPaint.setColor(Color.RED);
    }

    /** A face box with an associated verdict. */
    public static class TrackedFace {
        public enum Verdict {
            REAL,
            FAKE,
            NO_DATA
        }

        public Rect location;
        public Verdict verdict;
    }
}
