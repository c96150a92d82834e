package com.fenrovo.elevate;

/**
 * Returned by AppComponentBuilder.build. BaseApplication casts it to ApplicationInjector to inject
 * once.
 */
public abstract class SingletonComponentBase implements ApplicationInjector, dagger.hilt.android.flags.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.b_3, dagger.hilt.internal.a_2 {
}
