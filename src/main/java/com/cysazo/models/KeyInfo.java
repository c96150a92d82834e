/*
 * Wraps a single SigKeyValue reference with a getter and setter; it stays null until set.
 */
package com.cysazo.models;

public final class KeyInfo {

    private SigKeyValue keyValue;

    public final SigKeyValue getKeyValue() {
        return this.keyValue;
    }

    public final void setKeyValue(SigKeyValue keyValue) {
        this.keyValue = keyValue;
    }

}
