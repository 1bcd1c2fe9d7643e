/*
 * Dagger factory that obtains the AppDatabase from DatabaseModule.provideAppDatabase, passing the
 * Application taken from its provider. get() calls the module on every invocation, so one database
 * per app depends on the component caching the result. proxyProvideAppDatabase turns a null return
 * into a NullPointerException that carries the given message.
 */
package com.midatix.findmycar.di.application;

import android.app.Application;

import com.midatix.findmycar.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return proxyProvideAppDatabase(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase proxyProvideAppDatabase(DatabaseModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
