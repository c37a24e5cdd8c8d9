/*
 * Injects an SdkPlayerActivity with its presenter, push intent handler and image loader. Three
 * providers are held from construction. injectMembers draws one value from each and passes it to a
 * static method that assigns the matching field. Because those methods write the fields directly,
 * the fields must not be private.
 */
package ru.telvolin.push.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.presentation.notification.handler.PushIntentHandler;
import ru.telvolin.push.presentation.ui.Contract;
import ru.telvolin.push.utils.image.ImageLoader;

public final class SdkPlayerActivity_MembersInjector implements MembersInjector<SdkPlayerActivity> {
  private final Provider<Contract.Presenter> presenterProvider;

  private final Provider<PushIntentHandler> pushIntentHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SdkPlayerActivity_MembersInjector(Provider<Contract.Presenter> presenterProvider,
      Provider<PushIntentHandler> pushIntentHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.pushIntentHandlerProvider = pushIntentHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * The presenter is assigned first; if fetching the handler or the image loader fails, the
   * activity keeps its presenter but the later fields stay unset.
   */
  @Override
  public void injectMembers(SdkPlayerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPushIntentHandler(instance, pushIntentHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<SdkPlayerActivity> create(Provider<Contract.Presenter> presenterProvider,
      Provider<PushIntentHandler> pushIntentHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SdkPlayerActivity_MembersInjector(presenterProvider, pushIntentHandlerProvider, imageLoaderProvider);
  }

  public static void injectImageLoader(SdkPlayerActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Accepts whatever Contract.Presenter implementation the provider returns, without any checks.
   */
  public static void injectPresenter(SdkPlayerActivity instance, Contract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPushIntentHandler(SdkPlayerActivity instance,
      PushIntentHandler pushIntentHandler) {
    instance.pushIntentHandler = pushIntentHandler;
  }
}
