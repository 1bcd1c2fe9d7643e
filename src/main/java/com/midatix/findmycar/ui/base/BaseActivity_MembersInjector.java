/*
 * Sets four injected fields of a BaseActivity: the navigation factory, the activity starter, the
 * session and the location manager. injectMembers pulls one value from each Provider and passes it
 * to the matching static setter, which assigns the field directly. The static setters are public,
 * and IsolatedActivity_MembersInjector reuses them to set the same fields on its type.
 */
package com.midatix.findmycar.ui.base;

import com.midatix.findmycar.core.Session;
import com.midatix.findmycar.ui.manager.ActivityStarter;
import com.midatix.findmycar.ui.manager.FragmentNavigationFactory;
import com.midatix.findmycar.util.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.sessionProvider = sessionProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Takes the same four providers as the constructor, in the same order, and returns the new
   * object as the MembersInjector interface type.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new BaseActivity_MembersInjector(navigationFactoryProvider, activityStarterProvider, sessionProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The fields are set in this fixed order. If a provider throws, the fields set before it stay
    // set and the later fields are left untouched on the instance.
    injectNavigationFactory(instance, navigationFactoryProvider.get());
    injectActivityStarter(instance, activityStarterProvider.get());
    injectSession(instance, sessionProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectNavigationFactory(BaseActivity instance,
      FragmentNavigationFactory navigationFactory) {
    // A plain assignment with no null check, so a null from the provider is stored as it is.
    instance.navigationFactory = navigationFactory;
  }

  public static void injectActivityStarter(BaseActivity instance,
      ActivityStarter activityStarter) {
    instance.activityStarter = activityStarter;
  }

  public static void injectSession(BaseActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectLocationManager(BaseActivity instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
