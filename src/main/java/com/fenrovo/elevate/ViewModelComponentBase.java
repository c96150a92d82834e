package com.fenrovo.elevate;

import dagger.hilt.android.components.d;
import dagger.hilt.android.internal.lifecycle.c_2;

/**
 * Returned by ViewModelComponentBuilder.build. ViewModelComponentImpl supplies the provider map.
 */
public abstract class ViewModelComponentBase implements d, c_2.c_3, dagger.hilt.internal.a_2 {
}
