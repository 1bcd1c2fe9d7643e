/*
 * Creates the app's own FragmentManager from an androidx FragmentManager and an int placeholder
 * value. Both come from providers in get(), or are passed straight to newFragmentManager.
 */
package com.midatix.findmycar.ui.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentManager_Factory implements Factory<FragmentManager> {
  /**
   * Written fully qualified because the class built here is also named FragmentManager, in this
   * package.
   */
  private final Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  private final Provider<Integer> placeHolderProvider;

  public FragmentManager_Factory(
      Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      Provider<Integer> placeHolderProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.placeHolderProvider = placeHolderProvider;
  }

  /**
   * The Integer from placeHolderProvider is unboxed with intValue(), so a provider that returns
   * null throws NullPointerException before the constructor runs.
   */
  @Override
  public FragmentManager get() {
    return new FragmentManager(fragmentManagerProvider.get(), placeHolderProvider.get().intValue());
  }

  public static FragmentManager_Factory create(
      Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      Provider<Integer> placeHolderProvider) {
    return new FragmentManager_Factory(fragmentManagerProvider, placeHolderProvider);
  }

  public static FragmentManager newFragmentManager(
      androidx.fragment.app.FragmentManager fragmentManager, int placeHolder) {
    return new FragmentManager(fragmentManager, placeHolder);
  }
}
