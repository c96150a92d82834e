/*
 * Holds one JSON message in which Gson binds eight nested objects (Details, RespListKeys,
 * FxDetails, QrDetails, QRCodeDetails, FxMerchantAccountDetails, InstitutionDetails,
 * MerchantDetails) and a set of flat String fields from the keys in the SerializedName
 * annotations. Any key missing from the JSON leaves its field null, so one instance can carry just
 * the subset a given message uses. Accessors share references with the nested objects, and
 * toString chains into each nested object's own toString.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class MobileAppData {

    @SerializedName("details")
    private Details details;

    @SerializedName("result")
    private String result;

    /**
     * The key "ns2:RespListKeys" includes the prefix and colon literally. Gson matches it as an
     * exact string, so a payload sending plain "RespListKeys" leaves this field null.
     */
    @SerializedName("ns2:RespListKeys")
    private RespListKeys respListKeys;

    /**
     * balance has no SerializedName, so under Gson's default naming it binds to a key spelled
     * balance, while toString labels it Balance.
     */
    private String balance;

    @SerializedName("action")
    private String action;

    /**
     * The JSON keys ("fxDetail", "qrDetail", "qrCodeDetail" and the others) are singular while the
     * fields end in Details. The annotation, not the field name, decides which key is read.
     */
    @SerializedName("fxDetail")
    private FxDetails fxDetails;

    @SerializedName("qrDetail")
    private QrDetails qrDetails;

    @SerializedName("qrCodeDetail")
    private QRCodeDetails qrCodeDetails;

    @SerializedName("fxMerchantAcctDetail")
    private FxMerchantAccountDetails fxMerchantAccountDetails;

    @SerializedName("institutionDetail")
    private InstitutionDetails institutionDetails;

    @SerializedName("merchantDetail")
    private MerchantDetails merchantDetails;

    /**
     * start-date and end-date stay Strings, so nothing here checks that they parse or that one
     * comes before the other.
     */
    @SerializedName("start-date")
    private String startDate;

    @SerializedName("end-date")
    private String endDate;

    @SerializedName("original-txn-message")
    private String originalTxnMsg;

    @SerializedName("original-txn-response-code")
    private String originalTxnRespCode;

    /**
     * The three original-txn keys are separate flat Strings rather than a nested object, so each
     * may be present or null on its own.
     */
    @SerializedName("original-txn-rrn")
    private String originalTxnRrn;

    @SerializedName("global-pay-status")
    private String globalPayStatus;

    @SerializedName("vpa")
    private String vpa;

    /**
     * verifiedFlag is a String, not a boolean. Gson's String handling also accepts a JSON boolean
     * or number here and stores its text, so true arrives as "true".
     */
    @SerializedName("verified")
    private String verifiedFlag;

    @SerializedName("channel")
    private String channel;

    /**
     * The key keeps the spelling "servieProviderNum" while the field is serviceProvider; the JSON
     * must use the annotation's spelling for the value to bind.
     */
    @SerializedName("servieProviderNum")
    private String serviceProvider;

    @SerializedName("to")
    private String to;

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("content")
    private String content;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("priority")
    private String priority;

    /**
     * The field and accessors keep the spelling verificatioData while the key is
     * "verification-data"; renaming the Java members does not change the wire key.
     */
    @SerializedName("verification-data")
    private String verificatioData;

    public final String getAction() {
        return this.action;
    }

    public final String getBalance() {
        return this.balance;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getContent() {
        return this.content;
    }

    public final Details getDetails() {
        return this.details;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final FxDetails getFxDetails() {
        return this.fxDetails;
    }

    public final FxMerchantAccountDetails getFxMerchantAccountDetails() {
        return this.fxMerchantAccountDetails;
    }

    public final String getGlobalPayStatus() {
        return this.globalPayStatus;
    }

    public final InstitutionDetails getInstitutionDetails() {
        return this.institutionDetails;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final MerchantDetails getMerchantDetails() {
        return this.merchantDetails;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getOriginalTxnMsg() {
        return this.originalTxnMsg;
    }

    public final String getOriginalTxnRespCode() {
        return this.originalTxnRespCode;
    }

    public final String getOriginalTxnRrn() {
        return this.originalTxnRrn;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final QRCodeDetails getQrCodeDetails() {
        return this.qrCodeDetails;
    }

    public final QrDetails getQrDetails() {
        return this.qrDetails;
    }

    /**
     * Returns the nested object itself, so changes made through it are seen by this instance and
     * by its toString.
     */
    public final RespListKeys getRespListKeys() {
        return this.respListKeys;
    }

    public final String getResult() {
        return this.result;
    }

    public final String getServiceProvider() {
        return this.serviceProvider;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getTo() {
        return this.to;
    }

    public final String getVerificatioData() {
        return this.verificatioData;
    }

    public final String getVerifiedFlag() {
        return this.verifiedFlag;
    }

    public final String getVpa() {
        return this.vpa;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setBalance(String balance) {
        this.balance = balance;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDetails(Details details) {
        this.details = details;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Setters for nested objects store the given reference without copying, so the caller and this
     * instance then share one object.
     */
    public final void setFxDetails(FxDetails fxDetails) {
        this.fxDetails = fxDetails;
    }

    public final void setFxMerchantAccountDetails(FxMerchantAccountDetails fxMerchantAccountDetails) {
        this.fxMerchantAccountDetails = fxMerchantAccountDetails;
    }

    public final void setGlobalPayStatus(String globalPayStatus) {
        this.globalPayStatus = globalPayStatus;
    }

    public final void setInstitutionDetails(InstitutionDetails institutionDetails) {
        this.institutionDetails = institutionDetails;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setMerchantDetails(MerchantDetails merchantDetails) {
        this.merchantDetails = merchantDetails;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setOriginalTxnMsg(String originalTxnMsg) {
        this.originalTxnMsg = originalTxnMsg;
    }

    public final void setOriginalTxnRespCode(String originalTxnRespCode) {
        this.originalTxnRespCode = originalTxnRespCode;
    }

    public final void setOriginalTxnRrn(String originalTxnRrn) {
        this.originalTxnRrn = originalTxnRrn;
    }

    public final void setPriority(String priority) {
        this.priority = priority;
    }

    public final void setQrCodeDetails(QRCodeDetails qrCodeDetails) {
        this.qrCodeDetails = qrCodeDetails;
    }

    public final void setQrDetails(QrDetails qrDetails) {
        this.qrDetails = qrDetails;
    }

    public final void setRespListKeys(RespListKeys respListKeys) {
        this.respListKeys = respListKeys;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setTo(String to) {
        this.to = to;
    }

    public final void setVerificatioData(String verificatioData) {
        this.verificatioData = verificatioData;
    }

    public final void setVerifiedFlag(String verifiedFlag) {
        this.verifiedFlag = verifiedFlag;
    }

    public final void setVpa(String vpa) {
        this.vpa = vpa;
    }


    /**
     * Nested objects print through their own toString; most of them sit inside single quotes, but
     * details and respListKeys do not. verification-data and verified print unquoted,
     * serviceProvider is labelled serviceProviderNum, and priority does not appear. With only
     * result "OK" set, the text begins MobileAppData{details=null, result='OK', respListKeys=null,
     * Balance='null'.
     */
    public String toString() {
        return "MobileAppData{details=" + this.details + ", result='" + this.result + "', respListKeys=" + this.respListKeys + ", Balance='" + this.balance + "', action='" + this.action + "', fxDetails='" + this.fxDetails + "', qrDetails='" + this.qrDetails + "', qrCodeDetails='" + this.qrCodeDetails + "', fxMerchantAccountDetails='" + this.fxMerchantAccountDetails + "', institutionDetails='" + this.institutionDetails + "', merchantDetails='" + this.merchantDetails + "', startDate='" + this.startDate + "', endDate='" + this.endDate + "', originalTxnMsg='" + this.originalTxnMsg + "', originalTxnRespCode='" + this.originalTxnRespCode + "', originalTxnRrn='" + this.originalTxnRrn + "', vpa='" + this.vpa + "', globalPayStatus='" + this.globalPayStatus + "', verification-data=" + this.verificatioData + ", channel='" + this.channel + "', verified=" + this.verifiedFlag + ", serviceProviderNum='" + this.serviceProvider + "', to='" + this.to + "', keyword='" + this.keyword + "', content='" + this.content + "', mobile='" + this.mobile + "'}";
    }
}
