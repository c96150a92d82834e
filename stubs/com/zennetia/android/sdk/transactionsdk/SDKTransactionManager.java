// Stands in for the vendor's transaction (usage billing) client: the usage log is accepted here and sent nowhere.
package com.zennetia.android.sdk.transactionsdk;

public class SDKTransactionManager {

    public SDKTransactionManager(String apiBaseURL, String apiKey, String apiSec) {
    }

    public void sendTransactionInfo(String appId, String sdkName, String log, SDKTransactionCallback callback) {
        callback.onSuccess();
    }
}
