/*
 * An immutable value object for a decoded licence. The constructor takes all eight fields at once
 * and the getters return them unchanged, so a licence cannot be altered after it is built.
 */
package com.zennetia.android.sdk.forus.internal.support;

/** The fields of a decoded licence. */
public class ForusLicenceCheck {

    private final String sdkName;
    private final String type;
    private final String appId;
    private final String expiryDate;
    private final int transactional;
    private final String apiBaseURL;
    private final String apiKey;
    private final String apiSec;

    /**
     * Stores each argument as given, with no checks, so a null passes straight through to its
     * getter.
     */
    public ForusLicenceCheck(String sdkName, String type, String appId, String expiryDate, int transactional,
                             String apiBaseURL, String apiKey, String apiSec) {
        this.sdkName = sdkName;
        this.type = type;
        this.appId = appId;
        this.expiryDate = expiryDate;
        this.transactional = transactional;
        this.apiBaseURL = apiBaseURL;
        this.apiKey = apiKey;
        this.apiSec = apiSec;
    }

    public String getAppId() {
        return appId;
    }

    /** 1 when every capture must be reported to apiBaseURL. */
    public int getTransactional() {
        // A plain int rather than a boolean, so callers compare it with 1; any other value,
        // including 0, means no reporting.
        return transactional;
    }

    public String getApiBaseURL() {
        return apiBaseURL;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSec() {
        return apiSec;
    }
}
