// Stands in for the unbundled ML Kit face module installer (a vendor module): the face detector is built in here, so there is nothing to download.
package com.zennetia.android.sdk.forus.corefaceunbundled;

import android.content.Context;

public class CoreFaceUnbundledSdk {
    private final MlKitModuleStatusListener listener;

    public CoreFaceUnbundledSdk(Context context, MlKitModuleStatusListener listener) {
        this.listener = listener;
    }

    public void prepareMlKit() {
        listener.onSuccess("0", "Face detection module available");
    }
}
