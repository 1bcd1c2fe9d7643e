/*
 * Builds the AdManager binding from two inputs, the Application and the AppSession. When get runs,
 * each is pulled from its own provider, in that order, and both are passed to the module's
 * provideAdsManager. The factory holds no cached value, so every get call asks the module for a
 * new result, and any caching comes from the provider that wraps this factory.
 */
package com.midatix.findmycar.di.application;

import android.app.Application;

import com.midatix.findmycar.core.AppSession;
import com.midatix.findmycar.util.ads.AdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAdsManagerFactory implements Factory<AdManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppSession> sessionProvider;

  public ApplicationModule_ProvideAdsManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider, Provider<AppSession> sessionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AdManager get() {
    return proxyProvideAdsManager(module, applicationProvider.get(), sessionProvider.get());
  }

  public static ApplicationModule_ProvideAdsManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider, Provider<AppSession> sessionProvider) {
    return new ApplicationModule_ProvideAdsManagerFactory(module, applicationProvider, sessionProvider);
  }

  public static AdManager proxyProvideAdsManager(ApplicationModule instance,
      Application application, AppSession session) {
    // Rejects a null result with a NullPointerException carrying this message instead of returning
    // it to the caller.
    return Preconditions.checkNotNull(instance.provideAdsManager(application, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
