/*
 * Declares one method, injectMyQrCodeFragment, which takes a MyQrCodeFragment and returns nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface MyQrCodeFragmentInjector {
    void injectMyQrCodeFragment(MyQrCodeFragment myQrCodeFragment);
}
