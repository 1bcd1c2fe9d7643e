/*
 * Builds the FragmentHandler for Dagger: get() pulls the app's own FragmentManager from its
 * provider and passes it to ActivityModule.fragmentHandler$app_release. The dependency is fetched
 * again on every get(), so any caching comes from whatever provider wraps this factory.
 */
package com.midatix.findmycar.di.activity;

import com.midatix.findmycar.ui.manager.FragmentHandler;
import com.midatix.findmycar.ui.manager.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_FragmentHandler$app_releaseFactory implements Factory<FragmentHandler> {
  private final ActivityModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public ActivityModule_FragmentHandler$app_releaseFactory(ActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public FragmentHandler get() {
    return proxyFragmentHandler$app_release(module, fragmentManagerProvider.get());
  }

  public static ActivityModule_FragmentHandler$app_releaseFactory create(ActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new ActivityModule_FragmentHandler$app_releaseFactory(module, fragmentManagerProvider);
  }

  /**
   * Calls the module method directly. A null return throws NullPointerException with the given
   * message, so null never reaches an injection site.
   */
  public static FragmentHandler proxyFragmentHandler$app_release(ActivityModule instance,
      FragmentManager fragmentManager) {
    return Preconditions.checkNotNull(instance.fragmentHandler$app_release(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
