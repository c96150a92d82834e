package com.cysazo.api.model.payment.response;

import com.cysazo.api.model.payment.request.PayToMerchantVpaReq;

/**
 * The mode field is static, so every instance, INSTANCE and any clone share one value.
 */
public final class PayToMerchantVpaHoldAndReleaseReq extends PayToMerchantVpaReq implements Cloneable {
    private static String mode;
    public static final PayToMerchantVpaHoldAndReleaseReq INSTANCE = new PayToMerchantVpaHoldAndReleaseReq();

    private static final String TRANSACTION_MODE_HOLD = "HOLD";

    private static final String TRANSACTION_MODE_RELEASE = "RELEASE";

    private PayToMerchantVpaHoldAndReleaseReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final String getMode() {
        return mode;
    }

    public final String getTRANSACTION_MODE_HOLD() {
        return TRANSACTION_MODE_HOLD;
    }

    public final String getTRANSACTION_MODE_RELEASE() {
        return TRANSACTION_MODE_RELEASE;
    }

    /**
     * This writes the shared static field, so the new mode is seen through every instance at once.
     */
    public final void setMode(String mode) {
        PayToMerchantVpaHoldAndReleaseReq.mode = mode;
    }
}
