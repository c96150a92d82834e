/*
 * Declares the single call that injects MyApplication; SingletonComponentBase implements it.
 */
package com.fenrovo.elevate;

public interface ApplicationInjector  {
  void injectApplication(MyApplication application);
}
