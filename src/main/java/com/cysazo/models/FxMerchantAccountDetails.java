/*
 * Holds three Strings that Gson binds from the keys "merchant-account", "merchant-account-type"
 * and "merchant-ifsc", with plain accessors and a toString for display.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class FxMerchantAccountDetails {

    @SerializedName("merchant-account")
    private String merchantAccount;

    @SerializedName("merchant-account-type")
    private String merchantAccountType;

    @SerializedName("merchant-ifsc")
    private String merchantIfsc;

    public final String getMerchantAccount() {
        return this.merchantAccount;
    }

    public final String getMerchantAccountType() {
        return this.merchantAccountType;
    }

    public final String getMerchantIfsc() {
        return this.merchantIfsc;
    }

    public final void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    public final void setMerchantAccountType(String merchantAccountType) {
        this.merchantAccountType = merchantAccountType;
    }

    public final void setMerchantIfsc(String merchantIfsc) {
        this.merchantIfsc = merchantIfsc;
    }


    @Override
    public String toString() {
        // Prints merchantAccountType first and merchantAccount last, which differs from the
        // declaration order, so any text matching on this output must follow the printed order.
        return "FxMerchantAccountDetails{merchantAccountType='" + this.merchantAccountType + "', merchantIfsc='" + this.merchantIfsc + "', merchantAccount='" + this.merchantAccount + "'}";
    }
}
