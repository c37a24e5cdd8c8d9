package ru.telvolin.push.unc.di;

import androidx.lifecycle.ViewModelStoreOwner;
import ru.telvolin.push.unc.UncClient;
import ru.telvolin.push.unc.domain.repository.UncRepository;
import ru.telvolin.push.unc.presentation.UncViewModel;
import ru.telvolin.push.utils.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UncModule_ProvidesViewModelFactory implements Factory<UncViewModel> {
  private final UncModule module;

  private final Provider<UncClient> uncClientProvider;

  private final Provider<UncRepository> repositoryProvider;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public UncModule_ProvidesViewModelFactory(UncModule module,
      Provider<UncClient> uncClientProvider,
      Provider<UncRepository> repositoryProvider,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.uncClientProvider = uncClientProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public UncViewModel get() {
    return providesViewModel(module, uncClientProvider.get(), repositoryProvider.get(), viewModelStoreOwnerProvider.get(), preferencesHelperProvider.get());
  }

  public static UncModule_ProvidesViewModelFactory create(UncModule module,
      Provider<UncClient> uncClientProvider,
      Provider<UncRepository> repositoryProvider,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new UncModule_ProvidesViewModelFactory(module, uncClientProvider, repositoryProvider, viewModelStoreOwnerProvider, preferencesHelperProvider);
  }

  public static UncViewModel providesViewModel(UncModule instance, UncClient uncClient, UncRepository repository, ViewModelStoreOwner viewModelStoreOwner, PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(uncClient, repository, viewModelStoreOwner, preferencesHelper));
  }
}
