/*
 * Supplies an EventBusSubscriber by pulling an EventBus from its provider and passing it to the
 * module's provideEventBusSubscriber. It mirrors the poster factory. Every get fetches a bus and
 * calls the module again, so whether subscriber and poster see the same bus depends on the bus
 * provider both are given.
 */
package com.midatix.findmycar.di.application;

import com.midatix.findmycar.eventbus.EventBusSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory implements Factory<EventBusSubscriber> {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory(ApplicationModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventBusSubscriber get() {
    return proxyProvideEventBusSubscriber$app_release(module, eventBusProvider.get());
  }

  public static ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory create(
      ApplicationModule module, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory(module, eventBusProvider);
  }

  public static EventBusSubscriber proxyProvideEventBusSubscriber$app_release(
      ApplicationModule instance, EventBus eventBus) {
    // Throws NullPointerException with this message if the module hands back null for the
    // subscriber.
    return Preconditions.checkNotNull(instance.provideEventBusSubscriber$app_release(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
