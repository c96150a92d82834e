/*
 * Callbacks reporting that a Beneficiary was selected or deleted, each receiving that beneficiary.
 */
package com.cysazo.upi.psp.ui.BeneListInterface;

import com.cysazo.models.Beneficiary;

public interface BeneficiaryActionListener {
    void onBeneficiarySelected(Beneficiary beneficiary);
    void onBeneficiaryDeleted(Beneficiary beneficiary);
}
