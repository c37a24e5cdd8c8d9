/*
 * Supplies the item repository's API object to Dagger by calling the HttpModule's api method with
 * an OkHttpClient read from its provider. The item component wraps this factory in DoubleCheck, so
 * there the API is built only once per component.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.catalog.item.repository.ItemRepositoryImpl;

public final class ItemModule_Repositories_HttpModule_ApiFactory implements Factory<ItemRepositoryImpl.Api> {
  private final ItemModule.Repositories.HttpModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private ItemModule_Repositories_HttpModule_ApiFactory(ItemModule.Repositories.HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ItemRepositoryImpl.Api get() {
    // The client is fetched on every get call, and the module is asked again each time. Any reuse
    // has to come from the wrapper around this factory.
    return api(module, okHttpClientProvider.get());
  }

  public static ItemModule_Repositories_HttpModule_ApiFactory create(ItemModule.Repositories.HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ItemModule_Repositories_HttpModule_ApiFactory(module, okHttpClientProvider);
  }

  public static ItemRepositoryImpl.Api api(ItemModule.Repositories.HttpModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.api(okHttpClient));
  }
}
