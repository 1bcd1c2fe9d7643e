/*
 * Provides a ParkingLocationDAO by passing an AppDatabase, taken from a Provider on each get()
 * call, to DatabaseModule.provideParkingLocationDAO. create only wraps the two inputs. get
 * resolves the database first and then calls the static proxy method, which a caller holding its
 * own module and database can also call directly.
 */
package com.midatix.findmycar.di.application;

import com.midatix.findmycar.data.local.AppDatabase;
import com.midatix.findmycar.data.local.dao.ParkingLocationDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideParkingLocationDAOFactory implements Factory<ParkingLocationDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideParkingLocationDAOFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ParkingLocationDAO get() {
    return proxyProvideParkingLocationDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideParkingLocationDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideParkingLocationDAOFactory(module, appDatabaseProvider);
  }

  public static ParkingLocationDAO proxyProvideParkingLocationDAO(DatabaseModule instance,
      AppDatabase appDatabase) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // returning the null.
    return Preconditions.checkNotNull(
        instance.provideParkingLocationDAO(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
