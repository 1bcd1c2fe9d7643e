/*
 * Creates FragmentNavigationFactory objects around a FragmentHandler. The handler is taken from
 * the stored provider on each get() call, or supplied directly to newFragmentNavigationFactory.
 */
package com.midatix.findmycar.ui.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentNavigationFactory_Factory implements Factory<FragmentNavigationFactory> {
  private final Provider<FragmentHandler> fragmentHandlerProvider;

  public FragmentNavigationFactory_Factory(Provider<FragmentHandler> fragmentHandlerProvider) {
    this.fragmentHandlerProvider = fragmentHandlerProvider;
  }

  /**
   * Every call builds a new FragmentNavigationFactory and requests the handler again, so whether
   * handlers are shared depends only on the provider.
   */
  @Override
  public FragmentNavigationFactory get() {
    return new FragmentNavigationFactory(fragmentHandlerProvider.get());
  }

  public static FragmentNavigationFactory_Factory create(
      Provider<FragmentHandler> fragmentHandlerProvider) {
    return new FragmentNavigationFactory_Factory(fragmentHandlerProvider);
  }

  public static FragmentNavigationFactory newFragmentNavigationFactory(FragmentHandler fragmentHandler) {
    return new FragmentNavigationFactory(fragmentHandler);
  }
}
