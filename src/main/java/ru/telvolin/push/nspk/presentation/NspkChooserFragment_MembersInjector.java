/*
 * Hands an NspkChooserFragment its ImageLoader, taking it from a provider stored at construction
 * and writing the fragment's imageLoader field.
 */
package ru.telvolin.push.nspk.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.utils.image.ImageLoader;

public final class NspkChooserFragment_MembersInjector implements MembersInjector<NspkChooserFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public NspkChooserFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(NspkChooserFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Builds a new injector around the provider; the provider is not asked for a value until
   * injectMembers.
   */
  public static MembersInjector<NspkChooserFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new NspkChooserFragment_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(NspkChooserFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
