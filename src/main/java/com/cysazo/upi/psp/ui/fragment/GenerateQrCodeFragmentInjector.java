/*
 * Injection contract whose single method fills a GenerateQrCodeFragment with its dependencies.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface GenerateQrCodeFragmentInjector {
    /**
     * Injects dependencies into GenerateQrCodeFragment.
     */
    void injectGenerateQrCodeFragment(GenerateQrCodeFragment fragment);
}
