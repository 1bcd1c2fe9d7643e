/*
 * Sets the inherited BaseActivity fields of an IsolatedActivity from four Providers. It holds the
 * same provider types as BaseActivity_MembersInjector but calls that class's static setters
 * instead of its own, which type-checks because IsolatedActivity is a BaseActivity. No field
 * declared on IsolatedActivity itself is touched.
 */
package com.midatix.findmycar.ui.base;

import com.midatix.findmycar.core.Session;
import com.midatix.findmycar.ui.manager.ActivityStarter;
import com.midatix.findmycar.ui.manager.FragmentNavigationFactory;
import com.midatix.findmycar.util.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the BaseActivity injector, this class declares no static setters of its own.
 */
public final class IsolatedActivity_MembersInjector implements MembersInjector<IsolatedActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public IsolatedActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.sessionProvider = sessionProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Returns a new injector on every call, and nothing is cached between calls.
   */
  public static MembersInjector<IsolatedActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new IsolatedActivity_MembersInjector(navigationFactoryProvider, activityStarterProvider, sessionProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(IsolatedActivity instance) {
    // The order matches BaseActivity_MembersInjector.injectMembers: navigation factory, activity
    // starter, session, then location manager. Each provider is queried once per call.
    BaseActivity_MembersInjector.injectNavigationFactory(instance, navigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseActivity_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
  }
}
