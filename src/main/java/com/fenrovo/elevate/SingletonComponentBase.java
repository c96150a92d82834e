/*
 * Collects what the application-level component must serve: application injection, the fragment
 * context flag and retained builders.
 */
package com.fenrovo.elevate;

public abstract class SingletonComponentBase implements ApplicationInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
