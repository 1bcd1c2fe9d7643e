/*
 * Provides an Integer binding taken from ActivityModule.placeHolder$app_release for the
 * BaseActivity, resolved anew on each get().
 */
package com.midatix.findmycar.di.activity;

import com.midatix.findmycar.ui.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_PlaceHolder$app_releaseFactory implements Factory<Integer> {
  private final ActivityModule module;

  private final Provider<BaseActivity> baseActivityProvider;

  public ActivityModule_PlaceHolder$app_releaseFactory(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public Integer get() {
    // The int returned by the proxy is boxed to Integer here.
    return proxyPlaceHolder$app_release(module, baseActivityProvider.get());
  }

  public static ActivityModule_PlaceHolder$app_releaseFactory create(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    return new ActivityModule_PlaceHolder$app_releaseFactory(module, baseActivityProvider);
  }

  /**
   * No null check is needed, because the module method returns a primitive int.
   */
  public static int proxyPlaceHolder$app_release(ActivityModule instance, BaseActivity baseActivity) {
    return instance.placeHolder$app_release(baseActivity);
  }
}
