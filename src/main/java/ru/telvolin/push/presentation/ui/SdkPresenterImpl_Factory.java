/*
 * Builds SdkPresenterImpl objects for Dagger from two stored providers, one for a
 * NotificationInteractor and one for a PushSdkEventPublisher. get resolves both and passes them to
 * the constructor through newInstance. create and the public constructor are two equal ways to get
 * a factory, and newInstance serves callers that already hold both dependencies and don't need
 * providers.
 */
package ru.telvolin.push.presentation.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.metrica.PushSdkEventPublisher;

public final class SdkPresenterImpl_Factory implements Factory<SdkPresenterImpl> {
  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<PushSdkEventPublisher> eventPublisherProvider;

  public SdkPresenterImpl_Factory(Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<PushSdkEventPublisher> eventPublisherProvider) {
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.eventPublisherProvider = eventPublisherProvider;
  }

  @Override
  public SdkPresenterImpl get() {
    // Every call builds a new SdkPresenterImpl, and nothing is cached in this factory.
    return newInstance(notificationInteractorProvider.get(), eventPublisherProvider.get());
  }

  public static SdkPresenterImpl_Factory create(
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<PushSdkEventPublisher> eventPublisherProvider) {
    return new SdkPresenterImpl_Factory(notificationInteractorProvider, eventPublisherProvider);
  }

  public static SdkPresenterImpl newInstance(NotificationInteractor notificationInteractor,
      PushSdkEventPublisher eventPublisher) {
    return new SdkPresenterImpl(notificationInteractor, eventPublisher);
  }
}
