/*
 * Wraps the RenderScript kernel named mean, built from 32- and 64-bit bitcode. The constructor
 * creates the U8_4 and I32 element types that both run methods check before launching. init
 * invokes exported function 0, and each run method throws RSRuntimeException when the allocation's
 * element does not match.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;

public class MeanScript extends ScriptC {

    public void runOnBitmap(Allocation allocation) {
        if (!allocation.getType().getElement().isCompatible(u8Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Kernel slot 1 reads the allocation as its input, whereas runOnIntegers launches slot 2
        // with it as the output.
        forEach(1, allocation, null, null, null);
    }

    public void runOnIntegers(Allocation allocation) {
        if (!allocation.getType().getElement().isCompatible(i32Element)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        forEach(2, (Allocation) null, allocation, (FieldPacker) null, (Script.LaunchOptions) null);
    }

    public MeanScript(RenderScript rs) {
        super(rs, "mean", MeanBitCode.getBitCode32(), MeanBitCode.getBitCode64());

        u8Element = Element.U8_4(rs);
        i32Element = Element.I32(rs);
    }

    public Element u8Element;

    public Element i32Element;

    public void init() {
        invoke(0);
    }
}
