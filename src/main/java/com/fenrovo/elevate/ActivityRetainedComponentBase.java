package com.fenrovo.elevate;

/**
 * Returned by ActivityRetainedComponentBuilder.build and implemented by
 * ActivityRetainedComponentImpl.
 */
public abstract class ActivityRetainedComponentBase implements dagger.hilt.android.components.b_2,
    dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.b_2.d,
    dagger.hilt.internal.a_2 {
}
