/*
 * Holds a single mobileNumber String with a getter and setter; it stays null until set, and its
 * format is not checked.
 */
package com.cysazo.models;

public final class MobileDetails {

    private String mobileNumber;

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}
