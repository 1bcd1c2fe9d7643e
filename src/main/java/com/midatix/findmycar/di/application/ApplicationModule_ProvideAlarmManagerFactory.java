/*
 * Supplies the platform AlarmManager by passing the Application from its provider to the module's
 * provideAlarmManager each time get is called. create is a static shortcut for the constructor,
 * and the static proxy makes the call, so it can also be used without a factory instance.
 */
package com.midatix.findmycar.di.application;

import android.app.AlarmManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideAlarmManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlarmManager get() {
    return proxyProvideAlarmManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideAlarmManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideAlarmManagerFactory(module, applicationProvider);
  }

  public static AlarmManager proxyProvideAlarmManager(ApplicationModule instance,
      Application application) {
    // If the module returns null, the call ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAlarmManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
