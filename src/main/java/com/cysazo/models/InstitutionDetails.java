/*
 * Holds two Strings that Gson binds from the hyphenated keys "net-inst-id" and "connection-code",
 * with accessors that read and write them directly.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class InstitutionDetails {

    @SerializedName("net-inst-id")
    private String netInstId;

    @SerializedName("connection-code")
    private String connectionCode;


    public final String getConnectionCode() {
        return this.connectionCode;
    }

    public final String getNetInstId() {
        return this.netInstId;
    }

    public final void setConnectionCode(String connectionCode) {
        this.connectionCode = connectionCode;
    }

    public final void setNetInstId(String netInstId) {
        this.netInstId = netInstId;
    }


    /**
     * If only "net-inst-id" with value X was present in the JSON, this yields
     * InstitutionDetails{netInstId='X', connectionCode='null'}.
     */
    public String toString() {
        return "InstitutionDetails{netInstId='" + this.netInstId + "', connectionCode='" + this.connectionCode + "'}";
    }
}
