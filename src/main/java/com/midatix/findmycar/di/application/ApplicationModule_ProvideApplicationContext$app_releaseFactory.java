/*
 * Supplies the Context binding by handing the Application, fetched from its provider on each get,
 * to the module's provideApplicationContext method. The module and provider are fixed at
 * construction and nothing is cached here, so repeated get calls reach the module every time
 * unless a caching provider wraps this factory.
 */
package com.midatix.findmycar.di.application;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationContext$app_releaseFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationContext$app_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return proxyProvideApplicationContext$app_release(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationContext$app_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationContext$app_releaseFactory(module, applicationProvider);
  }

  public static Context proxyProvideApplicationContext$app_release(ApplicationModule instance,
      Application application) {
    // A null return from the module becomes a NullPointerException with this message, so consumers
    // never see a null Context.
    return Preconditions.checkNotNull(instance.provideApplicationContext$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
