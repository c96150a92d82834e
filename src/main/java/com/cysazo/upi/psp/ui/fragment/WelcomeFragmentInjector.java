/*
 * Declares one method, injectWelcomeFragment, which takes a WelcomeFragment and returns nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface WelcomeFragmentInjector {
    void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
