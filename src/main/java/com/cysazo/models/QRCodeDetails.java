/*
 * Holds the fields of a QR code record as a flat, mutable bean that Jackson can fill from JSON and
 * write back out. Every property is a String except two booleans. Each field carries an
 * @JsonProperty whose key matches the field name exactly, so the JSON keys stay fixed even where
 * accessor names differ, as with setUPI or getMAmount. No method parses, checks or links values:
 * getters and setters each touch one field, and toString renders them all. Unlike the
 * Gson-annotated models beside it, this class uses Jackson annotations only.
 */
package com.cysazo.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Implementing Serializable needs no extra code here because every field is a String or a
 * primitive boolean.
 */
public final class QRCodeDetails implements Serializable {
    /**
     * Jackson matches keys case-sensitively by default, so a payload key spelled accountnumber or
     * AccountNumber would not reach this field.
     */
    @JsonProperty("accountNumber")
    private String accountNumber;
    /**
     * Amounts stay as text exactly as received, so formatting such as decimals or leading zeros is
     * kept. Nothing converts them to numbers, so any arithmetic must parse them first.
     */
    @JsonProperty("amount")
    private String amount;
    @JsonProperty("amrule")
    private String amrule;
    @JsonProperty("block")
    private String block;
    @JsonProperty("consent")
    private String consent;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("enTips")
    private String enTips;
    @JsonProperty("gstBrkUp")
    private String gstBrkUp;
    @JsonProperty("ifsc")
    private String ifsc;
    @JsonProperty("invoiceDate")
    private String invoiceDate;
    @JsonProperty("invoiceName")
    private String invoiceName;
    @JsonProperty("invoiceNo")
    private String invoiceNo;
    /**
     * A payload that omits this key leaves the field at the Java default false, so it reads as not
     * expired. The key keeps its is prefix, which the setter name setQRCodeExpired leaves out.
     */
    @JsonProperty("isQRCodeExpired")
    private boolean isQRCodeExpired;
    /**
     * Same pattern as isQRCodeExpired: an absent key means false, and the explicit key keeps the
     * is prefix that setUPI omits.
     */
    @JsonProperty("isUPI")
    private boolean isUPI;
    /**
     * The explicit key keeps the spelling mAmount, lowercase letter then uppercase, which the
     * names getMAmount and setMAmount do not show. Renaming the field alone would not change the
     * key, because the annotation sets it.
     */
    @JsonProperty("mAmount")
    private String mAmount;
    @JsonProperty("mId")
    private String mId;
    @JsonProperty("mTid")
    private String mTid;
    @JsonProperty("mcCode")
    private String mcCode;
    @JsonProperty("mg")
    private String mg;
    @JsonProperty("mn")
    private String mn;
    @JsonProperty("mode")
    private String mode;
    @JsonProperty("orgID")
    private String orgID;
    @JsonProperty("pinCode")
    private String pinCode;
    @JsonProperty("purpose")
    private String purpose;
    /**
     * The capitalisation of qRts comes only from the annotation and must stay as written to match
     * incoming JSON.
     */
    @JsonProperty("qRts")
    private String qRts;
    @JsonProperty("qrCreatedOn")
    private String qrCreatedOn;
    /**
     * qrExpire and qrExpiry are two distinct keys with separate fields. Each is filled only from
     * its own key, and neither is derived from or compared with the other or with isQRCodeExpired.
     */
    @JsonProperty("qrExpire")
    private String qrExpire;
    @JsonProperty("qrExpiry")
    private String qrExpiry;
    @JsonProperty("qrMedium")
    private String qrMedium;
    @JsonProperty("qrType")
    private String qrType;
    /**
     * recur, recurtype and recurvalue are three independent strings. Nothing ties them together or
     * requires one when another is set.
     */
    @JsonProperty("recur")
    private String recur;
    @JsonProperty("recurtype")
    private String recurtype;
    @JsonProperty("recurvalue")
    private String recurvalue;
    @JsonProperty("rev")
    private String rev;
    @JsonProperty("share")
    private String share;
    @JsonProperty("sign")
    private String sign;
    @JsonProperty("skip")
    private String skip;
    @JsonProperty("split")
    private String split;
    @JsonProperty("tier")
    private String tier;
    @JsonProperty("tn")
    private String tn;
    @JsonProperty("transactionReferenceNo")
    private String transactionReferenceNo;
    @JsonProperty("type")
    private String type;
    @JsonProperty("umn")
    private String umn;
    @JsonProperty("userName")
    private String userName;
    @JsonProperty("userVPA")
    private String userVPA;
    /**
     * validityStart and validityEnd are plain strings. No code here parses them or checks that the
     * start comes before the end.
     */
    @JsonProperty("validityEnd")
    private String validityEnd;
    @JsonProperty("validityStart")
    private String validityStart;
    @JsonProperty("version")
    private String version;

    /**
     * Each getter returns the stored value unchanged, so a string property absent from the JSON
     * comes back null and callers must handle that.
     */
    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getAmrule() {
        return this.amrule;
    }

    public final String getBlock() {
        return this.block;
    }

    public final String getConsent() {
        return this.consent;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getEnTips() {
        return this.enTips;
    }

    public final String getGstBrkUp() {
        return this.gstBrkUp;
    }

    public final String getIfsc() {
        return this.ifsc;
    }

    public final String getInvoiceDate() {
        return this.invoiceDate;
    }

    public final String getInvoiceName() {
        return this.invoiceName;
    }

    public final String getInvoiceNo() {
        return this.invoiceNo;
    }

    public final String getMAmount() {
        return this.mAmount;
    }

    public final String getMId() {
        return this.mId;
    }

    public final String getMTid() {
        return this.mTid;
    }

    public final String getMcCode() {
        return this.mcCode;
    }

    public final String getMg() {
        return this.mg;
    }

    public final String getMn() {
        return this.mn;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getOrgID() {
        return this.orgID;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getPurpose() {
        return this.purpose;
    }

    public final String getQRts() {
        return this.qRts;
    }

    public final String getQrCreatedOn() {
        return this.qrCreatedOn;
    }

    public final String getQrExpire() {
        return this.qrExpire;
    }

    public final String getQrExpiry() {
        return this.qrExpiry;
    }

    public final String getQrMedium() {
        return this.qrMedium;
    }

    public final String getQrType() {
        return this.qrType;
    }

    public final String getRecur() {
        return this.recur;
    }

    public final String getRecurtype() {
        return this.recurtype;
    }

    public final String getRecurvalue() {
        return this.recurvalue;
    }

    public final String getRev() {
        return this.rev;
    }

    public final String getShare() {
        return this.share;
    }

    public final String getSign() {
        return this.sign;
    }

    public final String getSkip() {
        return this.skip;
    }

    public final String getSplit() {
        return this.split;
    }

    public final String getTier() {
        return this.tier;
    }

    public final String getTn() {
        return this.tn;
    }

    public final String getTransactionReferenceNo() {
        return this.transactionReferenceNo;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUmn() {
        return this.umn;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserVPA() {
        return this.userVPA;
    }

    public final String getValidityEnd() {
        return this.validityEnd;
    }

    public final String getValidityStart() {
        return this.validityStart;
    }

    public final String getVersion() {
        return this.version;
    }

    /**
     * The boolean accessors use the is form, so this method shares its name with the field. It
     * returns false if the value was never set.
     */
    public final boolean isQRCodeExpired() {
        return this.isQRCodeExpired;
    }

    public final boolean isUPI() {
        return this.isUPI;
    }

    /**
     * Setters assign the argument as given, with no trimming, validation or null check. A caller
     * can clear a field by passing null.
     */
    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setAmrule(String amrule) {
        this.amrule = amrule;
    }

    public final void setBlock(String block) {
        this.block = block;
    }

    public final void setConsent(String consent) {
        this.consent = consent;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setEnTips(String enTips) {
        this.enTips = enTips;
    }

    public final void setGstBrkUp(String gstBrkUp) {
        this.gstBrkUp = gstBrkUp;
    }

    public final void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public final void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public final void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public final void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public final void setMAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public final void setMId(String mId) {
        this.mId = mId;
    }

    public final void setMTid(String mTid) {
        this.mTid = mTid;
    }

    public final void setMcCode(String mcCode) {
        this.mcCode = mcCode;
    }

    public final void setMg(String mg) {
        this.mg = mg;
    }

    public final void setMn(String mn) {
        this.mn = mn;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public final void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public final void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * Takes a primitive boolean, so no unknown third state can be stored. The name drops the is
     * prefix that the field and JSON key keep.
     */
    public final void setQRCodeExpired(boolean isQRCodeExpired) {
        this.isQRCodeExpired = isQRCodeExpired;
    }

    public final void setQRts(String qRts) {
        this.qRts = qRts;
    }

    public final void setQrCreatedOn(String qrCreatedOn) {
        this.qrCreatedOn = qrCreatedOn;
    }

    public final void setQrExpire(String qrExpire) {
        this.qrExpire = qrExpire;
    }

    public final void setQrExpiry(String qrExpiry) {
        this.qrExpiry = qrExpiry;
    }

    public final void setQrMedium(String qrMedium) {
        this.qrMedium = qrMedium;
    }

    public final void setQrType(String qrType) {
        this.qrType = qrType;
    }

    public final void setRecur(String recur) {
        this.recur = recur;
    }

    public final void setRecurtype(String recurtype) {
        this.recurtype = recurtype;
    }

    public final void setRecurvalue(String recurvalue) {
        this.recurvalue = recurvalue;
    }

    public final void setRev(String rev) {
        this.rev = rev;
    }

    public final void setShare(String share) {
        this.share = share;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setSkip(String skip) {
        this.skip = skip;
    }

    public final void setSplit(String split) {
        this.split = split;
    }

    public final void setTier(String tier) {
        this.tier = tier;
    }

    public final void setTn(String tn) {
        this.tn = tn;
    }

    public final void setTransactionReferenceNo(String transactionReferenceNo) {
        this.transactionReferenceNo = transactionReferenceNo;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUPI(boolean isUPI) {
        this.isUPI = isUPI;
    }

    public final void setUmn(String umn) {
        this.umn = umn;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUserVPA(String userVPA) {
        this.userVPA = userVPA;
    }

    public final void setValidityEnd(String validityEnd) {
        this.validityEnd = validityEnd;
    }

    public final void setValidityStart(String validityStart) {
        this.validityStart = validityStart;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists all forty-eight fields, in an order unlike their declaration order, and prints null
     * strings as null. A new field must be added here by hand or it will not appear in the output.
     */
    @Override
    public String toString() {
        return "QRCodeDetails(userVPA=" + this.userVPA + ", userName=" + this.userName + ", currency=" + this.currency + ", amount=" + this.amount + ", orgID=" + this.orgID + ", sign=" + this.sign + ", purpose=" + this.purpose + ", isUPI=" + this.isUPI + ", qrCreatedOn=" + this.qrCreatedOn + ", qrExpiry=" + this.qrExpiry + ", isQRCodeExpired=" + this.isQRCodeExpired + ", transactionReferenceNo=" + this.transactionReferenceNo + ", mcCode=" + this.mcCode + ", tn=" + this.tn + ", mAmount=" + this.mAmount + ", mId=" + this.mId + ", mTid=" + this.mTid + ", qrMedium=" + this.qrMedium + ", pinCode=" + this.pinCode + ", version=" + this.version + ", mode=" + this.mode + ", accountNumber=" + this.accountNumber + ", ifsc=" + this.ifsc + ", mn=" + this.mn + ", type=" + this.type + ", validityStart=" + this.validityStart + ", validityEnd=" + this.validityEnd + ", amrule=" + this.amrule + ", recur=" + this.recur + ", recurvalue=" + this.recurvalue + ", recurtype=" + this.recurtype + ", rev=" + this.rev + ", share=" + this.share + ", block=" + this.block + ", umn=" + this.umn + ", skip=" + this.skip + ", enTips=" + this.enTips + ", gstBrkUp=" + this.gstBrkUp + ", mg=" + this.mg + ", invoiceNo=" + this.invoiceNo + ", invoiceDate=" + this.invoiceDate + ", invoiceName=" + this.invoiceName + ", qrExpire=" + this.qrExpire + ", qRts=" + this.qRts + ", split=" + this.split + ", tier=" + this.tier + ", consent=" + this.consent + ", qrType=" + this.qrType + ")";
    }
}
