/*
 * Prepares a SplashFragment for Hilt so its fields are injected once it attaches. Each onAttach
 * overload runs initContext to create a context wrapper a single time, then injectFragment.
 * injectFragment casts the component from the lazily built manager to SplashFragmentInjector and
 * calls inject with this fragment. The fragment's context, inflater and default view model factory
 * are then served through objects bound to that component.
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

public abstract class SplashFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public boolean contextFallbackEnabled;
  public volatile FragmentComponentManager cachedComponentManager;
  public final Object componentManagerLock;
  public boolean injected;

  /**
   * The first caller creates the manager under the lock; the volatile field lets later callers
   * return it without locking.
   */
  public final FragmentComponentManager componentManager() {
    if (this.cachedComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.cachedComponentManager == null) {
          this.cachedComponentManager = createComponentManager();
        }
      }
    }
    return this.cachedComponentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // Fails with IllegalStateException when the fragment re-attaches to an activity other than the
    // one its cached wrapper was built for.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  public SplashFragmentBase() {
    this.componentManagerLock = new Object();
    this.injected = false;
  }

  public SplashFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
    this.componentManagerLock = new Object();
    this.injected = false;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  private void initContext() {
    // The wrapper and flag are assigned together only while no wrapper exists, so the values from
    // the first attach stay.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached fragments report no context unless the get-context fix is disabled.
    if (super.getContext() == null && !this.contextFallbackEnabled) {
      return null;
    }
    initContext();
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated with this clone get a fragment-bound context and can use this fragment's
    // component.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    if (!this.injected) {
      // Because the flag is set before injecting, running both onAttach overloads still injects
      // only once.
      this.injected = true;
      ((SplashFragmentInjector) generatedComponent()).inject((SplashFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
