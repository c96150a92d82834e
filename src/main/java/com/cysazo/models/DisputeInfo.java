/*
 * Holds one dispute record as a mutable bean whose eighteen fields Gson binds from the JSON keys
 * in the SerializedName annotations, which often differ from the field names only in case, as
 * "TxnType" to txnType. Every value is kept as a String except appbyDT, which is a java.util.Date.
 * The getters and setters only read and write references, and toString renders all eighteen fields
 * as one brace-wrapped line.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class DisputeInfo {

    /**
     * The keys keep their exact spelling, e.g. "TxnType" and "TxnID", and Gson matches keys
     * case-sensitively, so a payload that sends "txnType" leaves this field null.
     */
    @SerializedName("TxnType")
    private String txnType;

    /**
     * This is the only Date field, so Gson must turn the text under "AppbyDT" into a
     * java.util.Date. The text has to match the date format or adapter the Gson instance is
     * configured with, or deserialization throws.
     */
    @SerializedName("AppbyDT")
    private Date appbyDT;

    @SerializedName("Custrefno")
    private String custrefno;

    @SerializedName("payeeVa")
    private String payeeVa;

    @SerializedName("Adjflag")
    private String adjflag;

    @SerializedName("Adjreasoncode")
    private String adjreasoncode;

    @SerializedName("TxnID")
    private String txnID;

    /**
     * Unlike appbyDT, adjDT stays a String, so no date parsing or checking happens and its text
     * comes back exactly as received.
     */
    @SerializedName("AdjDT")
    private String adjDT;

    @SerializedName("orgTxnStatus")
    private String orgTxnStatus;

    @SerializedName("Remarks")
    private String remarks;

    @SerializedName("disputeStatus")
    private String disputeStatus;

    /**
     * Gson binds the key "IsPartial" to this field directly, because it reads fields and not
     * accessors, so the isPartial/setPartial method names have no effect on the key.
     */
    @SerializedName("IsPartial")
    private String isPartial;

    @SerializedName("complaintRefNo")
    private String complaintRefNo;

    @SerializedName("payerVa")
    private String payerVa;

    @SerializedName("InitOrgId")
    private String initOrgId;

    /**
     * Adjamount is held as text, so any arithmetic needs an explicit parse by the caller, and a
     * blank or malformed value only shows up at that point.
     */
    @SerializedName("Adjamount")
    private String adjamount;

    @SerializedName("ReqAdjcode")
    private String reqAdjcode;

    @SerializedName("Adjrefno")
    private String adjrefno;

    public final String getAdjDT() {
        return this.adjDT;
    }

    public final String getAdjamount() {
        return this.adjamount;
    }

    public final String getAdjflag() {
        return this.adjflag;
    }

    public final String getAdjreasoncode() {
        return this.adjreasoncode;
    }

    public final String getAdjrefno() {
        return this.adjrefno;
    }

    /**
     * Returns the stored Date object itself, so changing the returned object also changes this
     * record's value.
     */
    public final Date getAppbyDT() {
        return this.appbyDT;
    }

    public final String getComplaintRefNo() {
        return this.complaintRefNo;
    }

    public final String getCustrefno() {
        return this.custrefno;
    }

    public final String getDisputeStatus() {
        return this.disputeStatus;
    }

    public final String getInitOrgId() {
        return this.initOrgId;
    }

    public final String getOrgTxnStatus() {
        return this.orgTxnStatus;
    }

    public final String getPayeeVa() {
        return this.payeeVa;
    }

    public final String getPayerVa() {
        return this.payerVa;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final String getReqAdjcode() {
        return this.reqAdjcode;
    }

    public final String getTxnID() {
        return this.txnID;
    }

    public final String getTxnType() {
        return this.txnType;
    }

    /**
     * Returns the raw "IsPartial" text, not a boolean, despite the is-prefix; callers compare the
     * string and get null when the key was absent.
     */
    public final String isPartial() {
        return this.isPartial;
    }

    public final void setAdjDT(String adjDT) {
        this.adjDT = adjDT;
    }

    public final void setAdjamount(String adjamount) {
        this.adjamount = adjamount;
    }

    public final void setAdjflag(String adjflag) {
        this.adjflag = adjflag;
    }

    public final void setAdjreasoncode(String adjreasoncode) {
        this.adjreasoncode = adjreasoncode;
    }

    public final void setAdjrefno(String adjrefno) {
        this.adjrefno = adjrefno;
    }

    /**
     * Stores the caller's Date without copying it, so later changes to that object show through
     * getAppbyDT and toString.
     */
    public final void setAppbyDT(Date appbyDT) {
        this.appbyDT = appbyDT;
    }

    public final void setComplaintRefNo(String complaintRefNo) {
        this.complaintRefNo = complaintRefNo;
    }

    public final void setCustrefno(String custrefno) {
        this.custrefno = custrefno;
    }

    public final void setDisputeStatus(String disputeStatus) {
        this.disputeStatus = disputeStatus;
    }

    public final void setInitOrgId(String initOrgId) {
        this.initOrgId = initOrgId;
    }

    public final void setOrgTxnStatus(String orgTxnStatus) {
        this.orgTxnStatus = orgTxnStatus;
    }

    /**
     * Writes the same field that isPartial reads.
     */
    public final void setPartial(String isPartial) {
        this.isPartial = isPartial;
    }

    public final void setPayeeVa(String payeeVa) {
        this.payeeVa = payeeVa;
    }

    public final void setPayerVa(String payerVa) {
        this.payerVa = payerVa;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setReqAdjcode(String reqAdjcode) {
        this.reqAdjcode = reqAdjcode;
    }

    public final void setTxnID(String txnID) {
        this.txnID = txnID;
    }

    public final void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    @Override
    public String toString() {
        return "{txnType='" + this.txnType + "', appbyDT=" + this.appbyDT + ", custrefno='" + this.custrefno + "', payeeVa='" + this.payeeVa + "', adjflag='" + this.adjflag + "', adjreasoncode='" + this.adjreasoncode + "', txnID='" + this.txnID + "', adjDT='" + this.adjDT + "', orgTxnStatus='" + this.orgTxnStatus + "', remarks='" + this.remarks + "', disputeStatus='" + this.disputeStatus + "', isPartial='" + this.isPartial + "', complaintRefNo='" + this.complaintRefNo + "', payerVa='" + this.payerVa + "', initOrgId='" + this.initOrgId + "', adjamount='" + this.adjamount + "', reqAdjcode='" + this.reqAdjcode + "', adjrefno='" + this.adjrefno + "'}";
    }
}
