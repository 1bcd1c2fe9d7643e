/*
 * Builds SavedCardViewModel instances around a ParkingLocationRepository. get() pulls the
 * repository from the provider each time, and newSavedCardViewModel wraps one the caller passes
 * in.
 */
package com.midatix.findmycar.ui.savedcard;

import com.midatix.findmycar.data.repository.ParkingLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedCardViewModel_Factory implements Factory<SavedCardViewModel> {
  private final Provider<ParkingLocationRepository> repositoryProvider;

  public SavedCardViewModel_Factory(Provider<ParkingLocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new view model on every call, never a cached one.
   */
  @Override
  public SavedCardViewModel get() {
    return new SavedCardViewModel(repositoryProvider.get());
  }

  public static SavedCardViewModel_Factory create(
      Provider<ParkingLocationRepository> repositoryProvider) {
    return new SavedCardViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider entirely, so the caller decides which repository instance the view model
   * holds.
   */
  public static SavedCardViewModel newSavedCardViewModel(ParkingLocationRepository repository) {
    return new SavedCardViewModel(repository);
  }
}
