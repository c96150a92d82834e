package com.cysazo.upi.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import dagger.hilt.android.flags.a_2;
import dagger.hilt.internal.b_2;
import dagger.hilt.internal.c_2;

public abstract class BaseInjectFragment
        extends androidx.fragment.app.n
        implements b_2 {

    public ContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile dagger.hilt.android.internal.managers.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * This uses double-checked locking. The volatile field lets later callers skip the lock, and
     * the second null check stops two threads creating separate managers.
     */
    public final dagger.hilt.android.internal.managers.f getComponentManager() {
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
        // Passes on first attach, or when the existing wrapper resolves to this same activity;
        // reattaching to a different activity fails it.
        c_2.c(contextWrapper == null
                        || dagger.hilt.android.internal.managers.f.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    /**
     * Wraps only once, so later attaches reuse the first wrapper.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f.b(super.getContext(), this);
            contextAvailable = a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override

    public Context getContext() {
        // Before attach this returns null unless contextAvailable was set; afterwards callers get
        // contextWrapper, not super.getContext().
        if (super.getContext() == null
                && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public v0.b_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b
                (this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater
                = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so that views inflated here use a context built for this fragment rather than the
        // inflater's original one.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.f.c(layoutInflater, this));
    }

    public dagger.hilt.android.internal.managers.f createComponentManager() {
        return new dagger.hilt.android.internal.managers.f(this);
    }

    public void inject() {
        // Both onAttach overloads call this, and the flag limits injection to one run per
        // instance.
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            // Throws ClassCastException unless the returned object is a PaymentModeDialogFragment.
            PaymentModeDialogFragment uncheckedFragment
                    = (PaymentModeDialogFragment)
                    dagger.hilt.internal.d.a(this);
            injector.injectFragment(uncheckedFragment);
        }
    }
}
