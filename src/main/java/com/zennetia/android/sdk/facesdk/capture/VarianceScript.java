/*
 * Wraps the RenderScript kernel named variance, built from 32- and 64-bit bitcode. Kernel slot 1
 * takes a U8_4 allocation as input and slot 2 writes into an I32 allocation. Each is checked
 * against an element made in the constructor and throws RSRuntimeException on a mismatch.
 * setThreshold and reset call exported functions 0 and 1.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;

/**
 * Wrapper for the "variance" RenderScript kernel.
 */
public class VarianceScript extends ScriptC {

    public void runOnIntegers(Allocation allocation) {
        if (!allocation.getType().getElement().isCompatible(i32Element)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // The allocation goes in the output position, so slot 2 writes its results into it.
        forEach(2, (Allocation) null, allocation, (FieldPacker) null, (Script.LaunchOptions) null);
    }

    public void runOnBitmap(Allocation allocation) {
        if (!allocation.getType().getElement().isCompatible(u8Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(1, allocation, null, null, null);
    }

    public VarianceScript(RenderScript rs) {
        super(rs, "variance", VarianceBitCode.getBitCode32(), VarianceBitCode.getBitCode64());
        u8Element = Element.U8_4(rs);
        i32Element = Element.I32(rs);
    }

    public Element u8Element;
    public Element i32Element;

    /**
     * Packs one 32-bit int into a 4-byte FieldPacker, the single argument passed to function 0.
     */
    public void setThreshold(int threshold) {
        FieldPacker dataThreshold = new FieldPacker(4);
        dataThreshold.addI32(threshold);
        invoke(0, dataThreshold);
    }

    public void reset() {
        invoke(1);
    }
}
