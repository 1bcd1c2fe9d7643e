/*
 * Supplies an OkHttpClient from NetModule.provideClientWithoutEncryption$app_release, which takes
 * no inputs, so the module is this factory's only state. Both get() and the static proxy method
 * end in a null check.
 */
package com.midatix.findmycar.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideClientWithoutEncryption$app_releaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  public NetModule_ProvideClientWithoutEncryption$app_releaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Every call asks the module again, so any reuse of one client depends on the module or an
    // outer scope.
    return proxyProvideClientWithoutEncryption$app_release(module);
  }

  public static NetModule_ProvideClientWithoutEncryption$app_releaseFactory create(
      NetModule module) {
    return new NetModule_ProvideClientWithoutEncryption$app_releaseFactory(module);
  }

  public static OkHttpClient proxyProvideClientWithoutEncryption$app_release(NetModule instance) {
    return Preconditions.checkNotNull(
        instance.provideClientWithoutEncryption$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
