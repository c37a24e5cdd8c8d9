/*
 * Assembles a NotificationSettingsRepository from eight dependencies: the notification manager,
 * tokens repository, settings API, one-shot worker, app-info use case, preferences helper,
 * WorkManager and UID repository. The constructor and create only store these providers. get()
 * resolves all eight and hands them to SdkSettingsModule.notificationSettingsRepository through
 * the static helper, which rejects null. Nothing is cached, so each get() repeats the whole
 * resolution.
 */
package ru.telvolin.push.di;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.NotificationSettingsApi;
import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.repository.settings.NotificationSettingsRepository;
import ru.telvolin.push.repository.token.TokensRepository;
import ru.telvolin.push.repository.uid.UidRepository;
import ru.telvolin.push.utils.OneShotWorker;
import ru.telvolin.push.utils.PreferencesHelper;

public final class SdkSettingsModule_NotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final SdkSettingsModule module;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<TokensRepository> tokensRepositoryProvider;

  private final Provider<NotificationSettingsApi> apiProvider;

  private final Provider<OneShotWorker> workerProvider;

  private final Provider<AppInfoUseCase> appInfoUseCaseProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<UidRepository> uidRepositoryProvider;

  /**
   * The eight providers are stored in the same order in which they are later resolved and passed
   * to the module. Each has a distinct type, so swapping two arguments at a call site fails to
   * compile instead of binding the wrong dependency.
   */
  public SdkSettingsModule_NotificationSettingsRepositoryFactory(SdkSettingsModule module,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<TokensRepository> tokensRepositoryProvider,
      Provider<NotificationSettingsApi> apiProvider, Provider<OneShotWorker> workerProvider,
      Provider<AppInfoUseCase> appInfoUseCaseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<WorkManager> workManagerProvider, Provider<UidRepository> uidRepositoryProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
    this.tokensRepositoryProvider = tokensRepositoryProvider;
    this.apiProvider = apiProvider;
    this.workerProvider = workerProvider;
    this.appInfoUseCaseProvider = appInfoUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.workManagerProvider = workManagerProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // Arguments are evaluated left to right, so the notification manager is resolved first and the
    // UID repository last. If any provider throws, the later ones are not asked and the module
    // method is not called.
    return notificationSettingsRepository(module, notificationManagerProvider.get(), tokensRepositoryProvider.get(), apiProvider.get(), workerProvider.get(), appInfoUseCaseProvider.get(), preferencesHelperProvider.get(), workManagerProvider.get(), uidRepositoryProvider.get());
  }

  /**
   * This static entry only wraps the providers; nothing is resolved until get() runs.
   */
  public static SdkSettingsModule_NotificationSettingsRepositoryFactory create(
      SdkSettingsModule module, Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<TokensRepository> tokensRepositoryProvider,
      Provider<NotificationSettingsApi> apiProvider, Provider<OneShotWorker> workerProvider,
      Provider<AppInfoUseCase> appInfoUseCaseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<WorkManager> workManagerProvider, Provider<UidRepository> uidRepositoryProvider) {
    return new SdkSettingsModule_NotificationSettingsRepositoryFactory(module, notificationManagerProvider, tokensRepositoryProvider, apiProvider, workerProvider, appInfoUseCaseProvider, preferencesHelperProvider, workManagerProvider, uidRepositoryProvider);
  }

  /**
   * Callers that already hold all eight objects can use this directly, and they get the same null
   * check as get().
   */
  public static NotificationSettingsRepository notificationSettingsRepository(
      SdkSettingsModule instance, NotificationManagerCompat notificationManager,
      TokensRepository tokensRepository, NotificationSettingsApi api, OneShotWorker worker,
      AppInfoUseCase appInfoUseCase, PreferencesHelper preferencesHelper,
      WorkManager workManager, UidRepository uidRepository) {
    // A null from the module method fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.notificationSettingsRepository(notificationManager, tokensRepository, api, worker, appInfoUseCase, preferencesHelper, workManager, uidRepository));
  }
}
