/*
 * A two-outcome callback: success carries nothing, and failure carries only a message.
 */
package com.zennetia.android.sdk.transactionsdk;

/** Answer of SDKTransactionManager.sendTransactionInfo. */
public interface SDKTransactionCallback {
    void onSuccess();

    void onFailure(String message);
}
