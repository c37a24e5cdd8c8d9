/*
 * Creates the ApolloClient for balance data by passing four inputs to
 * ApolloClientModule.provideBalanceApolloClient: a stand-version getter, a stand-URL getter, an
 * InnerTokenRepository and a Context. The stand settings arrive as Function0 getters rather than
 * resolved values, so when they are read is left to the module. It takes the same four inputs as
 * HttpClientModule_ProvideOkHttpClientFactory. BalanceRepoModule_BalanceRepoFactory consumes the
 * client type it produces.
 */
package ru.telvolin.cashback_sdk.di.networkmodules.common;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository;
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider;

public final class ApolloClientModule_ProvideBalanceApolloClientFactory implements Factory<ApolloClient> {
  private final ApolloClientModule module;

  /**
   * Resolving this provider yields a function, not a version. The CashbackAppProvider.StandVersion
   * value only appears when that function is invoked.
   */
  private final Provider<Function0<CashbackAppProvider.StandVersion>> standVersionGetterProvider;

  private final Provider<Function0<String>> standUrlGetterProvider;

  private final Provider<InnerTokenRepository> innerTokenRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ApolloClientModule_ProvideBalanceApolloClientFactory(ApolloClientModule module,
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
  public ApolloClient get() {
    // The four providers are queried left to right on every call; the getters themselves are not
    // invoked here.
    return provideBalanceApolloClient(module, standVersionGetterProvider.get(), standUrlGetterProvider.get(), innerTokenRepositoryProvider.get(), contextProvider.get());
  }

  public static ApolloClientModule_ProvideBalanceApolloClientFactory create(
      ApolloClientModule module,
      Provider<Function0<CashbackAppProvider.StandVersion>> standVersionGetterProvider,
      Provider<Function0<String>> standUrlGetterProvider,
      Provider<InnerTokenRepository> innerTokenRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ApolloClientModule_ProvideBalanceApolloClientFactory(module, standVersionGetterProvider, standUrlGetterProvider, innerTokenRepositoryProvider, contextProvider);
  }

  public static ApolloClient provideBalanceApolloClient(ApolloClientModule module,
      Function0<CashbackAppProvider.StandVersion> standVersionGetter,
      Function0<String> standUrlGetter, InnerTokenRepository innerTokenRepository,
      Context context) {
    // Throws a NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(module.provideBalanceApolloClient(standVersionGetter, standUrlGetter, innerTokenRepository, context));
  }
}
