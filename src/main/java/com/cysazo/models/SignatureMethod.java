/*
 * Holds the signature algorithm identifier as a single unchecked string.
 */
package com.cysazo.models;

public final class SignatureMethod {
    private String algorithm;

    public final String getAlgorithm() {
        return this.algorithm;
    }

    public final void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }
}
