/*
 * Wires Hilt injection into UnblockUPIFragment. On attach, through either overload, it wraps the
 * host context once, creates the fragment component lazily and injects the fragment a single time;
 * later attaches are skipped by the null and flag guards. getContext, the cloned layout inflater
 * and the view-model factory all work through wrappers tied to this fragment's component.
 */
package com.cysazo.upi.psp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltUnblockUpiFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    public boolean contextFixDisabled;
    /**
     * Volatile so the double-checked creation in getComponentManager hands every thread a fully
     * built manager, with the lock allowing only one creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a repeated attach never injects again, even if the first injection
     * threw.
     */
    public boolean injected = false;

    public HiltUnblockUpiFragmentBase() {
    }

    public HiltUnblockUpiFragmentBase(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity than this one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseContext();
        injectIfNeeded();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The casts require this to be an UnblockUPIFragment and the component to implement
     * UnblockUPIFragmentInjector, else ClassCastException.
     */
    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((UnblockUPIFragmentInjector) generatedComponent()).injectUnblockUPIFragment((UnblockUPIFragment) UnsafeCasts.unsafeCast(this));
    }

    private void ensureBaseContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is first created; getContext only consults it after
            // super.getContext() has become null.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureBaseContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Before attachment there is no context, unless the context fix is disabled.
        if (super.getContext() == null) {
            if (!this.contextFixDisabled) {
                return null;
            }
        }
        ensureBaseContext();
        // Before any attach the flag is still false, so null is returned; after detach with the
        // fix disabled, the first attach's wrapper is returned.
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands back a Hilt factory over the default one so view models can be built from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the clone get a context wrapper bound to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
