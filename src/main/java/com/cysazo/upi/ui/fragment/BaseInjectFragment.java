/*
 * Gives a DialogFragment Hilt dependency injection: on attach it wraps the host context, lazily
 * builds a FragmentComponentManager and injects a PaymentModeDialogFragment through the generated
 * injector. getContext returns the wrapped context, and the layout inflater is cloned into a
 * wrapper too, so the fragment's views and view models resolve through the Hilt component.
 * Injection runs at most once per instance, guarded by the injected flag.
 */
package com.cysazo.upi.ui.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.fragment.app.DialogFragment;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseInjectFragment
        extends DialogFragment
        implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach, where the wrapper is still null, passes, as does re-attaching to the
        // same activity; a different activity fails the state check.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        // The context is wrapped before injection, so both attach overloads leave the fragment in
        // the same state.
        ensureContext();
        inject();
    }

    @Override

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    private void ensureContext() {
        // Only the first call creates the wrapper; later calls keep it, which is why the Activity
        // overload compares it with the new host.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // getContext later reads this flag to decide whether to return null while the fragment
            // has no base context.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override

    public Context getContext() {
        // With no base context and the flag false, this returns null; otherwise it returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null
                && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory
                (this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater
                = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned into a wrapper tied to this fragment, so views it inflates see
        // the Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach call does not inject again.
            injected = true;
            // These casts need the generated component to implement the injector and this object
            // to be a PaymentModeDialogFragment; otherwise Java throws ClassCastException.
            PaymentModeDialogFragmentInjector injector = ((PaymentModeDialogFragmentInjector) generatedComponent());
            PaymentModeDialogFragment uncheckedFragment
                    = (PaymentModeDialogFragment)
                    UnsafeCasts.unsafeCast(this);
            injector.injectPaymentModeDialogFragment(uncheckedFragment);
        }
    }
}
