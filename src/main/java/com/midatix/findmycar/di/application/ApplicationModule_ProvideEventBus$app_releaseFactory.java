/*
 * Supplies the EventBus by calling the module's provideEventBus with no inputs, so the module
 * alone decides which instance comes back. The factory keeps only the module reference and caches
 * nothing.
 */
package com.midatix.findmycar.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideEventBus$app_releaseFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEventBus$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return proxyProvideEventBus$app_release(module);
  }

  public static ApplicationModule_ProvideEventBus$app_releaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideEventBus$app_releaseFactory(module);
  }

  public static EventBus proxyProvideEventBus$app_release(ApplicationModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideEventBus$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
