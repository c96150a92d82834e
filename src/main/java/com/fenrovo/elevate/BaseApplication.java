package com.fenrovo.elevate;

import dagger.hilt.android.internal.managers.d;
import dagger.hilt.android.internal.managers.e;

import io.flutter.app.FlutterApplication;

public abstract class BaseApplication extends FlutterApplication implements dagger.hilt.internal.b_2 {
  public BaseApplication() {
    // The component is built from this application instance, and BaseApplication.this is the
    // context given to the module.
    this.componentManager = new d(new e() {
      @Override
      public Object get() {
        return AppComponents.builder().setModule(new dagger.hilt.android.internal.modules.a_2(BaseApplication.this)).build();
      }
    });
  }

  private final d componentManager;

  public final d componentManagerField() {
    return this.componentManager;
  }

  public dagger.hilt.internal.b_2 componentManager() {
    return this.componentManagerField();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManagerField().generatedComponent();
  }

  private boolean injected = false;

  /** Injects the application once, before the rest of onCreate runs. */
  public void hiltInternalInject() {
    if (!this.injected) {
      // The flag is set before the call, so a repeat call never injects twice.
      this.injected = true;
      ((ApplicationInjector) this.generatedComponent()).injectApplication((MyApplication) dagger.hilt.internal.d.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the component is in place before
    // FlutterApplication's own startup runs.
    this.hiltInternalInject();
    super.onCreate();
  }
}
