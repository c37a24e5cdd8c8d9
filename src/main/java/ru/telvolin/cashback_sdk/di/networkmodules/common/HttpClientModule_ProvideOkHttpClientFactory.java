/*
 * Builds the OkHttpClient by passing a stand-version getter, a stand-URL getter, an
 * InnerTokenRepository and a Context to HttpClientModule.provideOkHttpClient. The inputs match
 * those of ApolloClientModule_ProvideBalanceApolloClientFactory.
 * NetworkModule_ProvideRetrofitBuilderFactoryFactory takes the OkHttpClient type produced here.
 * get() resolves the dependencies and the static helper makes the module call.
 */
package ru.telvolin.cashback_sdk.di.networkmodules.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository;
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider;

public final class HttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpClientModule module;

  /**
   * Each resolution gives a function that reports the stand version when invoked, not the version
   * itself.
   */
  private final Provider<Function0<CashbackAppProvider.StandVersion>> standVersionGetterProvider;

  private final Provider<Function0<String>> standUrlGetterProvider;

  /**
   * This is the same InnerTokenRepository type that
   * InnerTokenRepoModule_InnerTokenRepositoryFactory supplies.
   */
  private final Provider<InnerTokenRepository> innerTokenRepositoryProvider;

  private final Provider<Context> contextProvider;

  public HttpClientModule_ProvideOkHttpClientFactory(HttpClientModule module,
      Provider<Function0<CashbackAppProvider.StandVersion>> standVersionGetterProvider,
      Provider<Function0<String>> standUrlGetterProvider,
      Provider<InnerTokenRepository> innerTokenRepositoryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.standVersionGetterProvider = standVersionGetterProvider;
    this.standUrlGetterProvider = standUrlGetterProvider;
    this.innerTokenRepositoryProvider = innerTokenRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are asked for values on each call, left to right in argument order;
    // neither getter is invoked by this factory.
    return provideOkHttpClient(module, standVersionGetterProvider.get(), standUrlGetterProvider.get(), innerTokenRepositoryProvider.get(), contextProvider.get());
  }

  public static HttpClientModule_ProvideOkHttpClientFactory create(HttpClientModule module,
      Provider<Function0<CashbackAppProvider.StandVersion>> standVersionGetterProvider,
      Provider<Function0<String>> standUrlGetterProvider,
      Provider<InnerTokenRepository> innerTokenRepositoryProvider,
      Provider<Context> contextProvider) {
    return new HttpClientModule_ProvideOkHttpClientFactory(module, standVersionGetterProvider, standUrlGetterProvider, innerTokenRepositoryProvider, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpClientModule module,
      Function0<CashbackAppProvider.StandVersion> standVersionGetter,
      Function0<String> standUrlGetter, InnerTokenRepository innerTokenRepository,
      Context context) {
    // A NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(standVersionGetter, standUrlGetter, innerTokenRepository, context));
  }
}
