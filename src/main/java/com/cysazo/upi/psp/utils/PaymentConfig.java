/*
 * Holds shared payment settings as static fields: status values, lists of response and request
 * codes, role and type labels, a timeout and a current amount. One INSTANCE created at class load
 * exposes them through instance getters, while Java code can also read or assign the public static
 * fields directly. Every list comes from arrayListOf, so each is a mutable ArrayList, and an
 * element added by any caller is seen by every reader. Only collectTypes and pendingRequestCodes
 * are final references; the other lists and strings can be swapped out wholesale.
 */
package com.cysazo.upi.psp.utils;

import com.cysazo.network.RequestCodes;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class PaymentConfig {

    /**
     * Compile-time constants 0, 1 and 2; the status getters below return the same values.
     */
    public static final int statusIdle = 0;

    public static final int statusActive = 1;

    public static final int statusDone = 2;

    /**
     * Built once in the static initializer; the getters are instance methods, so callers reach the
     * static state through this object.
     */
    public static final PaymentConfig INSTANCE;

    static {
        PaymentConfig paymentConfig = new PaymentConfig();
        INSTANCE = paymentConfig;
    }

    /**
     * Starts at 0.0 and changes through setAmount or a direct write; there is one shared value for
     * the whole process.
     */
    public static double amount = 0.0;

    public static ArrayList<String> timeoutCodes = CollectionsKt.arrayListOf(new String[]{"1006"});

    public static ArrayList<String> successCodes = CollectionsKt.arrayListOf(new String[]{"0"});

    public static ArrayList<String> collectCodes = CollectionsKt.arrayListOf(new String[]{"U67", "U90"});

    public static ArrayList<String> mandateCodes = CollectionsKt.arrayListOf(new String[]{"U68", "U91"});

    public static ArrayList<String> responseCodes = CollectionsKt.arrayListOf(new String[]{"0", "91", "92"});

    public static ArrayList<String> failureCodes = CollectionsKt.arrayListOf(new String[]{"ZA", "TM", "S0"});

    public static ArrayList<String> retryCodes = CollectionsKt.arrayListOf(new String[]{"U008", "U021", "U022", "U023"});

    public static ArrayList<String> knownCodes = CollectionsKt.arrayListOf(new String[]{
            "U67", "U68", "U82", "U85", "U87", "U88",
            "UM2", "UM9", "UA111", "UA110",
            "UA127", "BT", "RP",
            "UT", "RB", "UT", "RR", "00", "96", "TB", "TP"
    });

    /**
     * Filled at class initialization from RequestCodes, so it holds whatever string
     * READ_TIME_OUT_11 reports; that same code also comes first in pendingRequestCodes.
     */
    public static ArrayList<String> requestCodes = CollectionsKt.arrayListOf(RequestCodes.READ_TIME_OUT_11.getRequestCode());

    public static final ArrayList<String> collectTypes = CollectionsKt.arrayListOf("COLLECT-REQUEST", "MANDATENOTIFICATION");

    /**
     * The reference is final, but the list itself can still be added to or cleared by any caller
     * holding it.
     */
    public static final ArrayList<String> pendingRequestCodes = CollectionsKt.arrayListOf(RequestCodes.READ_TIME_OUT_11.getRequestCode(), RequestCodes.PENDING_TRANSACTIONS.getRequestCode(), RequestCodes.COLLECT_AUTH.getRequestCode(), RequestCodes.STATUS_CHECK.getRequestCode());

    public static String defaultAmount = "0.0";

    public static int timeout = 2000;

    public static String payeeRole = "PAYEE";

    public static String payerRole = "PAYER";

    public static String userAsPayee = "UserAsPayee";

    public static String userAsPayer = "UserAsPayer";

    public static String abortReason = "USER_ABORTED";

    public final ArrayList<String> getFailureCodes() {
        return failureCodes;
    }

    public final ArrayList<String> getResponseCodes() {
        return responseCodes;
    }

    public final ArrayList<String> getRetryCodes() {
        return retryCodes;
    }

    public final ArrayList<String> getTimeoutCodes() {
        return timeoutCodes;
    }

    public final ArrayList<String> getCollectCodes() {
        return collectCodes;
    }

    public final ArrayList<String> getRequestCodes() {
        return requestCodes;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final ArrayList<String> getCollectTypes() {
        return collectTypes;
    }

    public final ArrayList<String> getPendingRequestCodes() {
        return pendingRequestCodes;
    }

    public final ArrayList<String> getSuccessCodes() {
        return successCodes;
    }

    public final ArrayList<String> getMandateCodes() {
        return mandateCodes;
    }

    public final double getAmount() {
        return amount;
    }

    public final ArrayList<String> getKnownCodes() {
        return knownCodes;
    }

    public final String getAbortReason() {
        return abortReason;
    }

    public final String getUserAsPayee() {
        return userAsPayee;
    }

    public final String getUserAsPayer() {
        return userAsPayer;
    }

    public final String getPayeeRole() {
        return payeeRole;
    }

    public final String getPayerRole() {
        return payerRole;
    }

    public final int getStatusDone() {
        return statusDone;
    }

    public final int getStatusIdle() {
        return statusIdle;
    }

    public final int getStatusActive() {
        return statusActive;
    }

    /**
     * Writes the static field, so the new value is seen by every caller of getAmount, not just by
     * this instance.
     */
    public final void setAmount(double amount) {
        PaymentConfig.amount = amount;
    }

}
