/*
 * Dagger factory that builds an AppSession from an AppPreferences taken from its provider on each
 * get(). create() makes a new factory on each call, so reuse of the session is left to how the
 * component wraps this factory.
 */
package com.midatix.findmycar.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSession_Factory implements Factory<AppSession> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public AppSession_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AppSession get() {
    return new AppSession(appPreferencesProvider.get());
  }

  public static AppSession_Factory create(Provider<AppPreferences> appPreferencesProvider) {
    return new AppSession_Factory(appPreferencesProvider);
  }
}
