/*
 * Shapes an XML signature as its SignedInfo, its KeyInfo and a signature value kept as a string.
 * The parts are set separately, and nothing checks that they are present or belong together.
 */
package com.cysazo.models;

public final class Signature {
    private KeyInfo keyInfo;
    private String signatureValue;
    private SignedInfo signedInfo;

    public final KeyInfo getKeyInfo() {
        return this.keyInfo;
    }

    public final String getSignatureValue() {
        return this.signatureValue;
    }

    public final SignedInfo getSignedInfo() {
        return this.signedInfo;
    }

    public final void setKeyInfo(KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
    }

    public final void setSignatureValue(String signatureValue) {
        this.signatureValue = signatureValue;
    }

    public final void setSignedInfo(SignedInfo signedInfo) {
        this.signedInfo = signedInfo;
    }
}
