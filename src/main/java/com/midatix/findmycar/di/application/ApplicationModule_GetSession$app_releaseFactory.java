/*
 * Supplies the Session binding by taking an AppSession from its provider and handing it to the
 * module's getSession method, so anyone asking for Session receives whatever the module returns
 * for that AppSession. The constructor and create only store the module and provider, while get
 * pulls a value from the provider on every call and passes it to the static proxy.
 */
package com.midatix.findmycar.di.application;

import com.midatix.findmycar.core.AppSession;
import com.midatix.findmycar.core.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetSession$app_releaseFactory implements Factory<Session> {
  private final ApplicationModule module;

  private final Provider<AppSession> sessionProvider;

  public ApplicationModule_GetSession$app_releaseFactory(
      ApplicationModule module, Provider<AppSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Session get() {
    return proxyGetSession$app_release(module, sessionProvider.get());
  }

  public static ApplicationModule_GetSession$app_releaseFactory create(ApplicationModule module,
      Provider<AppSession> sessionProvider) {
    return new ApplicationModule_GetSession$app_releaseFactory(module, sessionProvider);
  }

  public static Session proxyGetSession$app_release(ApplicationModule instance,
      AppSession session) {
    // Throws NullPointerException with this message if the module returns null, so a null Session
    // never reaches callers.
    return Preconditions.checkNotNull(instance.getSession$app_release(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
