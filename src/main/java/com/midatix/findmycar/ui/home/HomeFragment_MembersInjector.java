/*
 * Fills the dependency fields of a HomeFragment. Six providers are stored at construction, and
 * injectMembers pulls one value from each and writes it into the fragment. The three fields
 * HomeFragment inherits (session, navigator, view-model factory) are set through
 * BaseFragment_MembersInjector's static helpers. The three declared on HomeFragment itself are set
 * through this class's own static helpers, which other code can also call to set a single field.
 * Nothing is resolved until injectMembers runs.
 */
package com.midatix.findmycar.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.midatix.findmycar.core.Session;
import com.midatix.findmycar.eventbus.EventBusSubscriber;
import com.midatix.findmycar.ui.base.BaseFragment_MembersInjector;
import com.midatix.findmycar.ui.manager.Navigator;
import com.midatix.findmycar.util.ads.AdManager;
import com.midatix.findmycar.util.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EventBusSubscriber> eventBusSubscriberProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AdManager> adManagerProvider;

  /**
   * Only stores the providers. No value is requested here, so building the injector has no effect
   * on what the providers return later.
   */
  public HomeFragment_MembersInjector(
      Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusSubscriber> eventBusSubscriberProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AdManager> adManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventBusSubscriberProvider = eventBusSubscriberProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusSubscriber> eventBusSubscriberProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AdManager> adManagerProvider) {
    return new HomeFragment_MembersInjector(
        sessionProvider,
        navigatorProvider,
        viewModelFactoryProvider,
        eventBusSubscriberProvider,
        locationManagerProvider,
        adManagerProvider);
  }

  /**
   * Requests one value from each provider per call, in the order below, with the inherited fields
   * first. Calling it again on the same fragment asks every provider again and overwrites all six
   * fields.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventBusSubscriber(instance, eventBusSubscriberProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Writes straight to the field, so HomeFragment must keep eventBusSubscriber visible within this
   * package. A null instance throws NullPointerException, and the two helpers below behave the
   * same way.
   */
  public static void injectEventBusSubscriber(
      HomeFragment instance, EventBusSubscriber eventBusSubscriber) {
    instance.eventBusSubscriber = eventBusSubscriber;
  }

  public static void injectLocationManager(HomeFragment instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectAdManager(HomeFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
