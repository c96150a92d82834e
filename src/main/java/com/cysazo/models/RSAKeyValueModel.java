/*
 * Holds an RSA exponent and modulus as two strings with no annotations, so a JSON mapper binds
 * them by field name. Nothing here decodes them.
 */
package com.cysazo.models;

public final class RSAKeyValueModel {
    private String exponent;
    private String modulus;

    public final String getExponent() {
        return this.exponent;
    }

    public final String getModulus() {
        return this.modulus;
    }

    public final void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public final void setModulus(String modulus) {
        this.modulus = modulus;
    }
}
