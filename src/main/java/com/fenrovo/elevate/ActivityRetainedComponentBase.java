/*
 * Combines the interfaces the retained component must satisfy: building activity components and
 * exposing the retained lifecycle, which ActivityRetainedComponentImpl implements.
 */
package com.fenrovo.elevate;

public abstract class ActivityRetainedComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
