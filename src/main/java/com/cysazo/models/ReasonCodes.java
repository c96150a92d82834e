/*
 * Maps one reason-code entry from JSON through Gson, keeping id, reasonCode, description, tatDays,
 * flag and txnType as strings. Each annotation repeats the field name, so the key stays fixed even
 * if a field is renamed. Accessors only store and return values.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class ReasonCodes {
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "flag")
    private String flag;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "reasonCode")
    private String reasonCode;
    /**
     * tatDays is kept as text, so any code that needs a number must parse it and handle null or
     * non-numeric values.
     */
    @SerializedName(value = "tatDays")
    private String tatDays;
    @SerializedName(value = "txnType")
    private String txnType;

    public final String getDescription() {
        return this.description;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getId() {
        return this.id;
    }

    public final String getReasonCode() {
        return this.reasonCode;
    }

    public final String getTatDays() {
        return this.tatDays;
    }

    public final String getTxnType() {
        return this.txnType;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFlag(String flag) {
        this.flag = flag;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public final void setTatDays(String tatDays) {
        this.tatDays = tatDays;
    }

    public final void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    /**
     * Prints every field, showing a null value as the text null.
     */
    @Override
    public String toString() {
        return "{id='" + this.id + "', reasonCode=" + this.reasonCode + "', description='" + this.description + "', tatDays='" + this.tatDays + "', flag='" + this.flag + "', txnType='" + this.txnType + "'}";
    }
}
