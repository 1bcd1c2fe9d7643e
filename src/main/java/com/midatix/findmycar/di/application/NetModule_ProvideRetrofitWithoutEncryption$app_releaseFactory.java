/*
 * Supplies a Retrofit instance from NetModule, built around an OkHttpClient drawn from an injected
 * Provider. get() resolves the client and then passes it, with the module, to the static proxy
 * method. That method calls provideRetrofitWithoutEncryption$app_release and rejects a null
 * result.
 */
package com.midatix.findmycar.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the module runs, so any failure while building the client
    // surfaces here, before any Retrofit setup begins.
    return proxyProvideRetrofitWithoutEncryption$app_release(module, okHttpClientProvider.get());
  }

  public static NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory create(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofitWithoutEncryption$app_release(NetModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitWithoutEncryption$app_release(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
