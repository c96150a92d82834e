/*
 * Loops on a hintExecutor thread: it advances owner.hintIndex, sleeps a second, wraps the index
 * past 2 back to 0, and shows "Face not clear" with that hint until shutdownNow interrupts it.
 */
package com.zennetia.android.sdk.facesdk.capture;

public class HintCycler implements Runnable {
    public final FaceFrameProcessor owner;

    public HintCycler(FaceFrameProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            do {
                owner.hintIndex++;
                Thread.sleep(1000);
                if (owner.hintIndex > 2) owner.hintIndex = 0;
                owner.activity.showTrackingMessage("Face not clear\n" + owner.hints[owner.hintIndex]);
            } while (true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
