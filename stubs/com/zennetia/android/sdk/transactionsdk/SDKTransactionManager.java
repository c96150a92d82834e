// Stands in for the vendor's transaction (usage billing) client: the usage log is sent nowhere, so no use is paid
// for; it answers unpaid (onFailure), and the capture ends as the SDK ends an unreported transaction.
package com.zennetia.android.sdk.transactionsdk;

public class SDKTransactionManager {

    public SDKTransactionManager(String apiBaseURL, String apiKey, String apiSec) {
    }

    public void sendTransactionInfo(String appId, String sdkName, String log, SDKTransactionCallback callback) {
        callback.onFailure("Transaction not reported");
    }
}
