/*
 * Completes a TokensWorker after construction by writing three fields: its UidRepository,
 * TokensBundleApi and PreferencesHelper. The three providers are kept from the constructor and
 * resolved only inside injectMembers, in that order. Each field therefore gets a fresh or a shared
 * instance, depending on how each provider scopes it. Each static inject method sets a single
 * field and can be used on its own.
 */
package ru.telvolin.push.data.domain.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.TokensBundleApi;
import ru.telvolin.push.repository.uid.UidRepository;
import ru.telvolin.push.utils.PreferencesHelper;

public final class TokensWorker_MembersInjector implements MembersInjector<TokensWorker> {
  private final Provider<UidRepository> uidRepositoryProvider;

  private final Provider<TokensBundleApi> tokensBundleApiProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TokensWorker_MembersInjector(Provider<UidRepository> uidRepositoryProvider,
      Provider<TokensBundleApi> tokensBundleApiProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.tokensBundleApiProvider = tokensBundleApiProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<TokensWorker> create(Provider<UidRepository> uidRepositoryProvider,
      Provider<TokensBundleApi> tokensBundleApiProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new TokensWorker_MembersInjector(uidRepositoryProvider, tokensBundleApiProvider, preferencesHelperProvider);
  }

  /**
   * The worker must not read uidRepository, tokensBundleApi or preferencesHelper before this call.
   * Calling it again replaces all three with whatever the providers return then.
   */
  @Override
  public void injectMembers(TokensWorker instance) {
    injectUidRepository(instance, uidRepositoryProvider.get());
    injectTokensBundleApi(instance, tokensBundleApiProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectUidRepository(TokensWorker instance, UidRepository uidRepository) {
    instance.uidRepository = uidRepository;
  }

  public static void injectTokensBundleApi(TokensWorker instance, TokensBundleApi tokensBundleApi) {
    instance.tokensBundleApi = tokensBundleApi;
  }

  public static void injectPreferencesHelper(TokensWorker instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
