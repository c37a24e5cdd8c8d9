/*
 * Supplies an NspkViewModel built from a ViewModelStoreOwner, a NotificationInteractor, an
 * NspkRepository and a PushSdkEventPublisher. The constructor and create only store the providers,
 * and nothing is resolved until get() runs, so the graph can be wired before these dependencies
 * exist. get() then resolves all four and passes them to SdkNspkModule.providesViewModel through
 * the static providesViewModel, which rejects a null result.
 */
package ru.telvolin.push.di;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.metrica.PushSdkEventPublisher;
import ru.telvolin.push.nspk.domain.NspkRepository;
import ru.telvolin.push.nspk.presentation.NspkViewModel;

public final class SdkNspkModule_ProvidesViewModelFactory implements Factory<NspkViewModel> {
  private final SdkNspkModule module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<NspkRepository> nspkRepositoryProvider;

  private final Provider<PushSdkEventPublisher> eventPublisherProvider;

  public SdkNspkModule_ProvidesViewModelFactory(SdkNspkModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<PushSdkEventPublisher> eventPublisherProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.nspkRepositoryProvider = nspkRepositoryProvider;
    this.eventPublisherProvider = eventPublisherProvider;
  }

  @Override
  public NspkViewModel get() {
    // The four providers are asked left to right each time get() runs. The factory holds no view
    // model of its own, so repeated calls go back to the module every time.
    return providesViewModel(module, viewModelStoreOwnerProvider.get(), notificationInteractorProvider.get(), nspkRepositoryProvider.get(), eventPublisherProvider.get());
  }

  public static SdkNspkModule_ProvidesViewModelFactory create(SdkNspkModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<PushSdkEventPublisher> eventPublisherProvider) {
    return new SdkNspkModule_ProvidesViewModelFactory(module, viewModelStoreOwnerProvider, notificationInteractorProvider, nspkRepositoryProvider, eventPublisherProvider);
  }

  public static NspkViewModel providesViewModel(SdkNspkModule instance,
      ViewModelStoreOwner viewModelStoreOwner,
      NotificationInteractor notificationInteractor, NspkRepository nspkRepository,
      PushSdkEventPublisher eventPublisher) {
    // A null from the module method raises NullPointerException here, so a missing view model is
    // reported at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(viewModelStoreOwner, notificationInteractor, nspkRepository, eventPublisher));
  }
}
