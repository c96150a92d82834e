package com.cysazo.api.model.payment.response;

import com.cysazo.api.model.payment.request.PayToMerchantVpaReq;

/**
 * The mode field is per instance, so INSTANCE and each clone hold their own value.
 */
public final class PayToMerchantVpaHoldAndReleaseReq extends PayToMerchantVpaReq implements Cloneable {
    private String mode;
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
     * This writes this instance's field, so the new mode is seen only through this instance.
     */
    public final void setMode(String mode) {
        this.mode = mode;
    }
}
