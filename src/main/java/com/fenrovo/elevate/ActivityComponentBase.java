/*
 * Combines the interfaces the activity-level component must satisfy, among them supplying the view
 * model factory and building fragment components.
 */
package com.fenrovo.elevate;

import com.cysazo.upi.psp.RequestCrypto;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ActivityComponentBase implements RequestCrypto, dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
