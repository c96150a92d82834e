/*
 * Exposes one layout resource id as a public constant copied from R.
 */
package com.zennetia.android.sdk.forus;

/** Layout ids of the face-capture SDK. */
public final class LayoutIds {
    public static final int forus_activity_face_capture = R.layout.forus_activity_face_capture;
}
