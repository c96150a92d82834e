/*
 * Gives the Flutter application a lazily built singleton component and injects it once at startup.
 * The constructor registers a supplier that builds the component from an ApplicationContextModule
 * wrapping this application; generatedComponent hands that component out, and onCreate calls
 * hiltInternalInject before the superclass runs.
 */
package com.fenrovo.elevate;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import io.flutter.app.FlutterApplication;

public abstract class BaseApplication extends FlutterApplication implements GeneratedComponentManager<Object> {
  public BaseApplication() {
    // The supplier runs only when the manager first needs the component, not during construction.
    this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return AppComponents.builder().setModule(new ApplicationContextModule(BaseApplication.this)).build();
      }
    });
  }

  private final ApplicationComponentManager componentManager;

  public final ApplicationComponentManager componentManagerField() {
    return this.componentManager;
  }

  public GeneratedComponentManager<Object> componentManager() {
    return this.componentManagerField();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManagerField().generatedComponent();
  }

  private boolean injected = false;

  /** Injects the application once, before the rest of onCreate runs. */
  public void hiltInternalInject() {
    // The flag makes repeated calls do nothing; the cast to MyApplication throws
    // ClassCastException if this is some other subclass.
    if (!this.injected) {
      this.injected = true;
      ((ApplicationInjector) this.generatedComponent()).injectApplication((MyApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    this.hiltInternalInject();
    super.onCreate();
  }
}
