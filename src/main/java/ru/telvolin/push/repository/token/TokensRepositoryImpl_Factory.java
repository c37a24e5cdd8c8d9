/*
 * Builds TokensRepositoryImpl objects for Dagger from six providers: a preferences helper, the
 * tokens bundle API, a one-shot worker, the app-info use case, WorkManager and the UID repository.
 * get resolves each provider in turn and passes the results by position to newInstance, which
 * calls the constructor with them in the same order. create and the public constructor take the
 * providers in that order too. All four argument lists therefore have to stay in line with the
 * constructor's parameters.
 */
package ru.telvolin.push.repository.token;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.TokensBundleApi;
import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.repository.uid.UidRepository;
import ru.telvolin.push.utils.OneShotWorker;
import ru.telvolin.push.utils.PreferencesHelper;

public final class TokensRepositoryImpl_Factory implements Factory<TokensRepositoryImpl> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TokensBundleApi> tokensBundleApiProvider;

  private final Provider<OneShotWorker> workerProvider;

  private final Provider<AppInfoUseCase> appInfoUseCaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<UidRepository> uidRepositoryProvider;

  public TokensRepositoryImpl_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TokensBundleApi> tokensBundleApiProvider, Provider<OneShotWorker> workerProvider,
      Provider<AppInfoUseCase> appInfoUseCaseProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<UidRepository> uidRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.tokensBundleApiProvider = tokensBundleApiProvider;
    this.workerProvider = workerProvider;
    this.appInfoUseCaseProvider = appInfoUseCaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
  }

  @Override
  public TokensRepositoryImpl get() {
    // Java evaluates arguments left to right, so if one provider throws, the call stops before any
    // later provider is asked and before a TokensRepositoryImpl is built.
    return newInstance(preferencesHelperProvider.get(), tokensBundleApiProvider.get(), workerProvider.get(), appInfoUseCaseProvider.get(), workManagerProvider.get(), uidRepositoryProvider.get());
  }

  public static TokensRepositoryImpl_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TokensBundleApi> tokensBundleApiProvider, Provider<OneShotWorker> workerProvider,
      Provider<AppInfoUseCase> appInfoUseCaseProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<UidRepository> uidRepositoryProvider) {
    return new TokensRepositoryImpl_Factory(preferencesHelperProvider, tokensBundleApiProvider, workerProvider, appInfoUseCaseProvider, workManagerProvider, uidRepositoryProvider);
  }

  public static TokensRepositoryImpl newInstance(PreferencesHelper preferencesHelper,
      TokensBundleApi tokensBundleApi, OneShotWorker worker, AppInfoUseCase appInfoUseCase,
      WorkManager workManager, UidRepository uidRepository) {
    // newInstance keeps no reference to what it builds, so each call returns a separate object.
    return new TokensRepositoryImpl(preferencesHelper, tokensBundleApi, worker, appInfoUseCase, workManager, uidRepository);
  }
}
