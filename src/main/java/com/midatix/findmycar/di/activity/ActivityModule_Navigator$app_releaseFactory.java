/*
 * Produces the Navigator binding. Every get() resolves the BaseActivity from its provider and
 * hands it to ActivityModule.navigator$app_release; create() is the static way to build the
 * factory.
 */
package com.midatix.findmycar.di.activity;

import com.midatix.findmycar.ui.base.BaseActivity;
import com.midatix.findmycar.ui.manager.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_Navigator$app_releaseFactory implements Factory<Navigator> {
  private final ActivityModule module;

  private final Provider<BaseActivity> activityProvider;

  public ActivityModule_Navigator$app_releaseFactory(ActivityModule module,
      Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return proxyNavigator$app_release(module, activityProvider.get());
  }

  public static ActivityModule_Navigator$app_releaseFactory create(ActivityModule module,
      Provider<BaseActivity> activityProvider) {
    return new ActivityModule_Navigator$app_releaseFactory(module, activityProvider);
  }

  /**
   * Used by get(). Because this binding is not nullable, checkNotNull throws NullPointerException
   * with the message if the module returns null.
   */
  public static Navigator proxyNavigator$app_release(ActivityModule instance,
      BaseActivity activity) {
    return Preconditions.checkNotNull(instance.navigator$app_release(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
