/*
 * Fills the dependency fields of a MySavedCardFragment from six providers held since construction.
 * injectMembers sets the three fields inherited from the base fragment (session, navigator,
 * view-model factory) through BaseFragment_MembersInjector. It then sets the ad manager, image
 * loader and event bus poster through the static helpers here. It uses the same base helpers as
 * the home fragment's injector, but takes an event poster where that one takes a subscriber and a
 * location manager.
 */
package com.midatix.findmycar.ui.savedcard;

import androidx.lifecycle.ViewModelProvider;

import com.midatix.findmycar.core.Session;
import com.midatix.findmycar.eventbus.EventBusPoster;
import com.midatix.findmycar.ui.base.BaseFragment_MembersInjector;
import com.midatix.findmycar.ui.manager.Navigator;
import com.midatix.findmycar.util.ads.AdManager;
import com.midatix.findmycar.util.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySavedCardFragment_MembersInjector implements MembersInjector<MySavedCardFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<EventBusPoster> eventBusPosterProvider;

  /**
   * Saves the providers only; their values are first requested in injectMembers.
   */
  public MySavedCardFragment_MembersInjector(
      Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdManager> adManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<EventBusPoster> eventBusPosterProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adManagerProvider = adManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventBusPosterProvider = eventBusPosterProvider;
  }

  public static MembersInjector<MySavedCardFragment> create(
      Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdManager> adManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<EventBusPoster> eventBusPosterProvider) {
    return new MySavedCardFragment_MembersInjector(
        sessionProvider,
        navigatorProvider,
        viewModelFactoryProvider,
        adManagerProvider,
        imageLoaderProvider,
        eventBusPosterProvider);
  }

  /**
   * Makes one get() call per provider per call, with the inherited fields first. Calling it twice
   * replaces every field with freshly requested values.
   */
  @Override
  public void injectMembers(MySavedCardFragment instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectEventBusPoster(instance, eventBusPosterProvider.get());
  }

  /**
   * A plain field assignment, so these fields must be reachable from this package, and a null
   * instance throws NullPointerException. The two helpers below work the same way.
   */
  public static void injectAdManager(MySavedCardFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectImageLoader(MySavedCardFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectEventBusPoster(MySavedCardFragment instance,
      EventBusPoster eventBusPoster) {
    instance.eventBusPoster = eventBusPoster;
  }
}
