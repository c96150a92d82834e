package com.fenrovo.elevate;

import com.cysazo.upi.psp.RequestCrypto;

import dagger.hilt.android.internal.managers.f;

/**
 * Returned by ActivityComponentBuilder.build. ActivityComponentImpl supplies the methods its
 * interfaces declare.
 */
public abstract class ActivityComponentBase implements RequestCrypto, dagger.hilt.android.components.a_2,
    dagger.hilt.android.internal.lifecycle.a_2.a_3, f.a_2, dagger.hilt.internal.a_2 {
}
