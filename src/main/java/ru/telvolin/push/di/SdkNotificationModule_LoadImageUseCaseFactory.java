/*
 * Builds a LoadImageUseCase from a Context and an ImageLoader, the same type the image loader
 * factory in this package produces. get() resolves both providers, Context first, and passes them
 * to SdkNotificationModule.loadImageUseCase, rejecting a null result.
 */
package ru.telvolin.push.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.push.repository.LoadImageUseCase;
import ru.telvolin.push.utils.image.ImageLoader;

public final class SdkNotificationModule_LoadImageUseCaseFactory implements Factory<LoadImageUseCase> {
  private final SdkNotificationModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public SdkNotificationModule_LoadImageUseCaseFactory(SdkNotificationModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LoadImageUseCase get() {
    // Each call resolves the ImageLoader from its provider again, so unless that provider is
    // scoped, two use cases built here may hold different loaders.
    return loadImageUseCase(module, contextProvider.get(), imageLoaderProvider.get());
  }

  public static LoadImageUseCase loadImageUseCase(SdkNotificationModule instance, Context context,
      ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.loadImageUseCase(context, imageLoader));
  }

  /**
   * Wraps the two providers without resolving either, so neither a Context nor an ImageLoader is
   * requested until get().
   */
  public static SdkNotificationModule_LoadImageUseCaseFactory create(
      SdkNotificationModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new SdkNotificationModule_LoadImageUseCaseFactory(module, contextProvider, imageLoaderProvider);
  }
}
