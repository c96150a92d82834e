/*
 * Wraps one DisputeInfo read from the capitalized JSON key DisputeInfo. toString puts that
 * object's own text inside quotes, printing 'null' when it is unset.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class Dispute {
    @SerializedName("DisputeInfo")
    private DisputeInfo disputeInfo;

    public final DisputeInfo getDisputeInfo() {
        return this.disputeInfo;
    }

    public final void setDisputeInfo(DisputeInfo disputeInfo) {
        this.disputeInfo = disputeInfo;
    }

    @Override
    public String toString() {
        return "{disputeInfo='" + this.disputeInfo + "'}";
    }
}
