/*
 * Sets the viewModelFactory and session fields of a BaseBottomSheetDialogFragment, each from its
 * own Provider. injectMembers resolves the view-model factory first and the session second. It
 * passes each value to a static setter that assigns the field directly, and each setter can also
 * be called alone to set a single field.
 */
package com.midatix.findmycar.ui.base;

import androidx.lifecycle.ViewModelProvider;

import com.midatix.findmycar.core.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Session> sessionProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Session> sessionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Session> sessionProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector(viewModelFactoryProvider, sessionProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    // Each provider is queried every time an instance is injected, so scoping decides whether
    // instances share one Session or one ViewModelProvider.Factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectViewModelFactory(BaseBottomSheetDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSession(BaseBottomSheetDialogFragment instance, Session session) {
    instance.session = session;
  }
}
