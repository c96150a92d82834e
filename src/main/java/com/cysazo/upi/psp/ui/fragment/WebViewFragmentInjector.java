/*
 * Declares one method, injectWebViewFragment, which takes a WebViewFragment and returns nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment webViewFragment);
}
