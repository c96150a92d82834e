/*
 * Maps a status check result from JSON via Gson: the original transaction's message, response code
 * and rrn, plus payer and payee response codes, all as strings. Every key is hyphenated, so each
 * field depends on its @SerializedName to be filled at all.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

/**
 * No toString is defined, so printing an instance gives Object's default class name and hash code
 * rather than the field values.
 */
public final class StatusCheck {
    @SerializedName(value = "original-txn-message")
    private String originalTxnMessage;
    @SerializedName(value = "original-txn-response-code")
    private String originalTxnResponseCode;
    @SerializedName(value = "original-txn-rrn")
    private String originalTxnRrn;
    /**
     * Payer and payee codes are separate keys and separate fields, so one can stay null while the
     * other is set.
     */
    @SerializedName(value = "payee-resp-code")
    private String payeeRespCode;
    @SerializedName(value = "payer-resp-code")
    private String payerRespCode;

    public final String getOriginalTxnMessage() {
        return this.originalTxnMessage;
    }

    public final String getOriginalTxnResponseCode() {
        return this.originalTxnResponseCode;
    }

    public final String getOriginalTxnRrn() {
        return this.originalTxnRrn;
    }

    public final String getPayeeRespCode() {
        return this.payeeRespCode;
    }

    public final String getPayerRespCode() {
        return this.payerRespCode;
    }

    public final void setOriginalTxnMessage(String originalTxnMessage) {
        this.originalTxnMessage = originalTxnMessage;
    }

    public final void setOriginalTxnResponseCode(String originalTxnResponseCode) {
        this.originalTxnResponseCode = originalTxnResponseCode;
    }

    public final void setOriginalTxnRrn(String originalTxnRrn) {
        this.originalTxnRrn = originalTxnRrn;
    }

    public final void setPayeeRespCode(String payeeRespCode) {
        this.payeeRespCode = payeeRespCode;
    }

    public final void setPayerRespCode(String payerRespCode) {
        this.payerRespCode = payerRespCode;
    }
}
