/*
 * Supplies the app's Resources by handing the Application from its provider to the module's
 * provideResources method. The module and provider are stored once at construction, and get
 * repeats the module call each time, so a caching wrapper decides whether Resources is fetched
 * only once.
 */
package com.midatix.findmycar.di.application;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResources$app_releaseFactory implements Factory<Resources> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideResources$app_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return proxyProvideResources$app_release(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideResources$app_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideResources$app_releaseFactory(module, applicationProvider);
  }

  public static Resources proxyProvideResources$app_release(ApplicationModule instance,
      Application application) {
    // Throws NullPointerException with this message if the module returns null, so no consumer
    // receives null Resources.
    return Preconditions.checkNotNull(instance.provideResources$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
