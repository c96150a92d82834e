// Stands in for the compiled "mean" RenderScript kernel: no RenderScript compiler here, so the script cannot be built.
package com.zennetia.android.sdk.facesdk.capture;

import android.renderscript.RSRuntimeException;

public final class MeanBitCode {

    public static byte[] getBitCode32() {
        throw new RSRuntimeException("The mean kernel is not compiled");
    }

    public static byte[] getBitCode64() {
        throw new RSRuntimeException("The mean kernel is not compiled");
    }
}
