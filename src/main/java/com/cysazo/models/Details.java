/*
 * Holds the detail section of a server reply, filled by Gson from the JSON keys named in each
 * SerializedName. One instance can carry several groups at once: lists of accounts, beneficiaries,
 * providers, pending items, complaints, disputes, reason codes and transaction history, plus a
 * mandate and a set of original-txn strings. Every field starts null and stays null when its key
 * is absent from the JSON, so each getter may return null. Getters and setters pass references
 * straight through without copying.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Details {
    /**
     * Gson matches JSON by the SerializedName value, not the field name. Renaming a field keeps
     * parsing intact only while its annotation is unchanged, and changing an annotation value
     * stops that key from being read.
     */
    @SerializedName("accounts")
    private List<Accounts> accounts;
    @SerializedName("beneList")
    private List<Beneficiary> beneList;
    @SerializedName("complaintList")
    private List<ComplaintList> complaintList;
    /**
     * Read from the key complaintRefNo. complaintRefNumber below comes from the separate key
     * complaint-ref-number. Each stays null unless its own key is present, so code wanting a
     * reference number must check both.
     */
    @SerializedName("complaintRefNo")
    private String complaintRefNo;
    @SerializedName("complaint-ref-number")
    private String complaintRefNumber;
    /**
     * The key is the capitalized Dispute. Gson matches keys case-sensitively, so a lowercase
     * dispute key would leave this null. Each element wraps one DisputeInfo.
     */
    @SerializedName("Dispute")
    private List<Dispute> disputeInfos;
    @SerializedName("mandate")
    private Mandate mandate;
    /**
     * Every original-txn value, amount and date included, is kept as a String, so no numeric or
     * date parsing happens here. An amount sent as "100.50" stays that exact text.
     */
    @SerializedName("original-txn-amount")
    private String originalTxnAmount;
    @SerializedName("original-txn-date")
    private String originalTxnDate;
    @SerializedName("original-txn-message")
    private String originalTxnMessage;
    @SerializedName("original-txn-payee-mcc")
    private String originalTxnPayeeMcc;
    @SerializedName("original-txn-payee-name")
    private String originalTxnPayeeName;
    @SerializedName("original-txn-payeeva")
    private String originalTxnPayeeva;
    @SerializedName("original-txn-payer-account")
    private String originalTxnPayerAccount;
    @SerializedName("original-txn-payer-ifsc")
    private String originalTxnPayerIfsc;
    @SerializedName("original-txn-payer-name")
    private String originalTxnPayerName;
    @SerializedName("original-txn-payerva")
    private String originalTxnPayerva;
    @SerializedName("original-txn-response-code")
    private String originalTxnResponseCode;
    @SerializedName("original-txn-rrn")
    private String originalTxnRrn;
    @SerializedName("original-txn-txnid")
    private String originalTxnTxnid;
    @SerializedName("pending")
    private List<PendingTransaction> pending;
    @SerializedName("providers")
    private List<Providers> providers;
    /**
     * The field name reasonCodeList differs from its key reasons. The accessors follow the field
     * name, not the key.
     */
    @SerializedName("reasons")
    private List<ReasonCodes> reasonCodeList;
    /**
     * Read from the key original-txn-npcirc. The field and its accessors keep the name
     * resoriginalTxnNpcircult exactly as written.
     */
    @SerializedName("original-txn-npcirc")
    private String resoriginalTxnNpcircult;
    /**
     * Read from transaction_list, an underscore key, unlike the hyphenated original-txn keys
     * above.
     */
    @SerializedName("transaction_list")
    private List<TrnHistory> transactionHistory;

    /**
     * Returns the stored list itself, or null when the key was absent. Adding to or removing from
     * it changes this object's content.
     */
    public final List<Accounts> getAccounts() {
        return this.accounts;
    }

    public final List<Beneficiary> getBeneList() {
        return this.beneList;
    }

    public final List<ComplaintList> getComplaintList() {
        return this.complaintList;
    }

    public final String getComplaintRefNo() {
        return this.complaintRefNo;
    }

    public final String getComplaintRefNumber() {
        return this.complaintRefNumber;
    }

    public final List<Dispute> getDisputeInfos() {
        return this.disputeInfos;
    }

    public final Mandate getMandate() {
        return this.mandate;
    }

    public final String getOriginalTxnAmount() {
        return this.originalTxnAmount;
    }

    public final String getOriginalTxnDate() {
        return this.originalTxnDate;
    }

    public final String getOriginalTxnMessage() {
        return this.originalTxnMessage;
    }

    public final String getOriginalTxnPayeeMcc() {
        return this.originalTxnPayeeMcc;
    }

    public final String getOriginalTxnPayeeName() {
        return this.originalTxnPayeeName;
    }

    public final String getOriginalTxnPayeeva() {
        return this.originalTxnPayeeva;
    }

    public final String getOriginalTxnPayerAccount() {
        return this.originalTxnPayerAccount;
    }

    public final String getOriginalTxnPayerIfsc() {
        return this.originalTxnPayerIfsc;
    }

    public final String getOriginalTxnPayerName() {
        return this.originalTxnPayerName;
    }

    public final String getOriginalTxnPayerva() {
        return this.originalTxnPayerva;
    }

    public final String getOriginalTxnResponseCode() {
        return this.originalTxnResponseCode;
    }

    public final String getOriginalTxnRrn() {
        return this.originalTxnRrn;
    }

    public final String getOriginalTxnTxnid() {
        return this.originalTxnTxnid;
    }

    public final List<PendingTransaction> getPending() {
        return this.pending;
    }

    public final List<Providers> getProviders() {
        return this.providers;
    }

    public final List<ReasonCodes> getReasonCodeList() {
        return this.reasonCodeList;
    }

    /**
     * Gives the value read from the key original-txn-npcirc.
     */
    public final String getResoriginalTxnNpcircult() {
        return this.resoriginalTxnNpcircult;
    }

    public final List<TrnHistory> getTransactionHistory() {
        return this.transactionHistory;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list are seen
     * here. Passing null clears the field.
     */
    public final void setAccounts(List<Accounts> accounts) {
        this.accounts = accounts;
    }

    public final void setBeneList(List<Beneficiary> beneList) {
        this.beneList = beneList;
    }

    public final void setComplaintList(List<ComplaintList> complaintList) {
        this.complaintList = complaintList;
    }

    public final void setComplaintRefNo(String complaintRefNo) {
        this.complaintRefNo = complaintRefNo;
    }

    public final void setComplaintRefNumber(String complaintRefNumber) {
        this.complaintRefNumber = complaintRefNumber;
    }

    public final void setDisputeInfos(List<Dispute> disputeInfos) {
        this.disputeInfos = disputeInfos;
    }

    public final void setMandate(Mandate mandate) {
        this.mandate = mandate;
    }

    public final void setOriginalTxnAmount(String originalTxnAmount) {
        this.originalTxnAmount = originalTxnAmount;
    }

    public final void setOriginalTxnDate(String originalTxnDate) {
        this.originalTxnDate = originalTxnDate;
    }

    public final void setOriginalTxnMessage(String originalTxnMessage) {
        this.originalTxnMessage = originalTxnMessage;
    }

    public final void setOriginalTxnPayeeMcc(String originalTxnPayeeMcc) {
        this.originalTxnPayeeMcc = originalTxnPayeeMcc;
    }

    public final void setOriginalTxnPayeeName(String originalTxnPayeeName) {
        this.originalTxnPayeeName = originalTxnPayeeName;
    }

    public final void setOriginalTxnPayeeva(String originalTxnPayeeva) {
        this.originalTxnPayeeva = originalTxnPayeeva;
    }

    public final void setOriginalTxnPayerAccount(String originalTxnPayerAccount) {
        this.originalTxnPayerAccount = originalTxnPayerAccount;
    }

    public final void setOriginalTxnPayerIfsc(String originalTxnPayerIfsc) {
        this.originalTxnPayerIfsc = originalTxnPayerIfsc;
    }

    public final void setOriginalTxnPayerName(String originalTxnPayerName) {
        this.originalTxnPayerName = originalTxnPayerName;
    }

    public final void setOriginalTxnPayerva(String originalTxnPayerva) {
        this.originalTxnPayerva = originalTxnPayerva;
    }

    public final void setOriginalTxnResponseCode(String originalTxnResponseCode) {
        this.originalTxnResponseCode = originalTxnResponseCode;
    }

    public final void setOriginalTxnRrn(String originalTxnRrn) {
        this.originalTxnRrn = originalTxnRrn;
    }

    public final void setOriginalTxnTxnid(String originalTxnTxnid) {
        this.originalTxnTxnid = originalTxnTxnid;
    }

    public final void setPending(List<PendingTransaction> pending) {
        this.pending = pending;
    }

    public final void setProviders(List<Providers> providers) {
        this.providers = providers;
    }

    public final void setReasonCodeList(List<ReasonCodes> reasonCodeList) {
        this.reasonCodeList = reasonCodeList;
    }

    public final void setResoriginalTxnNpcircult(String resoriginalTxnNpcircult) {
        this.resoriginalTxnNpcircult = resoriginalTxnNpcircult;
    }

    /**
     * Like every list setter here, keeps the given reference as is, with no copy and no null
     * check.
     */
    public final void setTransactionHistory(List<TrnHistory> transactionHistory) {
        this.transactionHistory = transactionHistory;
    }
}
