/*
 * Fills the dependency fields of a SaveParkingBottomSheet from five providers held since
 * construction. injectMembers sets the view-model factory and the session through
 * BaseBottomSheetDialogFragment_MembersInjector. It then sets the event bus poster, the location
 * manager and the Android AlarmManager through the static helpers here, each a single field
 * assignment. The providers are only queried inside injectMembers.
 */
package com.midatix.findmycar.ui.home.savebottomsheet;

import android.app.AlarmManager;

import androidx.lifecycle.ViewModelProvider;

import com.midatix.findmycar.core.Session;
import com.midatix.findmycar.eventbus.EventBusPoster;
import com.midatix.findmycar.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.midatix.findmycar.util.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveParkingBottomSheet_MembersInjector
    implements MembersInjector<SaveParkingBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<EventBusPoster> eventBusPosterProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  /**
   * Stores the providers without requesting any value from them.
   */
  public SaveParkingBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Session> sessionProvider,
      Provider<EventBusPoster> eventBusPosterProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionProvider = sessionProvider;
    this.eventBusPosterProvider = eventBusPosterProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  public static MembersInjector<SaveParkingBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Session> sessionProvider,
      Provider<EventBusPoster> eventBusPosterProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    return new SaveParkingBottomSheet_MembersInjector(
        viewModelFactoryProvider,
        sessionProvider,
        eventBusPosterProvider,
        locationManagerProvider,
        alarmManagerProvider);
  }

  /**
   * Unlike the fragment injectors, this one sets the view-model factory before the session,
   * following the argument order. Each provider's get() runs once per call, and a repeated call
   * overwrites all five fields.
   */
  @Override
  public void injectMembers(SaveParkingBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    injectEventBusPoster(instance, eventBusPosterProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectAlarmManager(instance, alarmManagerProvider.get());
  }

  /**
   * A direct field write, so eventBusPoster must not be private in SaveParkingBottomSheet. The
   * same holds for the two helpers below.
   */
  public static void injectEventBusPoster(
      SaveParkingBottomSheet instance, EventBusPoster eventBusPoster) {
    instance.eventBusPoster = eventBusPoster;
  }

  public static void injectLocationManager(
      SaveParkingBottomSheet instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * Stores whatever AlarmManager instance it is given, with no null check.
   */
  public static void injectAlarmManager(SaveParkingBottomSheet instance, AlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }
}
