/*
 * Supplies Hilt injection for MandateDetailFragment. Either onAttach overload wraps the host
 * context, lazily builds the fragment component and injects the fragment once. Guards in
 * ensureBaseContext and injectIfNeeded turn later attaches into no-ops. getContext, the layout
 * inflater and the view-model factory all hand out wrappers bound to this fragment's component.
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

public abstract class HiltMandateDetailFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    public boolean contextFixDisabled;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager, while the lock keeps creation to a single instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the inject call, so a later attach never injects a second time, even if the first
     * call threw.
     */
    public boolean injected = false;

    public HiltMandateDetailFragmentBase() {
    }

    public HiltMandateDetailFragmentBase(int i) {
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
        // Throws IllegalStateException when an earlier attach wrapped a context whose activity is
        // not the one now passed in.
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
     * The casts require this to be a MandateDetailFragment and the component to implement
     * MandateDetailFragmentInjector, else ClassCastException.
     */
    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MandateDetailFragmentInjector) generatedComponent()).injectMandateDetailFragment((MandateDetailFragment) UnsafeCasts.unsafeCast(this));
    }

    private void ensureBaseContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first made; getContext consults it once
            // super.getContext() turns null.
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
        // Before any attach the flag is still false, so null comes back; after detach with the fix
        // disabled, the wrapper from the first attach is returned.
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so this fragment's view models can be built from its Hilt
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a fragment-bound wrapper so views inflated here can reach this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
