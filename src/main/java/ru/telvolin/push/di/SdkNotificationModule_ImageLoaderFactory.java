/*
 * Creates an ImageLoader by handing the provided Context to SdkNotificationModule.imageLoader each
 * time get() runs, throwing NullPointerException if the module yields null.
 */
package ru.telvolin.push.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.utils.image.ImageLoader;

public final class SdkNotificationModule_ImageLoaderFactory implements Factory<ImageLoader> {
  private final SdkNotificationModule module;

  private final Provider<Context> contextProvider;

  public SdkNotificationModule_ImageLoaderFactory(SdkNotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return imageLoader(module, contextProvider.get());
  }

  /**
   * Only stores the module and provider; the Context is not requested until get(), so building the
   * factory calls nothing on the module.
   */
  public static SdkNotificationModule_ImageLoaderFactory create(SdkNotificationModule module,
      Provider<Context> contextProvider) {
    return new SdkNotificationModule_ImageLoaderFactory(module, contextProvider);
  }

  public static ImageLoader imageLoader(SdkNotificationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.imageLoader(context));
  }
}
