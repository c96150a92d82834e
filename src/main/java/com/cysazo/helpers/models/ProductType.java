/*
 * Lists four product kinds in fixed order. getEntries returns a Kotlin EnumEntries list built once
 * at class initialization from values().
 */
package com.cysazo.helpers.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductType {
    UPI,
    UPILITE,
    ERUPEE,
    MERCHANT;

    private static final EnumEntries<ProductType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProductType> getEntries() {
        return $ENTRIES;
    }
}
