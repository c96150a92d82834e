/*
 * Declares one method, injectScanQrCodeFragment, which takes a ScanQrCodeFragment and returns
 * nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface ScanQrCodeFragmentInjector {
    void injectScanQrCodeFragment(ScanQrCodeFragment scanQrCodeFragment);
}
