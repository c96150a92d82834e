/*
 * Holds the body of a request as a flat set of String fields that Gson maps to JSON keys through
 * @SerializedName, most of them hyphenated lower-case keys and a few camelCase ones. A caller
 * creates an instance with the implicit no-argument constructor, fills only the fields its
 * operation needs through the setters, and passes the object to Gson. Under Gson's default
 * settings null fields are left out, so the JSON carries just the keys that were set. When Gson
 * parses JSON into this type, each key present fills its field and absent keys stay null. No
 * method touches more than one field, so setters can be called in any order and no value is
 * derived from another.
 */
package com.cysazo.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Final class with final accessors, so the mapping between Java fields and JSON keys below is
 * fixed here and no subclass can change it. Every field is a String, so amounts, counts, dates and
 * flags travel as JSON strings in whatever format the caller supplies. This class does no parsing
 * or checking of any of them.
 */
public final class UniversalSDKRequest {

    /**
     * Gson matches keys case-sensitively, so this lower-case key and the capitalised key on
     * aadharOtpTxnid below are two separate JSON properties. Setting one never fills the other,
     * and both can appear in the same body.
     */
    @SerializedName("aadhar-otp-txnid")
    private String aadhaarOtpTxnId;

    /**
     * Stored as text next to the transaction id above, so whatever timestamp format the caller
     * passes is written unchanged.
     */
    @SerializedName("aadhar-otp-txnts")
    private String aadhaarOtpTxnTs;

    /**
     * Filled only through setAadharOtpTxnid. On parsing, it gets a value only when the JSON uses
     * this exact capitalised key.
     */
    @SerializedName("Aadhar-otp-txnid")
    private String aadharOtpTxnid;

    /**
     * The field name and its key do not line up: this field is written under "aadhaar-otp". The
     * "aadhaar-no" key belongs to aadhaarNum below, so setAadhaarNo fills the otp key.
     */
    @SerializedName("aadhaar-otp")
    private String aadhaarNo;

    /**
     * Reached through getAadhaarNum and setAadhaarNum. A caller who wants the "aadhaar-no" key
     * must use these, not the aadhaarNo accessors.
     */
    @SerializedName("aadhaar-no")
    private String aadhaarNum;

    @SerializedName("aadhaar-cred")
    private String aadhaarCred;

    @SerializedName("aadhaar-consent")
    private String aadhaarConsent;

    /**
     * The field name starts with a single lower-case letter, so its accessors are getMTxnid and
     * setMTxnid with a capital M.
     */
    @SerializedName("m-txnid")
    private String mTxnid;

    /**
     * One of the keys written in camelCase rather than hyphenated form. The key text must match
     * exactly, so editing the annotation changes what the receiving side sees.
     */
    @SerializedName("validatePayeraccount")
    private String validatePayeraccount;

    @SerializedName("app-id")
    private String appId;

    private String accRefNumber;

    @SerializedName("device-id")
    private String deviceId;

    @SerializedName("profile-id")
    private String profileId;

    @SerializedName("channel-customer-id")
    private String channelCustomerId;

    @SerializedName("channel-code")
    private String channelCode;

    @SerializedName("upi-number")
    private String upiNumber;

    /**
     * The key keeps this exact spelling and is distinct from "currency" further down. setCuurency
     * fills only this key and setCurrency only the other, so a body can carry either, both or
     * neither.
     */
    @SerializedName("cuurency")
    private String cuurency;

    /**
     * One of several address-like keys (virtual-address, payer-va, payee-va,
     * payee-virtual-address, bene-vpa, previous-vpa) that this class keeps apart. Each has its own
     * field, and nothing copies a value from one to another.
     */
    @SerializedName("virtual-address")
    private String virtualAddress;

    @SerializedName("payer-va")
    private String payerVa;

    @SerializedName("payer-name")
    private String payerName;

    /**
     * Like amount and min-amount, this is a String rather than a number. A value set as "150.00"
     * is written as the JSON string "150.00", whereas Gson would write a double field as 150.0, so
     * the caller controls decimals and formatting.
     */
    @SerializedName("payer-amount")
    private String payerAmount;

    @SerializedName("payer-account")
    private String payerAccount;

    @SerializedName("upi")
    private String upi;

    @SerializedName("mcc")
    private String mcc;

    @SerializedName("purpose")
    private String purpose;

    @SerializedName("remark")
    private String remark;

    /**
     * Separate from payer-amount, and no check ties the two together, so a caller that needs both
     * must set both.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * Distinct from the plain "mcc" key above; this class neither copies nor compares them.
     */
    @SerializedName("payee-mcc")
    private String payeeMCC;

    @SerializedName("payee-va")
    private String payeeVa;

    @SerializedName("payee-name")
    private String payeeName;

    @SerializedName("va")
    private String va;

    @SerializedName("note")
    private String note;

    @SerializedName("verification-data")
    private String verificationData;

    /**
     * One of three separate ifsc keys (payee-ifsc, ifsc, payer-ifsc), each set and read on its
     * own.
     */
    @SerializedName("payee-ifsc")
    private String payeeIfsc;

    @SerializedName("payee-account")
    private String payeeAccount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("os")
    private String os;

    @SerializedName("ip")
    private String ip;

    @SerializedName("location")
    private String location;

    @SerializedName("geocode")
    private String geocode;

    /**
     * Flag fields such as this one are Strings too, so a value like "Y" or "true" is sent exactly
     * as given. Gson does not turn them into JSON booleans.
     */
    @SerializedName("delete-va-flag")
    private String deleteVaFlag;

    @SerializedName("account-number")
    private String accountNumber;

    @SerializedName("account-type")
    private String accountType;

    @SerializedName("account-provider")
    private String accountProvider;

    @SerializedName("account-flag")
    private String accountFlag;

    @SerializedName("link-type")
    private String linkType;

    @SerializedName("sub-type")
    private String subType;

    @SerializedName("customer-type")
    private String customerType;

    @SerializedName("use-default-acc")
    private String useDefaultAcc;

    @SerializedName("cred-type")
    private String credType;

    @SerializedName("revokeable")
    private String revokeable;

    @SerializedName("mandate-name")
    private String mandateName;

    /**
     * The dates and times here (start-date, end-date, expiry-date, start-time, end-time) are plain
     * text with no parsing. An end before a start, or a malformed date, passes through this class
     * untouched.
     */
    @SerializedName("start-date")
    private String startDate;

    @SerializedName("end-date")
    private String endDate;

    @SerializedName("expiry-date")
    private String expiryDate;

    @SerializedName("amount-rule")
    private String amountRule;

    @SerializedName("frequency")
    private String frequency;

    @SerializedName("debit-rule")
    private String debitRule;

    @SerializedName("share-to-payee")
    private String shareToPayee;

    @SerializedName("consent")
    private String consent;

    @SerializedName("user-consent")
    private String userConsent;

    /**
     * A count held as text: setting "3" writes "retry-count":"3", quoted, not the number 3.
     */
    @SerializedName("retry-count")
    private String retryCount;

    @SerializedName("start-time")
    private String startTime;

    @SerializedName("end-time")
    private String endTime;

    @SerializedName("operation")
    private String operation;

    @SerializedName("req-status")
    private String reqStatus;

    @SerializedName("mandate-mode")
    private String mandateMode;

    @SerializedName("payer-account-type")
    private String payerAccountType;

    @SerializedName("bene-nick-name")
    private String beneficiaryNickName;

    @SerializedName("bene-name")
    private String beneficiaryName;

    @SerializedName("min-amount")
    private String minAmount;

    /**
     * Paired with offset below. Both are text and the class never compares or adds them, so a
     * value such as "-1" or "abc" is written as given.
     */
    @SerializedName("limit")
    private String limit;

    @SerializedName("offset")
    private String offset;

    @SerializedName("mandate-nick-name")
    private String mandateNickName;

    @SerializedName("mandate-cred")
    private String mandateCred;

    @SerializedName("challenge")
    private String challenge;

    @SerializedName("sign")
    private String sign;

    @SerializedName("default-credit")
    private String defaultCredit;

    @SerializedName("default-debit")
    private String defaultDebit;

    @SerializedName("previous-vpa")
    private String previousVpa;

    @SerializedName("bene-vpa")
    private String beneficiaryVPA;

    /**
     * The keys cess, cgst, gst, igst and sgst are independent Strings, with no computed total or
     * cross-check among them.
     */
    @SerializedName("cess")
    private String cess;

    @SerializedName("cgst")
    private String cgst;

    @SerializedName("gst")
    private String gst;

    @SerializedName("igst")
    private String igst;

    @SerializedName("sgst")
    private String sgst;

    @SerializedName("gstin")
    private String gstin;

    @SerializedName("invoice-no")
    private String invoiceNo;

    @SerializedName("invoice-name")
    private String invoiceName;

    @SerializedName("invoice-date")
    private String invoiceDate;

    @SerializedName("ifsc")
    private String ifsc;

    /**
     * The accessors keep the upper-case ID in their names: getTokenID and setTokenID.
     */
    @SerializedName("token-id")
    private String tokenID;

    @SerializedName("expire-after")
    private String expireAfter;

    @SerializedName("qr-query")
    private String qrQuery;

    @SerializedName("ref-url")
    private String refUrl;

    @SerializedName("ref-id")
    private String refId;

    @SerializedName("sub-mername")
    private String subMername;

    /**
     * Values such as atmpin, mpin, new-mpin, old-mpin and otp are plain Strings kept in memory
     * until overwritten or the object is dropped, and are written into the JSON whenever non-null.
     * The class does not override toString, so printing the object shows only its class name and
     * hash, not these values.
     */
    @SerializedName("atmpin")
    private String atmPin;

    @SerializedName("card-digits")
    private String cardDigits;

    @SerializedName("mpin")
    private String mpin;

    @SerializedName("brand")
    private String brand;

    @SerializedName("franchise")
    private String franchise;

    @SerializedName("mid")
    private String mid;

    /**
     * messageType and procCode use camelCase keys, unlike the hyphenated ones around them. The
     * exact text in each annotation is what Gson reads and writes.
     */
    @SerializedName("messageType")
    private String messageType;

    @SerializedName("procCode")
    private String procCode;

    @SerializedName("seq-no")
    private String seqNo;

    /**
     * Kept apart from seq-no above, so setting this value does not change the current sequence
     * number field.
     */
    @SerializedName("ori-seq-no")
    private String oriSeqNo;

    @SerializedName("ori-txn-type")
    private String oriTxnType;

    @SerializedName("new-mpin")
    private String newMPin;

    @SerializedName("otp")
    private String otp;

    @SerializedName("old-mpin")
    private String oldMPin;

    @SerializedName("payee-consent-value")
    private String payeeConsentValue;

    @SerializedName("payee-consent-name")
    private String payeeConsentName;

    @SerializedName("payee-consent-type")
    private String payeeConsentType;

    @SerializedName("payer-ifsc")
    private String payerIfsc;

    @SerializedName("merchant-genre")
    private String merchantGenre;

    @SerializedName("msid")
    private String msId;

    @SerializedName("ownership-type")
    private String ownershipType;

    @SerializedName("txn-type")
    private String txnType;

    @SerializedName("merchant-type")
    private String merchantType;

    @SerializedName("gst-pct")
    private String gstPct;

    @SerializedName("international-pay-detail")
    private String internationalPayDetail;

    @SerializedName("arqc")
    private String arqc;

    @SerializedName("global-address-type")
    private String globalAddressType;

    @SerializedName("gst-incentive")
    private String gstIncentive;

    @SerializedName("category")
    private String category;

    @SerializedName("qr-expire-ts")
    private String qrExpireTs;

    @SerializedName("qr-ts")
    private String qrTs;

    @SerializedName("qr-payload")
    private String qrPayload;

    @SerializedName("qr-medium")
    private String qrMedium;

    @SerializedName("upi-txn-id")
    private String upiTxnId;

    @SerializedName("upi-tranlog-id")
    private String upiTranlogId;

    @SerializedName("debit-day")
    private String debitDay;

    @SerializedName("type")
    private String type;

    /**
     * This key and mandate-txn-flag further down are separate. Setting one leaves the other null.
     */
    @SerializedName("mandateTxn")
    private String mandateTxn;

    @SerializedName("mtid")
    private String mtId;

    /**
     * The key mixes a hyphen with camelCase, "uid-successFlag", and the field starts with a
     * lower-case u, so its accessors are getUIDSuccessFlag and setUIDSuccessFlag.
     */
    @SerializedName("uid-successFlag")
    private String uIDSuccessFlag;

    @SerializedName("showStatus")
    private String showStatus;

    @SerializedName("mode")
    private String mode;

    @SerializedName("generate-otp-subtype")
    private String generateOtpSubtype;

    @SerializedName("action")
    private String action;

    @SerializedName("initiation-mode")
    private String initiationMode;

    @SerializedName("sub-mid")
    private String subMid;

    @SerializedName("notify-flag")
    private String notifyFlag;

    /**
     * Accessors are getActionflag and setActionflag with a lower-case f. They are different
     * methods from getAction and setAction, which handle the "action" key.
     */
    @SerializedName("action-flag")
    private String actionflag;

    @SerializedName("legal")
    private String legal;

    @SerializedName("umn")
    private String umn;

    @SerializedName("block-fund")
    private String blockFund;

    @SerializedName("purpose-code")
    private String purposeCode;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("name")
    private String name;

    @SerializedName("card-cred-block")
    private String cardCredBlock;

    @SerializedName("pre-approved")
    private String preApproved;

    @SerializedName("reason-code")
    private String reasonCode;

    @SerializedName("reason")
    private String reason;

    @SerializedName("lrn")
    private String lrn;

    /**
     * The keys from here to payeeAadhaar are camelCase without hyphens, unlike payee-va or
     * payee-name above, and must be matched exactly by the other side.
     */
    @SerializedName("payeeType")
    private String payeeType;

    @SerializedName("payeeMmid")
    private String payeeMmid;

    @SerializedName("payeeIin")
    private String payeeIin;

    @SerializedName("payeeMobile")
    private String payeeMobile;

    @SerializedName("payeeAadhaar")
    private String payeeAadhaar;

    /**
     * These three keys match the payee-consent keys above but for the payer. The two groups are
     * stored separately and never copied between.
     */
    @SerializedName("payer-consent-value")
    private String payerConsentValue;

    @SerializedName("payer-consent-name")
    private String payerConsentName;

    @SerializedName("payer-consent-type")
    private String payerConsentType;

    /**
     * The field name and key differ: orgTxnId is written as "qr-validation-txn-id", so JSON
     * searched for an org-style key will not show it. It is also unrelated to orgId below.
     */
    @SerializedName("qr-validation-txn-id")
    private String orgTxnId;

    @SerializedName("org-id")
    private String orgId;

    @SerializedName("mmid")
    private String mmid;

    @SerializedName("status")
    private String status;

    @SerializedName("mandate-ref-no")
    private String mandateRefNo;

    @SerializedName("mandate-seq-number")
    private String mandateSeqNumber;

    /**
     * Reached through getLiteTimeStamp and setLiteTimeStamp but written under "channel-timestamp".
     * Only the annotation decides the JSON key, so renaming the field leaves the key as it is.
     */
    @SerializedName("channel-timestamp")
    private String liteTimeStamp;

    /**
     * The accessors say qrVersion, but the value goes out under the shorter key "qr-ver".
     */
    @SerializedName("qr-ver")
    private String qrVersion;

    @SerializedName("payee-virtual-address")
    private String payeeVirtualAddress;

    @SerializedName("mandate-txn-flag")
    private String mandateTxnFlag;

    /**
     * The getters, listed alphabetically, return the field's current reference with no copy or
     * default. Null means the setter was never called with a value, was called with null, or the
     * parsed JSON had no such key.
     */
    public final String getAadhaarConsent() {
        return this.aadhaarConsent;
    }

    public final String getAadhaarCred() {
        return this.aadhaarCred;
    }

    /**
     * Returns the value stored under the "aadhaar-otp" key, not "aadhaar-no"; getAadhaarNum reads
     * that one.
     */
    public final String getAadhaarNo() {
        return this.aadhaarNo;
    }

    public final String getAadhaarNum() {
        return this.aadhaarNum;
    }

    public final String getAadhaarOtpTxnId() {
        return this.aadhaarOtpTxnId;
    }

    public final String getAadhaarOtpTxnTs() {
        return this.aadhaarOtpTxnTs;
    }

    /**
     * Reads the capital-A key "Aadhar-otp-txnid", a separate value from getAadhaarOtpTxnId.
     */
    public final String getAadharOtpTxnid() {
        return this.aadharOtpTxnid;
    }

    /**
     * Returns the unannotated field, whose JSON key follows the Java field name.
     */
    public final String getAccRefNumber() {
        return this.accRefNumber;
    }

    public final String getAccountFlag() {
        return this.accountFlag;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getAccountProvider() {
        return this.accountProvider;
    }

    public final String getAccountType() {
        return this.accountType;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getActionflag() {
        return this.actionflag;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getAmountRule() {
        return this.amountRule;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getArqc() {
        return this.arqc;
    }

    public final String getAtmPin() {
        return this.atmPin;
    }

    public final String getBeneficiaryName() {
        return this.beneficiaryName;
    }

    public final String getBeneficiaryNickName() {
        return this.beneficiaryNickName;
    }

    public final String getBeneficiaryVPA() {
        return this.beneficiaryVPA;
    }

    public final String getBlockFund() {
        return this.blockFund;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getCardCredBlock() {
        return this.cardCredBlock;
    }

    public final String getCardDigits() {
        return this.cardDigits;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getCess() {
        return this.cess;
    }

    public final String getCgst() {
        return this.cgst;
    }

    public final String getChallenge() {
        return this.challenge;
    }

    public final String getChannelCode() {
        return this.channelCode;
    }

    public final String getChannelCustomerId() {
        return this.channelCustomerId;
    }

    public final String getConsent() {
        return this.consent;
    }

    public final String getCredType() {
        return this.credType;
    }

    /**
     * Returns the "currency" key. The similarly spelled getCuurency two methods down reads a
     * different key.
     */
    public final String getCurrency() {
        return this.currency;
    }

    public final String getCustomerType() {
        return this.customerType;
    }

    public final String getCuurency() {
        return this.cuurency;
    }

    public final String getDebitDay() {
        return this.debitDay;
    }

    public final String getDebitRule() {
        return this.debitRule;
    }

    public final String getDefaultCredit() {
        return this.defaultCredit;
    }

    public final String getDefaultDebit() {
        return this.defaultDebit;
    }

    public final String getDeleteVaFlag() {
        return this.deleteVaFlag;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getExpireAfter() {
        return this.expireAfter;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final String getFranchise() {
        return this.franchise;
    }

    public final String getFrequency() {
        return this.frequency;
    }

    public final String getGeocode() {
        return this.geocode;
    }

    public final String getGenerateOtpSubtype() {
        return this.generateOtpSubtype;
    }

    public final String getGlobalAddressType() {
        return this.globalAddressType;
    }

    public final String getGst() {
        return this.gst;
    }

    public final String getGstIncentive() {
        return this.gstIncentive;
    }

    public final String getGstPct() {
        return this.gstPct;
    }

    public final String getGstin() {
        return this.gstin;
    }

    public final String getIfsc() {
        return this.ifsc;
    }

    public final String getIgst() {
        return this.igst;
    }

    public final String getInitiationMode() {
        return this.initiationMode;
    }

    public final String getInternationalPayDetail() {
        return this.internationalPayDetail;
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

    public final String getIp() {
        return this.ip;
    }

    public final String getLegal() {
        return this.legal;
    }

    public final String getLimit() {
        return this.limit;
    }

    public final String getLinkType() {
        return this.linkType;
    }

    /**
     * Returns the value Gson reads from or writes to "channel-timestamp".
     */
    public final String getLiteTimeStamp() {
        return this.liteTimeStamp;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getLrn() {
        return this.lrn;
    }

    /**
     * Getter for the field mTxnid; the capital M comes from the bean-style name, while the key
     * stays "m-txnid".
     */
    public final String getMTxnid() {
        return this.mTxnid;
    }

    public final String getMandateCred() {
        return this.mandateCred;
    }

    public final String getMandateMode() {
        return this.mandateMode;
    }

    public final String getMandateName() {
        return this.mandateName;
    }

    public final String getMandateNickName() {
        return this.mandateNickName;
    }

    public final String getMandateRefNo() {
        return this.mandateRefNo;
    }

    public final String getMandateSeqNumber() {
        return this.mandateSeqNumber;
    }

    public final String getMandateTxn() {
        return this.mandateTxn;
    }

    public final String getMandateTxnFlag() {
        return this.mandateTxnFlag;
    }

    public final String getMcc() {
        return this.mcc;
    }

    public final String getMerchantGenre() {
        return this.merchantGenre;
    }

    public final String getMerchantType() {
        return this.merchantType;
    }

    public final String getMessageType() {
        return this.messageType;
    }

    public final String getMid() {
        return this.mid;
    }

    public final String getMinAmount() {
        return this.minAmount;
    }

    public final String getMmid() {
        return this.mmid;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getMpin() {
        return this.mpin;
    }

    public final String getMsId() {
        return this.msId;
    }

    public final String getMtId() {
        return this.mtId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNewMPin() {
        return this.newMPin;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getNotifyFlag() {
        return this.notifyFlag;
    }

    public final String getOffset() {
        return this.offset;
    }

    public final String getOldMPin() {
        return this.oldMPin;
    }

    public final String getOperation() {
        return this.operation;
    }

    public final String getOrgId() {
        return this.orgId;
    }

    /**
     * Returns the value carried under "qr-validation-txn-id".
     */
    public final String getOrgTxnId() {
        return this.orgTxnId;
    }

    public final String getOriSeqNo() {
        return this.oriSeqNo;
    }

    public final String getOriTxnType() {
        return this.oriTxnType;
    }

    public final String getOs() {
        return this.os;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final String getOwnershipType() {
        return this.ownershipType;
    }

    public final String getPayeeAadhaar() {
        return this.payeeAadhaar;
    }

    public final String getPayeeAccount() {
        return this.payeeAccount;
    }

    public final String getPayeeConsentName() {
        return this.payeeConsentName;
    }

    public final String getPayeeConsentType() {
        return this.payeeConsentType;
    }

    public final String getPayeeConsentValue() {
        return this.payeeConsentValue;
    }

    public final String getPayeeIfsc() {
        return this.payeeIfsc;
    }

    public final String getPayeeIin() {
        return this.payeeIin;
    }

    public final String getPayeeMCC() {
        return this.payeeMCC;
    }

    public final String getPayeeMmid() {
        return this.payeeMmid;
    }

    public final String getPayeeMobile() {
        return this.payeeMobile;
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

    /**
     * Reads payee-virtual-address, not payee-va. The two payee address getters return separate
     * fields.
     */
    public final String getPayeeVirtualAddress() {
        return this.payeeVirtualAddress;
    }

    public final String getPayerAccount() {
        return this.payerAccount;
    }

    public final String getPayerAccountType() {
        return this.payerAccountType;
    }

    public final String getPayerAmount() {
        return this.payerAmount;
    }

    public final String getPayerConsentName() {
        return this.payerConsentName;
    }

    public final String getPayerConsentType() {
        return this.payerConsentType;
    }

    public final String getPayerConsentValue() {
        return this.payerConsentValue;
    }

    public final String getPayerIfsc() {
        return this.payerIfsc;
    }

    public final String getPayerName() {
        return this.payerName;
    }

    public final String getPayerVa() {
        return this.payerVa;
    }

    public final String getPreApproved() {
        return this.preApproved;
    }

    public final String getPreviousVpa() {
        return this.previousVpa;
    }

    public final String getProcCode() {
        return this.procCode;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    public final String getPurpose() {
        return this.purpose;
    }

    public final String getPurposeCode() {
        return this.purposeCode;
    }

    public final String getQrExpireTs() {
        return this.qrExpireTs;
    }

    public final String getQrMedium() {
        return this.qrMedium;
    }

    public final String getQrPayload() {
        return this.qrPayload;
    }

    public final String getQrQuery() {
        return this.qrQuery;
    }

    public final String getQrTs() {
        return this.qrTs;
    }

    public final String getQrVersion() {
        return this.qrVersion;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getReasonCode() {
        return this.reasonCode;
    }

    public final String getRefId() {
        return this.refId;
    }

    public final String getRefUrl() {
        return this.refUrl;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getReqStatus() {
        return this.reqStatus;
    }

    public final String getRetryCount() {
        return this.retryCount;
    }

    public final String getRevokeable() {
        return this.revokeable;
    }

    public final String getSeqNo() {
        return this.seqNo;
    }

    public final String getSgst() {
        return this.sgst;
    }

    public final String getShareToPayee() {
        return this.shareToPayee;
    }

    public final String getShowStatus() {
        return this.showStatus;
    }

    public final String getSign() {
        return this.sign;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getSubMername() {
        return this.subMername;
    }

    public final String getSubMid() {
        return this.subMid;
    }

    public final String getSubType() {
        return this.subType;
    }

    public final String getTokenID() {
        return this.tokenID;
    }

    public final String getTxnType() {
        return this.txnType;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Returns the "uid-successFlag" value as text. Callers compare the string themselves, since no
     * boolean conversion happens here.
     */
    public final String getUIDSuccessFlag() {
        return this.uIDSuccessFlag;
    }

    public final String getUmn() {
        return this.umn;
    }

    public final String getUpi() {
        return this.upi;
    }

    public final String getUpiNumber() {
        return this.upiNumber;
    }

    public final String getUpiTranlogId() {
        return this.upiTranlogId;
    }

    public final String getUpiTxnId() {
        return this.upiTxnId;
    }

    public final String getUseDefaultAcc() {
        return this.useDefaultAcc;
    }

    public final String getUserConsent() {
        return this.userConsent;
    }

    public final String getVa() {
        return this.va;
    }

    /**
     * Returns the value of the camelCase key "validatePayeraccount".
     */
    public final String getValidatePayeraccount() {
        return this.validatePayeraccount;
    }

    public final String getVerificationData() {
        return this.verificationData;
    }

    public final String getVirtualAddress() {
        return this.virtualAddress;
    }

    /**
     * The setters, also alphabetical, store the argument as-is, with no trimming, format check or
     * null check, and each assigns only its own field. Passing null clears the field, which drops
     * its key from Gson output under default settings. Any non-null value, blank ones included, is
     * written.
     */
    public final void setAadhaarConsent(String aadhaarConsent) {
        this.aadhaarConsent = aadhaarConsent;
    }

    public final void setAadhaarCred(String aadhaarCred) {
        this.aadhaarCred = aadhaarCred;
    }

    /**
     * Writes the "aadhaar-otp" key despite its name; setAadhaarNum is the one that fills
     * "aadhaar-no".
     */
    public final void setAadhaarNo(String aadhaarNo) {
        this.aadhaarNo = aadhaarNo;
    }

    public final void setAadhaarNum(String aadhaarNum) {
        this.aadhaarNum = aadhaarNum;
    }

    public final void setAadhaarOtpTxnId(String aadhaarOtpTxnId) {
        this.aadhaarOtpTxnId = aadhaarOtpTxnId;
    }

    public final void setAadhaarOtpTxnTs(String aadhaarOtpTxnTs) {
        this.aadhaarOtpTxnTs = aadhaarOtpTxnTs;
    }

    /**
     * Fills only the capital-A key. To send the lower-case transaction id, call
     * setAadhaarOtpTxnId.
     */
    public final void setAadharOtpTxnid(String aadharOtpTxnid) {
        this.aadharOtpTxnid = aadharOtpTxnid;
    }

    /**
     * Sets the unannotated field, whose key is the field name itself.
     */
    public final void setAccRefNumber(String accRefNumber) {
        this.accRefNumber = accRefNumber;
    }

    public final void setAccountFlag(String accountFlag) {
        this.accountFlag = accountFlag;
    }

    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final void setAccountProvider(String accountProvider) {
        this.accountProvider = accountProvider;
    }

    public final void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setActionflag(String actionflag) {
        this.actionflag = actionflag;
    }

    /**
     * Takes the amount as already-formatted text, for example "99.50". A caller holding a number
     * must convert it first, since no rounding or scaling happens here.
     */
    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setAmountRule(String amountRule) {
        this.amountRule = amountRule;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setArqc(String arqc) {
        this.arqc = arqc;
    }

    /**
     * Stores the value Gson writes under "atmpin". It is kept until overwritten or the object is
     * dropped.
     */
    public final void setAtmPin(String atmPin) {
        this.atmPin = atmPin;
    }

    public final void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public final void setBeneficiaryNickName(String beneficiaryNickName) {
        this.beneficiaryNickName = beneficiaryNickName;
    }

    public final void setBeneficiaryVPA(String beneficiaryVPA) {
        this.beneficiaryVPA = beneficiaryVPA;
    }

    public final void setBlockFund(String blockFund) {
        this.blockFund = blockFund;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setCardCredBlock(String cardCredBlock) {
        this.cardCredBlock = cardCredBlock;
    }

    public final void setCardDigits(String cardDigits) {
        this.cardDigits = cardDigits;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setCess(String cess) {
        this.cess = cess;
    }

    public final void setCgst(String cgst) {
        this.cgst = cgst;
    }

    public final void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public final void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public final void setChannelCustomerId(String channelCustomerId) {
        this.channelCustomerId = channelCustomerId;
    }

    public final void setConsent(String consent) {
        this.consent = consent;
    }

    public final void setCredType(String credType) {
        this.credType = credType;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Fills "cuurency" only; the "currency" key is set by setCurrency above.
     */
    public final void setCuurency(String cuurency) {
        this.cuurency = cuurency;
    }

    public final void setDebitDay(String debitDay) {
        this.debitDay = debitDay;
    }

    public final void setDebitRule(String debitRule) {
        this.debitRule = debitRule;
    }

    public final void setDefaultCredit(String defaultCredit) {
        this.defaultCredit = defaultCredit;
    }

    public final void setDefaultDebit(String defaultDebit) {
        this.defaultDebit = defaultDebit;
    }

    public final void setDeleteVaFlag(String deleteVaFlag) {
        this.deleteVaFlag = deleteVaFlag;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setExpireAfter(String expireAfter) {
        this.expireAfter = expireAfter;
    }

    public final void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final void setFranchise(String franchise) {
        this.franchise = franchise;
    }

    public final void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public final void setGeocode(String geocode) {
        this.geocode = geocode;
    }

    public final void setGenerateOtpSubtype(String generateOtpSubtype) {
        this.generateOtpSubtype = generateOtpSubtype;
    }

    public final void setGlobalAddressType(String globalAddressType) {
        this.globalAddressType = globalAddressType;
    }

    public final void setGst(String gst) {
        this.gst = gst;
    }

    public final void setGstIncentive(String gstIncentive) {
        this.gstIncentive = gstIncentive;
    }

    public final void setGstPct(String gstPct) {
        this.gstPct = gstPct;
    }

    public final void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public final void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public final void setIgst(String igst) {
        this.igst = igst;
    }

    public final void setInitiationMode(String initiationMode) {
        this.initiationMode = initiationMode;
    }

    public final void setInternationalPayDetail(String internationalPayDetail) {
        this.internationalPayDetail = internationalPayDetail;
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

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final void setLegal(String legal) {
        this.legal = legal;
    }

    public final void setLimit(String limit) {
        this.limit = limit;
    }

    public final void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    /**
     * Writes "channel-timestamp". The caller formats the time, as nothing here generates or checks
     * it.
     */
    public final void setLiteTimeStamp(String liteTimeStamp) {
        this.liteTimeStamp = liteTimeStamp;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setLrn(String lrn) {
        this.lrn = lrn;
    }

    /**
     * Setter for mTxnid, which is written under the key "m-txnid".
     */
    public final void setMTxnid(String mTxnid) {
        this.mTxnid = mTxnid;
    }

    public final void setMandateCred(String mandateCred) {
        this.mandateCred = mandateCred;
    }

    public final void setMandateMode(String mandateMode) {
        this.mandateMode = mandateMode;
    }

    public final void setMandateName(String mandateName) {
        this.mandateName = mandateName;
    }

    public final void setMandateNickName(String mandateNickName) {
        this.mandateNickName = mandateNickName;
    }

    public final void setMandateRefNo(String mandateRefNo) {
        this.mandateRefNo = mandateRefNo;
    }

    public final void setMandateSeqNumber(String mandateSeqNumber) {
        this.mandateSeqNumber = mandateSeqNumber;
    }

    public final void setMandateTxn(String mandateTxn) {
        this.mandateTxn = mandateTxn;
    }

    public final void setMandateTxnFlag(String mandateTxnFlag) {
        this.mandateTxnFlag = mandateTxnFlag;
    }

    public final void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public final void setMerchantGenre(String merchantGenre) {
        this.merchantGenre = merchantGenre;
    }

    public final void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public final void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public final void setMid(String mid) {
        this.mid = mid;
    }

    public final void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public final void setMmid(String mmid) {
        this.mmid = mmid;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Like setAtmPin, setNewMPin, setOldMPin and setOtp, stores the raw text given. This class
     * applies no masking or encryption, so the JSON carries whatever text is passed.
     */
    public final void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public final void setMsId(String msId) {
        this.msId = msId;
    }

    public final void setMtId(String mtId) {
        this.mtId = mtId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNewMPin(String newMPin) {
        this.newMPin = newMPin;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setNotifyFlag(String notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    public final void setOffset(String offset) {
        this.offset = offset;
    }

    public final void setOldMPin(String oldMPin) {
        this.oldMPin = oldMPin;
    }

    public final void setOperation(String operation) {
        this.operation = operation;
    }

    public final void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Sets the value Gson writes as "qr-validation-txn-id".
     */
    public final void setOrgTxnId(String orgTxnId) {
        this.orgTxnId = orgTxnId;
    }

    public final void setOriSeqNo(String oriSeqNo) {
        this.oriSeqNo = oriSeqNo;
    }

    public final void setOriTxnType(String oriTxnType) {
        this.oriTxnType = oriTxnType;
    }

    public final void setOs(String os) {
        this.os = os;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    public final void setPayeeAadhaar(String payeeAadhaar) {
        this.payeeAadhaar = payeeAadhaar;
    }

    public final void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public final void setPayeeConsentName(String payeeConsentName) {
        this.payeeConsentName = payeeConsentName;
    }

    public final void setPayeeConsentType(String payeeConsentType) {
        this.payeeConsentType = payeeConsentType;
    }

    public final void setPayeeConsentValue(String payeeConsentValue) {
        this.payeeConsentValue = payeeConsentValue;
    }

    public final void setPayeeIfsc(String payeeIfsc) {
        this.payeeIfsc = payeeIfsc;
    }

    public final void setPayeeIin(String payeeIin) {
        this.payeeIin = payeeIin;
    }

    public final void setPayeeMCC(String payeeMCC) {
        this.payeeMCC = payeeMCC;
    }

    public final void setPayeeMmid(String payeeMmid) {
        this.payeeMmid = payeeMmid;
    }

    public final void setPayeeMobile(String payeeMobile) {
        this.payeeMobile = payeeMobile;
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

    public final void setPayeeVirtualAddress(String payeeVirtualAddress) {
        this.payeeVirtualAddress = payeeVirtualAddress;
    }

    public final void setPayerAccount(String payerAccount) {
        this.payerAccount = payerAccount;
    }

    public final void setPayerAccountType(String payerAccountType) {
        this.payerAccountType = payerAccountType;
    }

    public final void setPayerAmount(String payerAmount) {
        this.payerAmount = payerAmount;
    }

    public final void setPayerConsentName(String payerConsentName) {
        this.payerConsentName = payerConsentName;
    }

    public final void setPayerConsentType(String payerConsentType) {
        this.payerConsentType = payerConsentType;
    }

    public final void setPayerConsentValue(String payerConsentValue) {
        this.payerConsentValue = payerConsentValue;
    }

    public final void setPayerIfsc(String payerIfsc) {
        this.payerIfsc = payerIfsc;
    }

    public final void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public final void setPayerVa(String payerVa) {
        this.payerVa = payerVa;
    }

    public final void setPreApproved(String preApproved) {
        this.preApproved = preApproved;
    }

    public final void setPreviousVpa(String previousVpa) {
        this.previousVpa = previousVpa;
    }

    public final void setProcCode(String procCode) {
        this.procCode = procCode;
    }

    public final void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public final void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public final void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public final void setQrExpireTs(String qrExpireTs) {
        this.qrExpireTs = qrExpireTs;
    }

    public final void setQrMedium(String qrMedium) {
        this.qrMedium = qrMedium;
    }

    public final void setQrPayload(String qrPayload) {
        this.qrPayload = qrPayload;
    }

    public final void setQrQuery(String qrQuery) {
        this.qrQuery = qrQuery;
    }

    public final void setQrTs(String qrTs) {
        this.qrTs = qrTs;
    }

    public final void setQrVersion(String qrVersion) {
        this.qrVersion = qrVersion;
    }

    /**
     * The reason and reason-code keys are independent. Setting a code here does not fill the
     * reason text, and the reverse is also true.
     */
    public final void setReason(String reason) {
        this.reason = reason;
    }

    public final void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public final void setRefId(String refId) {
        this.refId = refId;
    }

    public final void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setReqStatus(String reqStatus) {
        this.reqStatus = reqStatus;
    }

    /**
     * Accepts the count as text: "3" is sent quoted, and a non-numeric value is not rejected here.
     */
    public final void setRetryCount(String retryCount) {
        this.retryCount = retryCount;
    }

    public final void setRevokeable(String revokeable) {
        this.revokeable = revokeable;
    }

    public final void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public final void setSgst(String sgst) {
        this.sgst = sgst;
    }

    public final void setShareToPayee(String shareToPayee) {
        this.shareToPayee = shareToPayee;
    }

    public final void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setSubMername(String subMername) {
        this.subMername = subMername;
    }

    public final void setSubMid(String subMid) {
        this.subMid = subMid;
    }

    public final void setSubType(String subType) {
        this.subType = subType;
    }

    public final void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public final void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Sets "uid-successFlag". The value is sent as given, so "true" stays a JSON string rather
     * than a boolean.
     */
    public final void setUIDSuccessFlag(String uIDSuccessFlag) {
        this.uIDSuccessFlag = uIDSuccessFlag;
    }

    public final void setUmn(String umn) {
        this.umn = umn;
    }

    public final void setUpi(String upi) {
        this.upi = upi;
    }

    public final void setUpiNumber(String upiNumber) {
        this.upiNumber = upiNumber;
    }

    public final void setUpiTranlogId(String upiTranlogId) {
        this.upiTranlogId = upiTranlogId;
    }

    public final void setUpiTxnId(String upiTxnId) {
        this.upiTxnId = upiTxnId;
    }

    public final void setUseDefaultAcc(String useDefaultAcc) {
        this.useDefaultAcc = useDefaultAcc;
    }

    public final void setUserConsent(String userConsent) {
        this.userConsent = userConsent;
    }

    public final void setVa(String va) {
        this.va = va;
    }

    /**
     * Sets the camelCase "validatePayeraccount" key.
     */
    public final void setValidatePayeraccount(String validatePayeraccount) {
        this.validatePayeraccount = validatePayeraccount;
    }

    public final void setVerificationData(String verificationData) {
        this.verificationData = verificationData;
    }

    /**
     * Like every setter here, it returns void, so calls cannot be chained. Each must be a separate
     * statement on the same instance before that instance is serialized.
     */
    public final void setVirtualAddress(String virtualAddress) {
        this.virtualAddress = virtualAddress;
    }

}
