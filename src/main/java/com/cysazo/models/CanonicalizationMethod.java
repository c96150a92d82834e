/*
 * Final class with one private field and final accessors; algorithm stays null until setAlgorithm
 * is called.
 */
package com.cysazo.models;

/**
 * Holds the algorithm name as given; no value is checked here.
 */
public final class CanonicalizationMethod {
    private String algorithm;

    public final String getAlgorithm() {
        return this.algorithm;
    }

    public final void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }
}
