/*
 * Connects a fragment to Hilt. The first attach wraps the host context, builds a
 * FragmentComponentManager on demand, and injects the fragment once through its component, cast to
 * PendingMandateFragmentInjector. After that, getContext and onGetLayoutInflater return wrappers
 * bound to this fragment, and the view model factory comes from Hilt's DefaultViewModelFactories.
 * A subclass must be a PendingMandateFragment for the cast in injectOnce to hold.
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

public abstract class PendingMandateHiltBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    /**
     * Captured once in initContext. When true, getContext keeps returning the stored wrapper after
     * the fragment has lost its host context.
     */
    public boolean contextFromFlag;
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PendingMandateHiltBase() {
    }

    public PendingMandateHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Double-checked locking: threads that find the field null race for componentLock, and the
     * second null check inside it makes createComponentManager run only once.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // A later attach must come from the same activity the stored wrapper points to, because
        // initContext never replaces that wrapper. A fragment moved to a new activity fails this
        // check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    private void initContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the flag says otherwise.
        if (super.getContext() == null && !this.contextFromFlag) {
            return null;
        }
        initContext();
        return this.baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is raised before the injector runs, so a failing injection is not retried. It
        // also stops the Activity and Context onAttach overloads from injecting twice.
        this.injected = true;
        ((PendingMandateFragmentInjector) generatedComponent()).injectPendingMandateFragment((PendingMandateFragment) UnsafeCasts.unsafeCast(this));
    }
}
