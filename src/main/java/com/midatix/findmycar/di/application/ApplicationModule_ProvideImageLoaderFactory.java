/*
 * Supplies the ImageLoader by passing the Application, taken from its provider on each get, to the
 * module's provideImageLoader. This factory caches nothing itself, so a single shared loader needs
 * a caching provider around it.
 */
package com.midatix.findmycar.di.application;

import android.app.Application;

import com.midatix.findmycar.util.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideImageLoaderFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageLoader get() {
    return proxyProvideImageLoader(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideImageLoaderFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideImageLoaderFactory(module, applicationProvider);
  }

  public static ImageLoader proxyProvideImageLoader(ApplicationModule instance,
      Application application) {
    // Turns a null result from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageLoader(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
