/*
 * Wraps activity.startCaptureLoop() in a Runnable, so the capture loop starts only when the thread
 * or handler that receives this task runs it.
 */
package com.zennetia.android.sdk.facesdk.capture;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;

public class CaptureStartTask implements Runnable {

    public final FaceCaptureActivity activity;

    public CaptureStartTask(FaceCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startCaptureLoop();
    }
}
