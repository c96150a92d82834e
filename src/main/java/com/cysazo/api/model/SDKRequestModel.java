/*
 * Carries one outgoing request as four strings that Gson writes under the JSON keys iv, ct, api
 * and sk. Two byte arrays, initVector and sessionKey, sit beside them with no serialized name. The
 * four strings start as the empty string, so their getters return "" rather than null until set.
 * The arrays start null. Every setter stores the given reference directly.
 */
package com.cysazo.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The model class to be used as a request data.
 */
public final class SDKRequestModel {
    /**
     * These arrays have no SerializedName, start null and are left out of toString.
     */
    private byte[] initVector;
    private byte[] sessionKey;

    @SerializedName("iv")
    private String iv = "";
    @SerializedName("ct")
    private String ct = "";
    @SerializedName("api")
    private String api = "";

    @SerializedName("sk")
    private String sk = "";

    public final String getApi() {
        return this.api;
    }

    public final String getCt() {
        return this.ct;
    }

    public final byte[] getInitVector() {
        return this.initVector;
    }

    public final String getIv() {
        return this.iv;
    }

    public final byte[] getSessionKey() {
        return this.sessionKey;
    }

    public final String getSk() {
        return this.sk;
    }

    public final void setApi(String api) {
        this.api = api;
    }

    public final void setCt(String ct) {
        this.ct = ct;
    }

    /**
     * Stores the caller's array itself without copying it, so later writes to that array show
     * through getInitVector.
     */
    public final void setInitVector(byte[] initVector) {
        this.initVector = initVector;
    }

    public final void setIv(String iv) {
        this.iv = iv;
    }

    public final void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    public final void setSk(String sk) {
        this.sk = sk;
    }

    @Override
    public String toString() {
        // Prints only the four strings. Neither byte array appears here.
        return "{sk='" + this.sk + "', ct='" + this.ct + "', iv='" + this.iv + "', api='" + this.api + "'}";
    }
}
