/*
 * Carries a QR payload and its metadata as strings mapped by Gson, where each @SerializedName
 * gives the JSON key and some keys are hyphenated. Fields are only read and written through plain
 * accessors, and toString prints them all.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class QrDetails {
    /**
     * The hyphenated keys expire-time-stamp and ver-token cannot be Java identifiers, so these
     * annotations are what bind them to camel-case fields. Without them Gson would look for
     * expireTimeStamp and verToken.
     */
    @SerializedName(value = "expire-time-stamp")
    private String expireTimeStamp;
    @SerializedName(value = "medium")
    private String medium;
    @SerializedName(value = "payload")
    private String payload;
    @SerializedName(value = "query")
    private String query;
    @SerializedName(value = "stan")
    private String stan;
    @SerializedName(value = "ts")
    private String ts;
    @SerializedName(value = "ver")
    private String ver;
    @SerializedName(value = "ver-token")
    private String verToken;

    /**
     * Getters return null for any key Gson did not find, because Gson leaves absent fields at
     * their default.
     */
    public final String getExpireTimeStamp() {
        return this.expireTimeStamp;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final String getQuery() {
        return this.query;
    }

    public final String getStan() {
        return this.stan;
    }

    public final String getTs() {
        return this.ts;
    }

    public final String getVer() {
        return this.ver;
    }

    public final String getVerToken() {
        return this.verToken;
    }

    public final void setExpireTimeStamp(String expireTimeStamp) {
        this.expireTimeStamp = expireTimeStamp;
    }

    public final void setMedium(String medium) {
        this.medium = medium;
    }

    public final void setPayload(String payload) {
        this.payload = payload;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final void setStan(String stan) {
        this.stan = stan;
    }

    public final void setTs(String ts) {
        this.ts = ts;
    }

    public final void setVer(String ver) {
        this.ver = ver;
    }

    public final void setVerToken(String verToken) {
        this.verToken = verToken;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field shows as 'null' and cannot be
        // told apart from the text null.
        return "{expireTimeStamp='" + this.expireTimeStamp + "', ver='" + this.ver + "', payload='" + this.payload + "', verToken='" + this.verToken + "', query='" + this.query + "', stan='" + this.stan + "', medium='" + this.medium + "', ts='" + this.ts + "'}";
    }
}
