/*
 * Sets the session, navigator and viewModelFactory fields of a BaseFragment from three Providers.
 * injectMembers resolves them in that order and hands each value to a public static setter that
 * writes the field directly, so the fields must be reachable from this package. The instance must
 * already exist, since nothing here constructs it.
 */
package com.midatix.findmycar.ui.base;

import androidx.lifecycle.ViewModelProvider;

import com.midatix.findmycar.core.Session;
import com.midatix.findmycar.ui.manager.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // If a provider throws partway through, the fields set earlier stay set and the later ones
    // keep their previous values.
    injectSession(instance, sessionProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSession(BaseFragment instance, Session session) {
    instance.session = session;
  }

  /**
   * A plain assignment, so calling it again replaces the previous Navigator with no other effect.
   */
  public static void injectNavigator(BaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
