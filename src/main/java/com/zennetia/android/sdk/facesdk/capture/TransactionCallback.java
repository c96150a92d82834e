package com.zennetia.android.sdk.facesdk.capture;

import com.zennetia.android.sdk.forus.ext.response.ForusResult;
import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;
import com.zennetia.android.sdk.transactionsdk.SDKTransactionCallback;

/**
 * Carries the activity, a success flag and the result. All three are final and set once in the
 * constructor.
 */
public class TransactionCallback implements SDKTransactionCallback {
    
    public final FaceCaptureActivity activity;
    public final boolean success;
    public final ForusResult result;
    
    public TransactionCallback(FaceCaptureActivity activity, boolean success, ForusResult result) {
        this.activity = activity;
        this.success = success;
        this.result = result;
    }

    /** The capture was reported: its result goes to the caller. */
    @Override
    public void onSuccess() {
        if (success)
            activity.finishWithResult(result);
        else
            activity.finishWithError(307, "No face detected");
    }

    /** A capture that could not be reported ends like a transactional licence without network. */
    @Override
    public void onFailure(String message) {
        activity.finishWithError(310, message);
    }
}
