/*
 * Packages a text change for the activity's liveliness result view as a Runnable, so it can be
 * posted to the thread that owns the view.
 */
package com.zennetia.android.sdk.facesdk.capture;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;

public class StatusTextUpdater implements Runnable {

    public final FaceCaptureActivity activity;
    public final String text;

    public StatusTextUpdater(FaceCaptureActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.livelinessResultView.setText(text);
    }
}
