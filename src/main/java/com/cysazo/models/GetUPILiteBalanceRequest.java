/*
 * Holds two plain Strings, accRefNumber and lrn, that are read and set through accessors; both
 * start null, and the class defines no toString.
 */
package com.cysazo.models;

public final class GetUPILiteBalanceRequest {

    private String accRefNumber;

    private String lrn;

    public final String getAccRefNumber() {
        return this.accRefNumber;
    }

    public final String getLrn() {
        return this.lrn;
    }

    public final void setAccRefNumber(String accRefNumber) {
        this.accRefNumber = accRefNumber;
    }

    public final void setLrn(String lrn) {
        this.lrn = lrn;
    }

}
