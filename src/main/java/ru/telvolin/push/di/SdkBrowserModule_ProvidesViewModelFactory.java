/*
 * Supplies a BrowserViewModel by passing a ViewModelStoreOwner, a PushSdkClient and a
 * HostCheckUseCase, each fetched from its own provider, to the module's providesViewModel. The
 * factory only forwards these values and keeps no instance between calls. The static create and
 * providesViewModel let callers build the factory, or call the module directly with values already
 * in hand.
 */
package ru.telvolin.push.di;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.HostCheckUseCase;
import ru.telvolin.push.presentation.browser.BrowserViewModel;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkBrowserModule_ProvidesViewModelFactory implements Factory<BrowserViewModel> {
  private final SdkBrowserModule module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  private final Provider<HostCheckUseCase> hostCheckUseCaseProvider;

  public SdkBrowserModule_ProvidesViewModelFactory(SdkBrowserModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<PushSdkClient> pushSdkClientProvider,
      Provider<HostCheckUseCase> hostCheckUseCaseProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.pushSdkClientProvider = pushSdkClientProvider;
    this.hostCheckUseCaseProvider = hostCheckUseCaseProvider;
  }

  @Override
  public BrowserViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in order: store owner,
    // then client, then use case. An exception from an earlier provider means the later ones are
    // never asked.
    return providesViewModel(module, viewModelStoreOwnerProvider.get(), pushSdkClientProvider.get(), hostCheckUseCaseProvider.get());
  }

  public static SdkBrowserModule_ProvidesViewModelFactory create(
      SdkBrowserModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<PushSdkClient> pushSdkClientProvider,
      Provider<HostCheckUseCase> hostCheckUseCaseProvider) {
    return new SdkBrowserModule_ProvidesViewModelFactory(module, viewModelStoreOwnerProvider,
        pushSdkClientProvider, hostCheckUseCaseProvider);
  }

  public static BrowserViewModel providesViewModel(SdkBrowserModule instance,
      ViewModelStoreOwner viewModelStoreOwner, PushSdkClient pushSdkClient,
      HostCheckUseCase hostCheckUseCase) {
    // A null result from the module becomes a NullPointerException here, so a null
    // BrowserViewModel never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(viewModelStoreOwner, pushSdkClient, hostCheckUseCase));
  }
}
