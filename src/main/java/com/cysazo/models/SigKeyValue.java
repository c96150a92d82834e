/*
 * Wraps an Apache XML Security RSAKeyValue in one field. The accessors keep the field's lowercase
 * r, as in getrSAKeyValue.
 */
package com.cysazo.models;

import org.apache.xml.security.keys.content.keyvalues.RSAKeyValue;

public final class SigKeyValue {
    private RSAKeyValue rSAKeyValue;

    public final RSAKeyValue getrSAKeyValue() {
        return this.rSAKeyValue;
    }

    public final void setrSAKeyValue(RSAKeyValue rSAKeyValue) {
        this.rSAKeyValue = rSAKeyValue;
    }
}
