/*
 * Abstract Hilt-enabled fragment base. Attaching wraps the host context in a component-aware
 * ContextWrapper, lazily builds a single FragmentComponentManager, and injects the subclass
 * through AccountListFragmentInjector at most once. The same wrapper backs getContext and the
 * layout inflater, and the ViewModel factory is routed through Hilt, so everything the fragment
 * creates afterwards resolves against one component.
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

public abstract class AccountListFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * Holds whether Hilt's fragment getContext fix is disabled; when true, getContext keeps handing
   * out the wrapper even after super.getContext() goes null on detach.
   */
  public boolean contextFromHilt;

  /**
   * Volatile so the double-checked creation in componentManager publishes a fully constructed
   * manager, while the lock field makes racing callers build only one.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  public boolean injectionDone = false;

  public AccountListFragmentBase() {
    super();
  }

  public AccountListFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A repeated attach must come from the activity the existing wrapper already wraps; a
    // different one fails the check because the wrapper and the injected graph belong to the
    // first.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The framework's onAttach(Context) also invokes onAttach(Activity) for activity hosts, so
    // both paths repeat the same idempotent setup.
    initComponentContext();
    injectOnce();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFromHilt) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void injectOnce() {
    if (!injectionDone) {
      // The flag is set before the call so a re-entrant attach cannot inject twice; the component
      // must implement AccountListFragmentInjector or the cast throws ClassCastException.
      injectionDone = true;
      ((AccountListFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
