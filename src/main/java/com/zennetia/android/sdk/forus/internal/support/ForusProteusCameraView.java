/*
 * Adds no behaviour of its own. Its only constructor forwards to the base camera view, and the
 * context-plus-attributes form is the one a layout inflater calls for a view declared in XML.
 */
package com.zennetia.android.sdk.forus.internal.support;

import android.content.Context;
import android.util.AttributeSet;

import com.zennetia.android.sdk.facesdk.capture.ProteusCameraView;

/** The camera view of the face-capture layout. */
public class ForusProteusCameraView extends ProteusCameraView {

    public ForusProteusCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
