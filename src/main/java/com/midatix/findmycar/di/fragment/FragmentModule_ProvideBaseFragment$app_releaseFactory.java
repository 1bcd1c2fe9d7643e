/*
 * Supplies a BaseFragment from FragmentModule.provideBaseFragment$app_release, a method that takes
 * no arguments, so the module is the factory's only state.
 */
package com.midatix.findmycar.di.fragment;

import com.midatix.findmycar.ui.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideBaseFragment$app_releaseFactory implements Factory<BaseFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideBaseFragment$app_releaseFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public BaseFragment get() {
    return proxyProvideBaseFragment$app_release(module);
  }

  public static FragmentModule_ProvideBaseFragment$app_releaseFactory create(
      FragmentModule module) {
    return new FragmentModule_ProvideBaseFragment$app_releaseFactory(module);
  }

  public static BaseFragment proxyProvideBaseFragment$app_release(FragmentModule instance) {
    // Throws a NullPointerException with this message if the module returns null, so callers of
    // this factory never receive a null fragment.
    return Preconditions.checkNotNull(
        instance.provideBaseFragment$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
