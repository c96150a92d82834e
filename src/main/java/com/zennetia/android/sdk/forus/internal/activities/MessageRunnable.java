/*
 * Sets the activity's tracking message text when run; callers post it with runOnUiThread because
 * it changes a view.
 */
package com.zennetia.android.sdk.forus.internal.activities;

public class MessageRunnable implements Runnable {
    public final FaceCaptureActivity activity;
    public final String message;

    public MessageRunnable(FaceCaptureActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.trackingMessageView.setText(message);
    }
}
