package com.zennetia.android.sdk.forus.ext.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Keep;

import com.zennetia.android.sdk.facesdk.capture.ForusResultReceiver;
import com.zennetia.android.sdk.forus.ext.response.ForusResultCallback;
import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;

/**
 * This class provides client-side SDK access to the libraries functionality.
 * It contains an activity which then uses the ForusConfig object passed in the constructor.
 * It is also used to provide the following information:
 * 1) Creation of Forus client-side access object.
 * 2) start a new liveness instance.
 */


@Keep
public class Forus {

    private final ForusConfig forusConfig;

    public Forus(ForusConfig forusConfig) {
        this.forusConfig = forusConfig;
    }

    /**
     * Checks config first, then callback, then context. Each null throws IllegalArgumentException
     * before any Intent is built.
     */
    public void start(final Context context, final ForusResultCallback callback) {
        if (forusConfig == null)
            throw new IllegalArgumentException("instance of ForusConfig is null");
        if (callback == null)
            throw new IllegalArgumentException("instance of ForusResultCallback is null");
        if (context == null)
            throw new IllegalArgumentException("instance of Context/Activity is null");

        // new Handler() binds to the calling thread's Looper, so start must run on a thread that
        // has one, such as the main thread.
        final ForusResultReceiver receiver = new ForusResultReceiver(new Handler(), callback);
        Intent intent = new Intent(context, FaceCaptureActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // The keys are plain strings, and whatever reads this Bundle must use exactly the same
        // ones.
        Bundle bundle = new Bundle();
        bundle.putParcelable("FORUS_S", forusConfig);
        bundle.putParcelable("FORUS_CB", receiver);
        // Passes only the caller's class name, not the Context itself.
        bundle.putString("FORUS_CN", context.getClass().getName());
        intent.putExtras(bundle);
        context.startActivity(intent);

    }
}
