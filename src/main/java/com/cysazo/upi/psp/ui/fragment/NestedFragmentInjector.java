package com.cysazo.upi.psp.ui.fragment;

/**
 * Entry point that injects members into a given SafetyCheckDialogFragment (the nested fragment) instance.
 */
public interface NestedFragmentInjector {
    void inject(SafetyCheckDialogFragment nestedFragment);
}
