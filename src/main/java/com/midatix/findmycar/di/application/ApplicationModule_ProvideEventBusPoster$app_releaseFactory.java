/*
 * Supplies an EventBusPoster by pulling an EventBus from its provider and passing it to the
 * module's provideEventBusPoster. Each get call fetches a bus and asks the module again. Because
 * the bus provider is passed in from outside, which bus the poster gets depends on whether that
 * provider returns one shared bus or a new one.
 */
package com.midatix.findmycar.di.application;

import com.midatix.findmycar.eventbus.EventBusPoster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideEventBusPoster$app_releaseFactory implements Factory<EventBusPoster> {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideEventBusPoster$app_releaseFactory(ApplicationModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventBusPoster get() {
    return proxyProvideEventBusPoster$app_release(module, eventBusProvider.get());
  }

  public static ApplicationModule_ProvideEventBusPoster$app_releaseFactory create(
      ApplicationModule module, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideEventBusPoster$app_releaseFactory(module, eventBusProvider);
  }

  public static EventBusPoster proxyProvideEventBusPoster$app_release(ApplicationModule instance,
      EventBus eventBus) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // poster.
    return Preconditions.checkNotNull(instance.provideEventBusPoster$app_release(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
