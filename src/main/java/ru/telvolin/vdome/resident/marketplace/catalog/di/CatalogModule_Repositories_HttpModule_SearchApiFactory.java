/*
 * Exposes the SearchRepositoryImpl.SearchApi binding of CatalogModule.Repositories.HttpModule to
 * Dagger. The factory keeps the module object, because searchApi is an instance method, together
 * with providers for the Context and the OkHttpClient, and get asks both and calls searchApi on
 * that module. checkNotNullFromProvides turns a null result into a NullPointerException. Nothing
 * is cached here; DaggerCatalogComponent wraps this factory in DoubleCheck, so there the search
 * API is built once per component.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.catalog.repository.SearchRepositoryImpl;

public final class CatalogModule_Repositories_HttpModule_SearchApiFactory implements Factory<SearchRepositoryImpl.SearchApi> {
  private final CatalogModule.Repositories.HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private CatalogModule_Repositories_HttpModule_SearchApiFactory(CatalogModule.Repositories.HttpModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SearchRepositoryImpl.SearchApi get() {
    return searchApi(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static CatalogModule_Repositories_HttpModule_SearchApiFactory create(
      CatalogModule.Repositories.HttpModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CatalogModule_Repositories_HttpModule_SearchApiFactory(module, contextProvider, okHttpClientProvider);
  }

  public static SearchRepositoryImpl.SearchApi searchApi(CatalogModule.Repositories.HttpModule instance, Context context,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.searchApi(context, okHttpClient));
  }
}
