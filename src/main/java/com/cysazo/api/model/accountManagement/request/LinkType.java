/*
 * Names two link kinds, MOBILE and AADHAAR. getEntries returns a Kotlin EnumEntries list built
 * once from values(), in declaration order.
 */
package com.cysazo.api.model.accountManagement.request;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LinkType {
    MOBILE,
    AADHAAR;

    private static final EnumEntries<LinkType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LinkType> getEntries() {
        return $ENTRIES;
    }
}
