/*
 * Callbacks reporting that an untyped list item was selected or deleted.
 */
package com.cysazo.upi.psp.ui.BeneListInterface;

public interface BeneListItemListener {
    void onItemSelected(Object item);
    void onItemDeleted(Object item);
}
