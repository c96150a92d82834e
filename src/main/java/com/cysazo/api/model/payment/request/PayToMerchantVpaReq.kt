/*
 * Holds the data for a pay-to-merchant request as nullable strings and copies it onto a
 * UniversalSDKRequest taken from SdkSession. Callers set the public vars first and then call
 * getRequestParameters, which reads them without changing them. It pads the amount to two decimal
 * places and fills defaults for the note, transaction type, reference URL and sequence number.
 * Most optional fields are passed on only when they are non-null. toString prints the fields with
 * the account numbers and MPIN masked, and subclasses can override the path, the default error and
 * how the request is built.
 */
package com.cysazo.api.model.payment.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.getDecimalPart
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials

/**
 * Open so a subclass can reuse the field set and change how the request is built.
 */
open class PayToMerchantVpaReq {
    /**
     * Open so a subclass can point the same field set at a different endpoint path.
     */
    open var apiPath = "common-pay-request"
    /**
     * Open so a subclass can supply its own fallback exception.
     */
    open var defaultError = UniversalSDKException.someErrorOccured

    var accountProvider: String? = null // Account Provider Name
    var ifsc: String? = null // IFSC Code
    var accountNumber: String? = null // Account Number
    var mpin: String? = null // MPIN
    var payerVa: String? = null // Payer VPA address
    var payeeVa: String? = null // Payee VPA address
    var amount: String? = null // Transaction Amount
    var accountType: String? = null // Account Type
    var note: String? = null // Note
    var preApproved: String? = null // Preapproved
    var useDefaultAcc: String? = null // UseDefaultAcc
    var defaultDebit: String? = null // DefaultDebit
    var defaultCredit: String? = null // DefaultCredit
    var payeeName: String? = null // PayeeName
    var mcc: String? = null // Mcc
    var merchantType: String? = null // Merchant Type
    var refId: String? = null // Reference ID
    var minAmount: String? = null // Minimum Amount
    var refUrl: String? = null // Reference URL
    var mId: String? = null // Merchant ID
    var mid: String? = null
    var subMid: String? = null // Sub Merchant ID
    var mTxnId: String? = null // Merchant Transaction ID
    var subMerName: String? = null // Sub Merchant Name
    var seqNo: String? = null // Sequence number
    var txnType: String? = null // Transaction type
    var payeeAccount: String? = null // Payee account number
    var globalAddressType: String? = null // Global Address Type
    var payeeIfsc: String? = null // Payee IFSC
    var currency: String? = null // Currency
    var payerBankName: String? = null // Payer Bank Name
    var accRefNumber: String? = null // Account Reference Number, used as the payer account number when set
    var initiationMode: String? = null // Initiation Mode
    var purpose: String? = null // Purpose
    var sign: String? = null // Request Signature
    var orgId: String? = null // Organization ID
    var msId: String? = null // MS ID
    var mtId: String? = null // MT ID
    var qrQuery: String? = null // QR Query
    var upiNumber: String? = null // UPI Number
    var internationalPayDetail: String? = null // International Pay Detail
    var qrVersion: String? = null // QR Version
    var qrTs: String? = null // QR Timestamp
    var payerConsentName: String? = null // Payer Consent Name
    var merchantGenre: String? = null // Merchant Genre
    var purposeCode: String? = null // Purpose Code
    var orgTxnId: String? = null // Organization Transaction ID
    var qrExpireTs: String? = null // QR Expire Timestamp
    var qrMedium: String? = null // QR Medium
    var gst: String? = null // GST
    var cgst: String? = null // CGST
    var sgst: String? = null // SGST
    var cess: String? = null // CESS
    var igst: String? = null // IGST
    var gstIncentive: String? = null // GST Incentive
    var gstPct: String? = null // GST Percentage
    var gstin: String? = null // GSTIN
    var payeeConsentName: String? = null // Payee Consent Name
    var payeeConsentType: String? = null // Payee Consent Type
    var payeeConsentValue: String? = null // Payee Consent Value
    var invoiceName: String? = null // Invoice Name
    var invoiceNo: String? = null // Invoice Number
    var invoiceDate: String? = null // Invoice Date
    var payerConsentValue: String? = null // Payer Consent Value
    var payerConsentType: String? = null // Payer Consent Type
    var allowedCredentialsList: List<AllowedCredentials>? = null // Allowed Credentials List
    var payeeMCC: String? = null // Payee MCC
    var arqc: String? = null // ARQC
    var lrn: String? = null // Lrn
    var liteTimeStamp: String? = null // Lite Timestamp


    /**
     * Each call builds the request from the current field values and leaves this object unchanged,
     * so a missing seqNo gets a fresh generated id on every call.
     */
    open fun getRequestParameters(): UniversalSDKRequest {
        // Every value below is written onto this request, which is then returned.
        val request = SdkSession.instance.createRequest()

        // amount.toString() turns a null amount into the text "null" before it reaches
        // getDecimalPart, so the helper always gets a non-null string.
        val trimmedAmount = getDecimalPart(this.amount.toString())

        // Inside with, the implicit receiver is the request, so the labeled
        // this@PayToMerchantVpaReq makes each argument read this object's field and not a
        // same-named member of the request.
        with(request) {

            setAccountProvider(this@PayToMerchantVpaReq.accountProvider)

            setIfsc(this@PayToMerchantVpaReq.ifsc)

            // The elvis operator checks only for null, so an empty accRefNumber is still sent
            // instead of accountNumber.
            setAccountNumber(this@PayToMerchantVpaReq.accRefNumber ?: this@PayToMerchantVpaReq.accountNumber)

            setMpin(this@PayToMerchantVpaReq.mpin)

            setPayeeVa(this@PayToMerchantVpaReq.payeeVa)

            // Pad the amount to two decimal places; other decimal lengths leave it unset
            if (trimmedAmount.length != 2 && !this@PayToMerchantVpaReq.amount.equals("0.0")) {
                // A one-character result gets a trailing 0, so amount "10.5" with result "5" is
                // sent as "10.50".
                if (trimmedAmount.length == 1) {
                    setAmount("${this@PayToMerchantVpaReq.amount}0")
                } else if (trimmedAmount.isEmpty()) {
                    setAmount("${this@PayToMerchantVpaReq.amount}.00")
                }
            } else setAmount(this@PayToMerchantVpaReq.amount)

            setPayerVa(this@PayToMerchantVpaReq.payerVa)

            // Both a null and an empty note fall back to the fixed default text.
            setNote(this@PayToMerchantVpaReq.note.takeIf { it.isNullOrEmpty().not() } ?: "PAY TO MERCHANT VPA")

            setAccountType(this@PayToMerchantVpaReq.accountType)

            setPreApproved(this@PayToMerchantVpaReq.preApproved)

            setSign(this@PayToMerchantVpaReq.sign)

            setOrgId(this@PayToMerchantVpaReq.orgId)

            setCurrency(this@PayToMerchantVpaReq.currency)

            setInternationalPayDetail(this@PayToMerchantVpaReq.internationalPayDetail)

            setUseDefaultAcc(this@PayToMerchantVpaReq.useDefaultAcc)

            setDefaultCredit(this@PayToMerchantVpaReq.defaultCredit)

            setDefaultDebit(this@PayToMerchantVpaReq.defaultDebit)

            // This call and the next one both go to setPayerConsentName, first with payerBankName
            // and then with payerConsentName.
            setPayerConsentName(this@PayToMerchantVpaReq.payerBankName)

            setPayerConsentName(this@PayToMerchantVpaReq.payerConsentName)

            setQrTs(this@PayToMerchantVpaReq.qrTs)

            setQrExpireTs(this@PayToMerchantVpaReq.qrExpireTs)

            setOrgTxnId(this@PayToMerchantVpaReq.orgTxnId)

            setQrVersion(this@PayToMerchantVpaReq.qrVersion)

            setMerchantGenre(this@PayToMerchantVpaReq.merchantGenre)

            // purposeCode is passed to setPurpose here. A non-null purpose later in this method
            // makes a second setPurpose call.
            setPurpose(this@PayToMerchantVpaReq.purposeCode)

            setPayeeName(this@PayToMerchantVpaReq.payeeName)

            setMcc(this@PayToMerchantVpaReq.mcc)

            setMerchantType(this@PayToMerchantVpaReq.merchantType)

            // Only a null txnType takes the default, and an empty string is passed through as it
            // is.
            setTxnType(this@PayToMerchantVpaReq.txnType ?: "payMerchantRequest")

            // From here on, a setter wrapped in let is not called at all when its field is null,
            // so the request keeps whatever value it already had for that field.
            this@PayToMerchantVpaReq.minAmount?.let { setMinAmount(it) }

            // Only null selects the default URL, and an empty refUrl is sent as it is.
            setRefUrl(this@PayToMerchantVpaReq.refUrl ?: "https://npci.org.in")

            this@PayToMerchantVpaReq.refId?.let { setRefId(it) }
            // Unlike txnType, an empty seqNo is treated like null and replaced by
            // IdentityUtils.generateId(). The generated id is not stored back into seqNo.
            setSeqNo(this@PayToMerchantVpaReq.seqNo.takeIf { it.isNullOrEmpty().not() } ?: IdentityUtils.generateId())

            // The value comes from the mId field. The separate mid field is not read when the
            // request is built.
            this@PayToMerchantVpaReq.mId?.let { setMid(it) }

            this@PayToMerchantVpaReq.subMid?.let { setSubMid(it) }

            this@PayToMerchantVpaReq.mTxnId?.let { setMTxnid(it) }

            this@PayToMerchantVpaReq.subMerName?.let { setSubMername(it) }

            // This runs after setPurpose(purposeCode), so when purpose is non-null it is the last
            // value given to setPurpose.
            this@PayToMerchantVpaReq.purpose?.let { setPurpose(it) }

            this@PayToMerchantVpaReq.initiationMode?.let { setInitiationMode(it) }

            this@PayToMerchantVpaReq.upiNumber?.let { setUpiNumber(it) }

            this@PayToMerchantVpaReq.qrMedium?.let { setQrMedium(it) }

            // gstin is passed to setGstin here and again further down whenever it is non-null.
            this@PayToMerchantVpaReq.gstin?.let { setGstin(it) }

            this@PayToMerchantVpaReq.igst?.let { setIgst(it) }

            this@PayToMerchantVpaReq.gstIncentive?.let { setGstIncentive(it) }

            this@PayToMerchantVpaReq.gstPct?.let { setGstPct(it) }

            this@PayToMerchantVpaReq.gstin?.let { setGstin(it) }

            this@PayToMerchantVpaReq.payeeConsentName?.let { setPayeeConsentName(it) }

            this@PayToMerchantVpaReq.payeeConsentType?.let { setPayeeConsentType(it) }

            this@PayToMerchantVpaReq.payeeConsentValue?.let { setPayeeConsentValue(it) }

            this@PayToMerchantVpaReq.invoiceName?.let { setInvoiceName(it) }

            this@PayToMerchantVpaReq.invoiceNo?.let { setInvoiceNo(it) }

            this@PayToMerchantVpaReq.invoiceDate?.let { setInvoiceDate(it) }

            this@PayToMerchantVpaReq.gst?.let { setGst(it) }

            this@PayToMerchantVpaReq.cgst?.let { setCgst(it) }

            this@PayToMerchantVpaReq.sgst?.let { setSgst(it) }

            this@PayToMerchantVpaReq.cess?.let { setCess(it) }

            this@PayToMerchantVpaReq.payerConsentValue?.let { setPayerConsentValue(it) }

            this@PayToMerchantVpaReq.payeeMCC?.let { setPayeeMCC(it) }

            this@PayToMerchantVpaReq.arqc?.let { setArqc(it) }

            this@PayToMerchantVpaReq.lrn?.let { setLrn(it) }

            this@PayToMerchantVpaReq.liteTimeStamp?.let { setLiteTimeStamp(it) }

            this@PayToMerchantVpaReq.msId?.let { setMsId(it) }
            this@PayToMerchantVpaReq.mtId?.let { setMtId(it) }
        }

        return request
    }

    /**
     * Only accountNumber, mpin and accRefNumber go through mask. Every other field, including
     * sign, is printed exactly as it is stored.
     */
    override fun toString(): String {
        return "PayToMerchantVpaReq(accountProvider=$accountProvider, ifsc=$ifsc, accountNumber=${mask(accountNumber)}, mpin=${mask(mpin)}, payerVa=$payerVa, payeeVa=$payeeVa, amount=$amount, accountType=$accountType, note=$note, preApproved=$preApproved, useDefaultAcc=$useDefaultAcc, defaultDebit=$defaultDebit, defaultCredit=$defaultCredit, payeeName=$payeeName, mcc=$mcc, merchantType=$merchantType, refId=$refId, minAmount=$minAmount, refUrl=$refUrl, mId=$mId, subMid=$subMid, mTxnId=$mTxnId, subMerName=$subMerName, seqNo=$seqNo, txnType=$txnType, payeeAccount=$payeeAccount, globalAddressType=$globalAddressType, payeeIfsc=$payeeIfsc, currency=$currency, payerBankName=$payerBankName, accRefNumber=${mask(accRefNumber)}, initiationMode=$initiationMode, purpose=$purpose, sign=$sign, orgId=$orgId, msId=$msId, mtId=$mtId, qrQuery=$qrQuery, upiNumber=$upiNumber, internationalPayDetail=$internationalPayDetail, qrVersion=$qrVersion, qrTs=$qrTs, payerConsentName=$payerConsentName, merchantGenre=$merchantGenre, purposeCode=$purposeCode, orgTxnId=$orgTxnId, qrExpireTs=$qrExpireTs, qrMedium=$qrMedium, gst=$gst, cgst=$cgst, sgst=$sgst, cess=$cess, igst=$igst, gstIncentive=$gstIncentive, gstPct=$gstPct, gstin=$gstin, payeeConsentName=$payeeConsentName, payeeConsentType=$payeeConsentType, payeeConsentValue=$payeeConsentValue, invoiceName=$invoiceName, invoiceNo=$invoiceNo, invoiceDate=$invoiceDate, payerConsentValue=$payerConsentValue, payerConsentType=$payerConsentType, allowedCredentialsList=$allowedCredentialsList, payeeMCC=$payeeMCC)"
    }

    /**
     * Any non-null value, even an empty string, becomes "****". Null stays null, so the output
     * still shows whether the field was set.
     */
    private fun mask(value: String?): String? = value?.let { "****" }

}
