/*
 * Builds SaveParkingViewModel instances for dependency injection. get() asks the repository
 * provider for a ParkingLocationRepository and passes it to the view model's constructor.
 * newSaveParkingViewModel does the same with a repository the caller already has.
 */
package com.midatix.findmycar.ui.home.savebottomsheet;

import com.midatix.findmycar.data.repository.ParkingLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveParkingViewModel_Factory implements Factory<SaveParkingViewModel> {
  private final Provider<ParkingLocationRepository> repositoryProvider;

  public SaveParkingViewModel_Factory(Provider<ParkingLocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call makes a new view model and calls get() on the provider again, so any sharing of the
   * repository depends only on that provider.
   */
  @Override
  public SaveParkingViewModel get() {
    return new SaveParkingViewModel(repositoryProvider.get());
  }

  public static SaveParkingViewModel_Factory create(
      Provider<ParkingLocationRepository> repositoryProvider) {
    return new SaveParkingViewModel_Factory(repositoryProvider);
  }

  public static SaveParkingViewModel newSaveParkingViewModel(ParkingLocationRepository repository) {
    return new SaveParkingViewModel(repository);
  }
}
