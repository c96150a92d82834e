/*
 * Maps each outcome constant to a fixed message that getError returns. Despite the type name it is
 * an enum, not a Throwable, so it cannot be thrown: callers pass a constant around and read its
 * text. getEntries returns a Kotlin EnumEntries list built once from values() in declaration
 * order, so each constant's ordinal equals its index in that list. Message text is not unique per
 * constant, so identify outcomes by constant rather than by comparing strings.
 */
package com.cysazo.manager.universalException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UniversalSDKException {
    /**
     * Success is first, with ordinal 0. Inserting a constant above any existing one shifts that
     * one's ordinal and its getEntries index. Appending new constants just before the closing
     * semicolon keeps every existing position.
     */
    Success("Success"),
    invalidSDKType("Invalid SDK Type. Please use valid sdk"),
    invalidChannelCode("Invalid Channel code"),
    invalidInstitute("Invalid Institute"),
    badUrl("Bad Url"),
    invalidAppId("Invalid app id"),
    invalidApiKey("Invalid app key"),
    invalidSmsKey("Invalid sms key"),
    invalidVmn("Invalid vmn"),
    deviceNotSupported("Device not supported"),
    cryptoError("Crypto error"),
    dataFormatError("Data format error"),
    invalidRequestParameters("Invalid request parameters"),
    invalidResponse("Invalid response"),
    httpError("HTTP Error"),
    networkError("Network Error"),
    networkNotAvailable("Network not available"),
    networkPermissionNotGranted("Network permissions not granted"),
    sendSmsFailed("Failed to send sms"),
    deviceBindingFailed("Device binding failed"),
    deviceBindingAborted("Device binding is aborted"),
    deviceBindingNotDone("Device binding not done"),
    smsTokenExpired("SMS token expired"),
    mobileNumberMismatch("Mobile number mismatch"),
    tokenIdMismatch("Token Id mismatch"),
    deviceIdMismatch("Device Id mismatch"),
    clChallengeCreationFailed("Failed to create challenge for communicating with CL"),
    getTokenFailed("Failed to get token for communicating with CL"),
    registerAppFailed("Failed to register app for communicating with CL"),
    /**
     * For timeout, name() and getError() both give "Timeout" apart from case, but for most
     * constants the two differ. For example, invalidApiKey has name() "invalidApiKey" and
     * getError() "Invalid app key".
     */
    timeout("Timeout"),
    cancelledByUser("Operation cancelled by user"),
    checkNetwork("Please check your network connectivity"),
    mobileDataConnection("Please use mobile data to authenticate"),
    insertSIM("Please insert sim"),
    insertRegisteredSIM("Please insert your registered sim"),
    /**
     * Returns exactly the same text as networkPermissionNotGranted above, so getError alone cannot
     * tell these two apart.
     */
    networkPermissionError("Network permissions not granted"),
    deviceBindingRichLimit("To Many Attempts!! You have tried to Bind the Device more the 3 times!!"),
    smsPermissionIssue("SMS permissions are not granted"),
    /**
     * These five entries split a failed send by cause, each with its own message.
     */
    smsSendFail("Send SMS Failed. Generic Failure"),
    smsSendFailNoService("Send SMS Failed. No Service"),
    smsSendFailNullPDU("Send SMS Failed. Null PDU"),
    smsSendFailRadioOff("Send SMS Failed. Radio Off"),
    smsSendFailUnknownError("Send SMS Failed. Unknown Error"),
    smsNotDelivered("SMS not delivered"),
    smsUnknowDeliveredReceipt("Unknown Error for SMS delivery receipt"),
    appGoesToBackgroud("Device Binding process terminated as the App entered background"),
    clInitializationFailed("CL initialization failed"),
    getProfileIdFailed("ProfileId failed"),
    getProfileDetailFailed("Profile detail failed"),
    checkVpaAvailabilityFailed("Check Vpa Availability Failed"),
    vpaNotAvailable("Virtual address not available"),
    generateOtpFailed("Failed to generate OTP! Please try again later"),
    listCustomerAccountsFailed("List Customer Accounts failed!!"),
    listAccountProvidersFailed("List account providers failed!!"),
    listAccountsFailed("List accounts failed!!"),
    listKeysFailed("List keys failed"),
    tokenRegisterationFailed("Token registration failed"),
    keysNotReceived("Keys not received. Please try after sometime."),
    tokenNotReceived("Token not received. Please try after sometime."),
    registerMobileFailed("Add Account Register mobile failed."),
    generateTokenFailed("Failed to generate Token! Please try again later"),
    collectFromVPAFailed("Failed to collect from vpa! Please try again later"),
    checkBalanceFailed("Balance Enquiry Failed"),
    transactionStatusFailed("Failed to get transaction status"),
    mandateHistoryFailed("Failed to get Mandate History"),
    mandateListFailed("Failed to get Mandates"),
    transactionHistoryFailed("Failed to get Transaction History"),
    complaintReasonsFailed("Failed to get Complaint Reasons Codes"),
    raiseComplaintFailed("Raise Complaint Failed"),
    someErrorOccured("Something went wrong please try again!!"),
    failedToGenerateChallenge("Failed to generate challenge"),
    payToMerchantHoldTransactionTimeOut("PayToMerchant HOLD Transaction Timed Out."),
    payToMerchantHoldReleaseTransactionNotMatched("PayToMerchant HOLD and RELEASE Transaction Not Matched."),
    payToMerchantHoldTransactionNotFound("PayToMerchant HOLD Transaction Not Found."),
    invalidPayToMerchantTransactionMode("Invalid PayToMerchant Transaction Mode."),
    generateORCodeFailed("Failed to generate QR Code! Please try again later"),
    invalidQR("Invalid QR"),
    /**
     * Like Success, this message and the one for nextbuttonclick describe an event rather than a
     * failure, so not every entry marks an error.
     */
    authenticationDone("Authentication done"),
    failedToGetMobileNumber("Failed to get mobile number"),
    deregisterFailed("Failed to Deregister the Profile."),
    resetPinFailed("Failed to Set Pin."),
    sms_verification_failed("Sent SMS Verification Failed"),
    forgotUPIPin("Forgot UPI PIN"),
    getUpiNumberStatus("Get Upi Number Status failed"),
    manageUpiNumber("Manage Upi Number failed"),
    listUpiNumber("List Upi Number failed"),
    locationConsent("Location Consent Failed"),
    nextbuttonclick("You have clicked on next button on cl"),
    methodNotSupported("This method is not supported."),
    fcmTokenFailed("FCM Token failed to save"),
    deviceBindingGenerateOTPFailed("Failed to generate device binding OTP"),
    deviceBindingValidateOTPFailed("Device binding validate OTP failed"),
    sdkNotInitialized("SDK not initialized");

    /**
     * Created once and shared by every getEntries call. values() would instead hand back a fresh
     * array on each call.
     */
    private static final EnumEntries<UniversalSDKException> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set by the constructor from each constant's argument. Being final, it cannot change after
     * class initialization.
     */
    private final String error;

    /**
     * Runs once per constant during class initialization. An enum constructor is implicitly
     * private, so no instance exists beyond the declared constants.
     */
    UniversalSDKException(String error) {
        this.error = error;
    }

    public static EnumEntries<UniversalSDKException> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the text from the constant's declaration, for example "Invalid Channel code" for
     * invalidChannelCode.
     */
    public final String getError() {
        return this.error;
    }
}
