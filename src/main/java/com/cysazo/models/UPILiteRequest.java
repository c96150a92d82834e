/*
 * Collects the inputs for a UPI Lite request in a mutable holder that callers fill through
 * setters. It carries no Gson annotations, so if Gson serializes it with default settings, the
 * keys are the Java field names.
 */
package com.cysazo.models;

public final class UPILiteRequest {
  private String accountProvider;
  /**
   * Amount is text like the other string fields, and nothing here checks its format or range.
   */
  private String amount;
  private String liteTxnType;
  private String lrn;
  private String note;
  /**
   * Held by reference: the setter stores the caller's Accounts object itself, so later changes to
   * that object show through this request.
   */
  private Accounts selectedAccount;
  private String seqNo;

  public UPILiteRequest() {
  }

  public final String getAccountProvider() {
    return this.accountProvider;
  }

  public final String getAmount() {
    return this.amount;
  }

  public final String getLiteTxnType() {
    return this.liteTxnType;
  }

  public final String getLrn() {
    return this.lrn;
  }

  public final String getNote() {
    return this.note;
  }

  public final Accounts getSelectedAccount() {
    return this.selectedAccount;
  }

  public final String getSeqNo() {
    return this.seqNo;
  }

  public final void setAccountProvider(String accountProvider) {
    this.accountProvider = accountProvider;
  }

  public final void setAmount(String amount) {
    this.amount = amount;
  }

  public final void setLiteTxnType(String liteTxnType) {
    this.liteTxnType = liteTxnType;
  }

  public final void setLrn(String lrn) {
    this.lrn = lrn;
  }

  public final void setNote(String note) {
    this.note = note;
  }

  public final void setSelectedAccount(Accounts selectedAccount) {
    this.selectedAccount = selectedAccount;
  }

  public final void setSeqNo(String seqNo) {
    this.seqNo = seqNo;
  }
}
