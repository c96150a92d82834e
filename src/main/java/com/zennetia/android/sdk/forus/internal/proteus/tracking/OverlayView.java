/*
 * A custom view whose onDraw passes its canvas to every registered OverlayDrawer, in list order,
 * so several drawers paint onto one overlay. Nothing here invalidates the view, so a newly added
 * drawer only appears on the next redraw.
 */
package com.zennetia.android.sdk.forus.internal.proteus.tracking;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A view drawn by its callbacks, over the camera preview. */
public class OverlayView extends View {

    /** Added from the capture thread, run on the UI thread. */
    public final List<OverlayDrawer> callbacks = new CopyOnWriteArrayList<>();

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Iterating a CopyOnWriteArrayList walks a snapshot. A drawer added from another thread
        // during a draw therefore causes no ConcurrentModificationException, and it is first drawn
        // on the following pass.
        for (OverlayDrawer callback : callbacks) {
            callback.drawCallback(canvas);
        }
    }

    /**
     * Implementations paint straight onto this view's canvas in the order they were added, so
     * later drawers cover earlier ones.
     */
    public interface OverlayDrawer {
        void drawCallback(Canvas canvas);
    }
}
