/*
 * Routes an integer result code to a ForusResultCallback. Code 2001 delivers the ForusResult
 * stored under "SCANNED_DATA", code 2002 delivers the int "ERROR_CODE" and the string "ERROR_MSG",
 * and any other code is ignored. With a non-null Handler, onReceiveResult runs on that handler's
 * thread.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.zennetia.android.sdk.forus.ext.response.ForusResult;
import com.zennetia.android.sdk.forus.ext.response.ForusResultCallback;

public class ForusResultReceiver extends ResultReceiver {

    public final ForusResultCallback callback;

    public ForusResultReceiver(Handler handler, ForusResultCallback resultCallback) {
        super(handler);
        this.callback = resultCallback;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        switch (resultCode) {
            case 2001:
                // getParcelable returns null when the key is absent, and that null is passed to
                // onSuccess unchanged.
                ForusResult result = resultData.getParcelable("SCANNED_DATA");
                callback.onSuccess(result);
                break;
            case 2002:
                int errorCode = resultData.getInt("ERROR_CODE");
                String errorMessage = resultData.getString("ERROR_MSG");
                callback.onFailure(errorCode, errorMessage);
        }
    }

}
