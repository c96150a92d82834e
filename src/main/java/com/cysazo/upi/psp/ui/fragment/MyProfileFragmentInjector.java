package com.cysazo.upi.psp.ui.fragment;

/**
 * MyProfileFragmentBase casts its generated component to this type before injecting.
 */
public interface MyProfileFragmentInjector {
    /**
     * Injects dependencies into MyProfileFragment.
     */
    void injectMyProfileFragment(MyProfileFragment fragment);
}
