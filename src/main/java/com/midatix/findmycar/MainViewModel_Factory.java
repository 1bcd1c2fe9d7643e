/*
 * Dagger factory that builds a new MainViewModel on every get(); create() always returns the one
 * shared, stateless factory instance.
 */
package com.midatix.findmycar;

import dagger.internal.Factory;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private static final MainViewModel_Factory INSTANCE = new MainViewModel_Factory();

  @Override
  public MainViewModel get() {
    return new MainViewModel();
  }

  public static MainViewModel_Factory create() {
    return INSTANCE;
  }
}
