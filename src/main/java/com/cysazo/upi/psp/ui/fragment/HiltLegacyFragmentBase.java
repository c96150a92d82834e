/*
 * Adds Hilt injection to a DialogFragment. On attach it builds a context wrapper tied to the
 * fragment. It then casts the component from a lazily created FragmentComponentManager to
 * NestedFragmentInjector and injects the subclass once. getContext, onGetLayoutInflater and the
 * default ViewModel factory reuse the same wrapper and manager.
 */
package com.cysazo.upi.psp.ui.fragment;

import androidx.fragment.app.DialogFragment;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLegacyFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Set once under componentLock. It is volatile so the unlocked null check in
     * getComponentManager reads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper kept from an earlier attach must belong to the activity now attaching, or
        // checkState throws.
        if ((contextWrapper != null) && (FragmentComponentManager.findActivity(contextWrapper) != activity)) {
            sameActivity = false;
        }
        // A fragment must not be re-attached to a different activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built here, before injection, on both attach paths.
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The repeated null check inside the lock means only one of several racing threads
            // creates the manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless disableGetContextFix is set, in which case the
        // wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default framework factory becomes the delegate of Hilt's fragment ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning over the fragment-bound wrapper gives views inflated from this dialog the
        // fragment's component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            // Public here but guarded, so only the first call builds the wrapper and reads the
            // flag.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        // Marked before injecting, so later attaches skip injection. The cast means the subclass
        // must be a SafetyCheckDialogFragment, or it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((NestedFragmentInjector) generatedComponent()).inject((SafetyCheckDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
