/*
 * Fills the preferences helper, tokens interactor and MPS API fields of an already-constructed
 * OneTimeAckMessagesWorker. The constructor stores three providers, and injectMembers pulls one
 * object from each and hands it to a static inject method that writes the field directly. A caller
 * that already holds an object can use those static methods to set a single field without a
 * provider.
 */
package ru.telvolin.push.mps.domain.interactors.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.TokensInteractor;
import ru.telvolin.push.mps.data.network.api.MpsApi;
import ru.telvolin.push.utils.PreferencesHelper;

public final class OneTimeAckMessagesWorker_MembersInjector implements MembersInjector<OneTimeAckMessagesWorker> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TokensInteractor> tokensInteractorProvider;

  private final Provider<MpsApi> mpsApiProvider;

  public OneTimeAckMessagesWorker_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TokensInteractor> tokensInteractorProvider, Provider<MpsApi> mpsApiProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.tokensInteractorProvider = tokensInteractorProvider;
    this.mpsApiProvider = mpsApiProvider;
  }

  /**
   * Asks each provider once per call, in the order preferences, tokens, API; if a provider throws,
   * the fields set before it stay set and the later ones are left as they were.
   */
  @Override
  public void injectMembers(OneTimeAckMessagesWorker instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectTokensInteractor(instance, tokensInteractorProvider.get());
    injectMpsApi(instance, mpsApiProvider.get());
  }

  public static MembersInjector<OneTimeAckMessagesWorker> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TokensInteractor> tokensInteractorProvider, Provider<MpsApi> mpsApiProvider) {
    return new OneTimeAckMessagesWorker_MembersInjector(preferencesHelperProvider, tokensInteractorProvider, mpsApiProvider);
  }

  /**
   * A plain field write with no null check: passing null clears the dependency, and calling again
   * replaces the previous value.
   */
  public static void injectMpsApi(OneTimeAckMessagesWorker instance, MpsApi mpsApi) {
    instance.mpsApi = mpsApi;
  }

  public static void injectPreferencesHelper(OneTimeAckMessagesWorker instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectTokensInteractor(OneTimeAckMessagesWorker instance,
      TokensInteractor tokensInteractor) {
    instance.tokensInteractor = tokensInteractor;
  }
}
