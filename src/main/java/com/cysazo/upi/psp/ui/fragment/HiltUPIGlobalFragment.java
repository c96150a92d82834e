package com.cysazo.upi.psp.ui.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.fragment.app.Fragment;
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
import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract base whose instances must be UPIGlobalFragment, since injection casts this to that
 * type; members are injected at most once per instance.
 */
public abstract class HiltUPIGlobalFragment extends Fragment implements GeneratedComponentManager<Object> {

  /** Hilt's view of the {@link Context} containing this fragment. */
  public ContextWrapper contextWrapper;

  /** Whether {@link #getContext()} keeps returning the wrapper when the fragment has no context. */
  public boolean contextFixEnabled;

  /** The object responsible for managing the generated component. */
  public volatile FragmentComponentManager componentManager;

  /** Lock used to guard the creation of {@link #componentManager}. */
  public final Object componentManagerLock = new Object();

  /**
   * Never reset, so a second attach of the same instance does not inject again.
   */
  public boolean injected = false;

  public HiltUPIGlobalFragment() {
  }

  public HiltUPIGlobalFragment(int layoutId) {
    super(layoutId);
  }

  /** Creates the component manager for this fragment. */
  public FragmentComponentManager createComponentManager() {
    // Runs at most once per instance, from inside the lock in componentManager().
    return new FragmentComponentManager(this);
  }

  /** Returns the generated component. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Lazily wraps the base context and reads the getContext fix flag. */
  private void initContext() {
    // Only the first call sets the wrapper and flag; a later host context is never picked up here.
    if (contextWrapper == null) {
      // Reads super.getContext(), because the overridden getContext() calls back into this method
      // and would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager lazily, creating one if necessary. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The outer check avoids locking after creation; the volatile field makes a fully built
      // manager visible to other threads.
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two racing threads create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }


  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater with a context that wraps this fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }


  /**
   * Returns the wrapped context; null when the fragment has no context and the getContext fix is
   * off.
   */
  @Override
  public Context getContext() {
    // contextFixEnabled stays false until initContext first runs, so a never-attached fragment
    // gets null here.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so super.getContext() already returns the new host; injection
    // follows wrapper creation.
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before initContext: on first attach the wrapper is still null and the check passes;
    // on a repeat it is compared with the new activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  /** Returns the default view model provider factory for this Fragment. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects this fragment's members once. */
  public void injectFragment() {
    if (!injected) {
      // Set before the call, so if injection throws the fragment still counts as injected.
      injected = true;
      ((UPIGlobalFragmentInjector) generatedComponent()).injectUPIGlobalFragment((UPIGlobalFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
