/*
 * Supplies a ParkingLocationRepository by passing a ParkingLocationDAO to
 * DatabaseModule.provideParkingLocationRepository. get() first pulls the DAO from the injected
 * Provider and then calls the static proxy method, which invokes the module and refuses a null
 * result. create is a constructor shortcut that takes the same two inputs.
 */
package com.midatix.findmycar.di.application;

import com.midatix.findmycar.data.local.dao.ParkingLocationDAO;
import com.midatix.findmycar.data.repository.ParkingLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideParkingLocationRepositoryFactory implements Factory<ParkingLocationRepository> {
  private final DatabaseModule module;

  private final Provider<ParkingLocationDAO> parkingLocationDAOProvider;

  public DatabaseModule_ProvideParkingLocationRepositoryFactory(DatabaseModule module,
      Provider<ParkingLocationDAO> parkingLocationDAOProvider) {
    this.module = module;
    this.parkingLocationDAOProvider = parkingLocationDAOProvider;
  }

  @Override
  public ParkingLocationRepository get() {
    // The DAO is fetched again on each call, so every get() call leads to another module call
    // unless something outside caches the result.
    return proxyProvideParkingLocationRepository(module, parkingLocationDAOProvider.get());
  }

  public static DatabaseModule_ProvideParkingLocationRepositoryFactory create(
      DatabaseModule module, Provider<ParkingLocationDAO> parkingLocationDAOProvider) {
    return new DatabaseModule_ProvideParkingLocationRepositoryFactory(module, parkingLocationDAOProvider);
  }

  public static ParkingLocationRepository proxyProvideParkingLocationRepository(
      DatabaseModule instance, ParkingLocationDAO parkingLocationDAO) {
    return Preconditions.checkNotNull(
        instance.provideParkingLocationRepository(parkingLocationDAO),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
