package com.cysazo.upi.psp.ui.fragment;

/**
 * Entry point that injects members into a given NestedFragment instance.
 */
public interface NestedFragmentInjector {
    void inject(NestedFragment nestedFragment);
}
