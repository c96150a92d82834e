/*
 * Declares the injection entry point for an UpiLiteEnableStepsFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface FragmentMemberInjector {
    void inject(UpiLiteEnableStepsFragment arg);
}
