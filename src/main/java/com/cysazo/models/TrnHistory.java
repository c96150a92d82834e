/*
 * Holds one entry of a transaction history that Gson maps to and from JSON. Each field is bound to
 * its JSON key by @SerializedName and has a plain getter and setter. Gson creates the instance
 * through the no-argument constructor and fills the fields by reflection. Keys missing from the
 * input therefore leave fields at their Java defaults: null for strings and false for liteTxn.
 * Every value except liteTxn is kept as text, including amount, date and seqNo, so no parsing or
 * validation happens here. toString renders all fields on one line for logging.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class TrnHistory {
  /**
   * Kept as the string sent in the JSON with no numeric conversion, so any arithmetic or
   * comparison needs the caller to parse it first.
   */
  @SerializedName("amount")
  private String amount;

  @SerializedName("currency")
  private String currency;

  @SerializedName("date")
  private String date;

  /**
   * The JSON key contains a hyphen, which a Java identifier cannot hold, so this annotation alone
   * links "error-code" to errorCode. The same holds for lite-txn, payee-type, payer-type and
   * txn-type below, and changing any of these annotation values breaks the mapping.
   */
  @SerializedName("error-code")
  private String errorCode;

  /**
   * A primitive boolean, so when the key is absent the field keeps false, and callers cannot tell
   * an absent flag from an explicit false.
   */
  @SerializedName("lite-txn")
  private boolean liteTxn;

  @SerializedName("note")
  private String note;

  /**
   * Payee and payer fields come in matching groups: account provider, Ifsc, masked account, name,
   * type and Va, each bound to its own key.
   */
  @SerializedName("payeeAccountProvider")
  private String payeeAccountProvider;

  @SerializedName("payeeIfsc")
  private String payeeIfsc;

  @SerializedName("payeeMaskedAccount")
  private String payeeMaskedAccount;

  @SerializedName("payeeName")
  private String payeeName;

  @SerializedName("payee-type")
  private String payeeType;

  @SerializedName("payeeVa")
  private String payeeVa;

  @SerializedName("payerAccountProvider")
  private String payerAccountProvider;

  @SerializedName("payerIfsc")
  private String payerIfsc;

  @SerializedName("payerMaskedAccount")
  private String payerMaskedAccount;

  @SerializedName("payerName")
  private String payerName;

  @SerializedName("payer-type")
  private String payerType;

  @SerializedName("payerVa")
  private String payerVa;

  @SerializedName("reason")
  private String reason;

  /**
   * These keys use an underscore ("ref_id" here and "ref_url" below) while most others are
   * camelCase. The Java field can be renamed freely, but the annotation value must match the JSON
   * exactly.
   */
  @SerializedName("ref_id")
  private String refId;

  @SerializedName("ref_url")
  private String refUrl;

  @SerializedName("rrn")
  private String rrn;

  @SerializedName("seqNo")
  private String seqNo;

  @SerializedName("status")
  private String status;

  @SerializedName("txn-type")
  private String txnType;

  @SerializedName("type")
  private String type;

  /**
   * Kept explicit so Gson and other callers can create an empty instance and fill it by reflection
   * or through the setters.
   */
  public TrnHistory() {
  }

  public final String getAmount() {
    return this.amount;
  }

  public final String getCurrency() {
    return this.currency;
  }

  public final String getDate() {
    return this.date;
  }

  public final String getErrorCode() {
    return this.errorCode;
  }

  public final boolean getLiteTxn() {
    return this.liteTxn;
  }

  public final String getNote() {
    return this.note;
  }

  public final String getPayeeAccountProvider() {
    return this.payeeAccountProvider;
  }

  public final String getPayeeIfsc() {
    return this.payeeIfsc;
  }

  public final String getPayeeMaskedAccount() {
    return this.payeeMaskedAccount;
  }

  public final String getPayeeName() {
    return this.payeeName;
  }

  public final String getPayeeType() {
    return this.payeeType;
  }

  public final String getPayeeVa() {
    return this.payeeVa;
  }

  public final String getPayerAccountProvider() {
    return this.payerAccountProvider;
  }

  public final String getPayerIfsc() {
    return this.payerIfsc;
  }

  public final String getPayerMaskedAccount() {
    return this.payerMaskedAccount;
  }

  public final String getPayerName() {
    return this.payerName;
  }

  public final String getPayerType() {
    return this.payerType;
  }

  public final String getPayerVa() {
    return this.payerVa;
  }

  public final String getReason() {
    return this.reason;
  }

  public final String getRefId() {
    return this.refId;
  }

  public final String getRefUrl() {
    return this.refUrl;
  }

  public final String getRrn() {
    return this.rrn;
  }

  public final String getSeqNo() {
    return this.seqNo;
  }

  public final String getStatus() {
    return this.status;
  }

  public final String getTxnType() {
    return this.txnType;
  }

  public final String getType() {
    return this.type;
  }

  /**
   * Setters store the value as given without checks, so null, blank or malformed strings are
   * accepted unchanged.
   */
  public final void setAmount(String amount) {
    this.amount = amount;
  }

  public final void setCurrency(String currency) {
    this.currency = currency;
  }

  public final void setDate(String date) {
    this.date = date;
  }

  public final void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

  public final void setLiteTxn(boolean liteTxn) {
    this.liteTxn = liteTxn;
  }

  public final void setNote(String note) {
    this.note = note;
  }

  public final void setPayeeAccountProvider(String payeeAccountProvider) {
    this.payeeAccountProvider = payeeAccountProvider;
  }

  public final void setPayeeIfsc(String payeeIfsc) {
    this.payeeIfsc = payeeIfsc;
  }

  public final void setPayeeMaskedAccount(String payeeMaskedAccount) {
    this.payeeMaskedAccount = payeeMaskedAccount;
  }

  public final void setPayeeName(String payeeName) {
    this.payeeName = payeeName;
  }

  public final void setPayeeType(String payeeType) {
    this.payeeType = payeeType;
  }

  public final void setPayeeVa(String payeeVa) {
    this.payeeVa = payeeVa;
  }

  public final void setPayerAccountProvider(String payerAccountProvider) {
    this.payerAccountProvider = payerAccountProvider;
  }

  public final void setPayerIfsc(String payerIfsc) {
    this.payerIfsc = payerIfsc;
  }

  public final void setPayerMaskedAccount(String payerMaskedAccount) {
    this.payerMaskedAccount = payerMaskedAccount;
  }

  public final void setPayerName(String payerName) {
    this.payerName = payerName;
  }

  public final void setPayerType(String payerType) {
    this.payerType = payerType;
  }

  public final void setPayerVa(String payerVa) {
    this.payerVa = payerVa;
  }

  public final void setReason(String reason) {
    this.reason = reason;
  }

  public final void setRefId(String refId) {
    this.refId = refId;
  }

  public final void setRefUrl(String refUrl) {
    this.refUrl = refUrl;
  }

  public final void setRrn(String rrn) {
    this.rrn = rrn;
  }

  public final void setSeqNo(String seqNo) {
    this.seqNo = seqNo;
  }

  public final void setStatus(String status) {
    this.status = status;
  }

  public final void setTxnType(String txnType) {
    this.txnType = txnType;
  }

  public final void setType(String type) {
    this.type = type;
  }

  @Override
  public String toString() {

    // Concatenation turns any null field into the text null and prints liteTxn as true or false.
    // The labels for the hyphenated fields mirror the JSON keys rather than the Java field names.
    // The output is labelled TransactionList and lists status, seqNo and type first rather than
    // following declaration order.
    return "TransactionList{status='" + this.status + "', seqNo=" + this.seqNo + "', type='" + this.type + "', amount='" + this.amount + "', currency='" + this.currency + "', note='" + this.note + "', payerVa='" + this.payerVa + "', payerName='" + this.payerName + "', payerMaskedAccount='" + this.payerMaskedAccount + "', payerIfsc='" + this.payerIfsc + "', payerAccountProvider='" + this.payerAccountProvider + "', payeeVa='" + this.payeeVa + "', payeeName='" + this.payeeName + "', payeeMaskedAccount='" + this.payeeMaskedAccount + "', payeeIfsc='" + this.payeeIfsc + "', payeeAccountProvider='" + this.payeeAccountProvider + "', rrn='" + this.rrn + "', refId='" + this.refId + "', refUrl='" + this.refUrl + "', date='" + this.date + "', payee-type='" + this.payeeType + "', payer-type='" + this.payerType + "', reason='" + this.reason + "', lite-txn='" + this.liteTxn + "', txn-type='" + this.txnType + "'}";
  }
}
