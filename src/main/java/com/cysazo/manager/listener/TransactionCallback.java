/*
 * Reports a transaction outcome through onResult or onError. Both pass along two strings and a
 * ResponseListener, and onError also carries a Throwable.
 */
package com.cysazo.manager.listener;

import com.cysazo.network.response.UniversalSDKResponse;

public interface TransactionCallback {

    void onError(UniversalSDKResponse universalSDKResponse, Throwable throwable, String first, String second, ResponseListener responseListener);

    void onResult(UniversalSDKResponse universalSDKResponse, String first, String second, ResponseListener responseListener);
}
