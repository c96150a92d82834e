package com.zennetia.android.sdk.forus.ext.response;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * ForusResultCallback - it's a callback interface to get response from ForusSdk regarding
 *                       a completed liveness instance or an error occurred in between the
 *                       liveness process.
 * It is used to provide the following information:
 * 1) onSuccess - callback will receive a success response containing {@link ForusResult}
 * object, which provides data/information about the person being live.
 * 2) onFailure - callback will receive a failure response containing code, the `failure code`
 * and corresponding message, failure message, which any error that occurred while
 * retrieving facial information.
 */

@Keep
public interface ForusResultCallback extends Serializable {

    /**
     * Both methods keep their names after shrinking. Because the interface extends Serializable,
     * an implementation can be put into a Bundle.
     */
    @Keep
    void onSuccess(ForusResult result);

    @Keep
    void onFailure(int code, String message);
}
