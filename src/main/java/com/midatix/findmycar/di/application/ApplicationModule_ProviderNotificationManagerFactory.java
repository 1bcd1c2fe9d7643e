/*
 * Supplies the platform NotificationManager by passing the Application from its provider to the
 * module's providerNotificationManager on every get. The factory and its static proxy keep the
 * module call in one place, and the factory does no caching of its own.
 */
package com.midatix.findmycar.di.application;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderNotificationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProviderNotificationManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    return proxyProviderNotificationManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProviderNotificationManagerFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProviderNotificationManagerFactory(module, applicationProvider);
  }

  public static NotificationManager proxyProviderNotificationManager(ApplicationModule instance,
      Application application) {
    // A null NotificationManager from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providerNotificationManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
