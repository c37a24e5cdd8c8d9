/*
 * Exposes the CatalogRepositoryImpl.CatalogApi binding of CatalogModule.Repositories.HttpModule to
 * Dagger. Because the module's api method is an instance method, the factory keeps the module
 * object along with providers for the Context and the OkHttpClient. get asks both providers and
 * calls api on that module. The static api helper wraps the result in checkNotNullFromProvides, so
 * a null return from the module raises a NullPointerException instead of letting null reach the
 * catalog repository.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.catalog.repository.CatalogRepositoryImpl;

public final class CatalogModule_Repositories_HttpModule_ApiFactory implements Factory<CatalogRepositoryImpl.CatalogApi> {
  private final CatalogModule.Repositories.HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private CatalogModule_Repositories_HttpModule_ApiFactory(CatalogModule.Repositories.HttpModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CatalogRepositoryImpl.CatalogApi get() {
    return api(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static CatalogModule_Repositories_HttpModule_ApiFactory create(
      CatalogModule.Repositories.HttpModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CatalogModule_Repositories_HttpModule_ApiFactory(module, contextProvider, okHttpClientProvider);
  }

  public static CatalogRepositoryImpl.CatalogApi api(CatalogModule.Repositories.HttpModule instance, Context context,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.api(context, okHttpClient));
  }
}
