/*
 * Callbacks reporting that a ListUpiNumber entry was selected or deleted, each receiving that
 * entry.
 */
package com.cysazo.upi.psp.ui.UpiNumberInterface;

import com.cysazo.models.ListUpiNumber;

public interface UpiNumberActionListener {
    void onUpiNumberSelected(ListUpiNumber upiNumber);
    void onUpiNumberDeleted(ListUpiNumber upiNumber);
}
