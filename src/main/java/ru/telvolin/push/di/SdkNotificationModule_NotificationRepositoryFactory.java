/*
 * Supplies the PushCallbackUseCase binding through a factory and module method named
 * notificationRepository. get() resolves a CallbackApi, a WorkManager, a OneShotWorker and an
 * AppInfoUseCase and passes them to SdkNotificationModule.notificationRepository, rejecting a null
 * result with a NullPointerException.
 */
package ru.telvolin.push.di;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.push.data.network.api.CallbackApi;
import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.repository.PushCallbackUseCase;
import ru.telvolin.push.utils.OneShotWorker;

public final class SdkNotificationModule_NotificationRepositoryFactory implements Factory<PushCallbackUseCase> {
  private final SdkNotificationModule module;

  private final javax.inject.Provider<CallbackApi> apiProvider;

  /**
   * The WorkManager is the same type that the work-manager factory in this package provides from a
   * Context.
   */
  private final javax.inject.Provider<WorkManager> workManagerProvider;

  private final javax.inject.Provider<OneShotWorker> oneShotWorkerProvider;

  private final javax.inject.Provider<AppInfoUseCase> appInfoUseCaseProvider;

  public SdkNotificationModule_NotificationRepositoryFactory(SdkNotificationModule module,
      javax.inject.Provider<CallbackApi> apiProvider,
      javax.inject.Provider<WorkManager> workManagerProvider,
      javax.inject.Provider<OneShotWorker> oneShotWorkerProvider,
      javax.inject.Provider<AppInfoUseCase> appInfoUseCaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.workManagerProvider = workManagerProvider;
    this.oneShotWorkerProvider = oneShotWorkerProvider;
    this.appInfoUseCaseProvider = appInfoUseCaseProvider;
  }

  @Override
  public PushCallbackUseCase get() {
    // Dependencies resolve in argument order, API first and app info use case last; a provider
    // exception aborts before the module method runs, and nothing is cached between calls.
    return notificationRepository(module, apiProvider.get(), workManagerProvider.get(), oneShotWorkerProvider.get(), appInfoUseCaseProvider.get());
  }

  public static PushCallbackUseCase notificationRepository(SdkNotificationModule instance,
      CallbackApi api, WorkManager workManager, OneShotWorker oneShotWorker,
      AppInfoUseCase appInfoUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.notificationRepository(api, workManager, oneShotWorker, appInfoUseCase));
  }

  /**
   * Wraps the four providers without resolving them, so no WorkManager or API instance is
   * requested at wiring time.
   */
  public static SdkNotificationModule_NotificationRepositoryFactory create(
      SdkNotificationModule module, javax.inject.Provider<CallbackApi> apiProvider,
      javax.inject.Provider<WorkManager> workManagerProvider,
      javax.inject.Provider<OneShotWorker> oneShotWorkerProvider,
      javax.inject.Provider<AppInfoUseCase> appInfoUseCaseProvider) {
    return new SdkNotificationModule_NotificationRepositoryFactory(module, apiProvider, workManagerProvider, oneShotWorkerProvider, appInfoUseCaseProvider);
  }
}
