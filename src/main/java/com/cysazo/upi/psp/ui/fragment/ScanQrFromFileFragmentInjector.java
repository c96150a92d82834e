package com.cysazo.upi.psp.ui.fragment;

/**
 * Injects dependencies into a {@link ScanQrFromFileFragment}.
 */
public interface ScanQrFromFileFragmentInjector {
    /**
     * ScanQrFromFileFragmentBase calls this at most once, on its first attach.
     */
    void inject(ScanQrFromFileFragment arg);
}
