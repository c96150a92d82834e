// Stands in for the compiled "variance" RenderScript kernel: no RenderScript compiler here, so the script cannot be built.
package com.zennetia.android.sdk.facesdk.capture;

import android.renderscript.RSRuntimeException;

public final class VarianceBitCode {

    public static byte[] getBitCode32() {
        throw new RSRuntimeException("The variance kernel is not compiled");
    }

    public static byte[] getBitCode64() {
        throw new RSRuntimeException("The variance kernel is not compiled");
    }
}
