/*
 * Success and failure callbacks for a UniversalSDKResponse. Both the one-argument onFailure and
 * the static helper end in the two-argument onFailure, and both can pass a null throwable.
 */
package com.cysazo.manager.listener;

import com.cysazo.network.response.UniversalSDKResponse;

public interface ResponseListener {
    final class ResponseListenerDefaults {
        /**
         * Throws if defaults is non-null. Otherwise bit 2 of mask decides the throwable: mask 2 or
         * 3 gives (mask & 2) != 0, so null is forwarded, while mask 0 or 1 forwards the given
         * throwable unchanged.
         */
        public static void onFailure(ResponseListener listener, UniversalSDKResponse response, Throwable throwable, int mask, Object defaults) {
            if (defaults != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
            }
            ResponseListener target = listener;
            UniversalSDKResponse requestResponse = response;
            Throwable _throwable = (mask & 2) != 0 ? null : throwable;
            target.onFailure(requestResponse, _throwable);
        }
    }

    void onFailure(UniversalSDKResponse universalSDKResponse, Throwable throwable);

    /**
     * Lets implementers receive a failure without a cause. The throwable reaching the two-argument
     * form is then null, so implementations must accept null there.
     */
    default void onFailure(UniversalSDKResponse universalSDKResponse) {
        onFailure(universalSDKResponse, null);
    }


    void onSuccess(UniversalSDKResponse universalSDKResponse);
}
