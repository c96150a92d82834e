/*
 * Holds six String values that Gson binds from hyphenated JSON keys such as "base-amount" and
 * "currency-fx". No value is parsed, the accessors are plain reference reads and writes, and
 * toString prints every field.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class FxDetails {

    /**
     * Hyphenated keys can't be Java identifiers, so this annotation is what links "base-amount" to
     * baseAmount; without it Gson would look for a key named baseAmount.
     */
    @SerializedName("base-amount")
    private String baseAmount;

    /**
     * The timestamp stays text with no enforced format, so ordering or comparing records needs the
     * caller to parse it first.
     */
    @SerializedName("last-modified-timestamp")
    private String lastModifiedTimeStamp;

    @SerializedName("currency-fx")
    private String currencyFX;

    @SerializedName("mkup")
    private String mkup;

    @SerializedName("base-currency")
    private String baseCurrency;

    @SerializedName("currency-status")
    private String currencyStatus;

    public final String getBaseAmount() {
        return this.baseAmount;
    }

    public final String getBaseCurrency() {
        return this.baseCurrency;
    }

    public final String getCurrencyFX() {
        return this.currencyFX;
    }

    public final String getCurrencyStatus() {
        return this.currencyStatus;
    }

    public final String getLastModifiedTimeStamp() {
        return this.lastModifiedTimeStamp;
    }

    public final String getMkup() {
        return this.mkup;
    }

    public final void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public final void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public final void setCurrencyFX(String currencyFX) {
        this.currencyFX = currencyFX;
    }

    public final void setCurrencyStatus(String currencyStatus) {
        this.currencyStatus = currencyStatus;
    }

    public final void setLastModifiedTimeStamp(String lastModifiedTimeStamp) {
        this.lastModifiedTimeStamp = lastModifiedTimeStamp;
    }

    public final void setMkup(String mkup) {
        this.mkup = mkup;
    }


    public String toString() {
        return "FxDetails{baseAmount='" + this.baseAmount + "', lastModifiedTimeStamp='" + this.lastModifiedTimeStamp + "', currencyFX='" + this.currencyFX + "', mkup='" + this.mkup + "', baseCurrency='" + this.baseCurrency + "', currencyStatus='" + this.currencyStatus + "'}";
    }
}
