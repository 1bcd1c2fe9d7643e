/*
 * Supplies the androidx FragmentManager: get() asks its provider for the BaseActivity and passes
 * it to ActivityModule.fragmentManager$app_release. Each get() repeats the call, so the value is
 * shared only if the caller wraps this factory in a caching provider.
 */
package com.midatix.findmycar.di.activity;

import androidx.fragment.app.FragmentManager;

import com.midatix.findmycar.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_FragmentManager$app_releaseFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<BaseActivity> baseActivityProvider;

  public ActivityModule_FragmentManager$app_releaseFactory(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public FragmentManager get() {
    return proxyFragmentManager$app_release(module, baseActivityProvider.get());
  }

  public static ActivityModule_FragmentManager$app_releaseFactory create(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    return new ActivityModule_FragmentManager$app_releaseFactory(module, baseActivityProvider);
  }

  /**
   * A null from the module method fails fast here with NullPointerException instead of being
   * injected.
   */
  public static FragmentManager proxyFragmentManager$app_release(ActivityModule instance,
      BaseActivity baseActivity) {
    return Preconditions.checkNotNull(instance.fragmentManager$app_release(baseActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
