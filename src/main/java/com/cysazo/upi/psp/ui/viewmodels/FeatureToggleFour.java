/*
 * Reports a feature flag that is fixed on: isEnabled always returns true.
 */
package com.cysazo.upi.psp.ui.viewmodels;

public final class FeatureToggleFour {
    public FeatureToggleFour() {
    }
    public static boolean isEnabled() {
        return true;
    }


}
