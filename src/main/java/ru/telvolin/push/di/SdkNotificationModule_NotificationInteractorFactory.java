/*
 * Produces a NotificationInteractor from four collaborators: a PushCallbackUseCase, a
 * UidRepository, a LoadImageUseCase and an AppInfoUseCase. The callback and image use cases are
 * the same types built by the notification repository and load-image factories in this package.
 * get() resolves all four and delegates to SdkNotificationModule.notificationInteractor, whose
 * result must not be null.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.repository.LoadImageUseCase;
import ru.telvolin.push.repository.PushCallbackUseCase;
import ru.telvolin.push.repository.uid.UidRepository;

public final class SdkNotificationModule_NotificationInteractorFactory implements Factory<NotificationInteractor> {
  private final SdkNotificationModule module;

  private final javax.inject.Provider<PushCallbackUseCase> pushCallbackUseCaseProvider;

  private final javax.inject.Provider<UidRepository> uidRepositoryProvider;

  private final javax.inject.Provider<LoadImageUseCase> loadImageUseCaseProvider;

  private final javax.inject.Provider<AppInfoUseCase> appInfoUseCaseProvider;

  public SdkNotificationModule_NotificationInteractorFactory(SdkNotificationModule module,
      javax.inject.Provider<PushCallbackUseCase> pushCallbackUseCaseProvider,
      javax.inject.Provider<UidRepository> uidRepositoryProvider,
      javax.inject.Provider<LoadImageUseCase> loadImageUseCaseProvider,
      javax.inject.Provider<AppInfoUseCase> appInfoUseCaseProvider) {
    this.module = module;
    this.pushCallbackUseCaseProvider = pushCallbackUseCaseProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
    this.appInfoUseCaseProvider = appInfoUseCaseProvider;
  }

  @Override
  public NotificationInteractor get() {
    // Providers are resolved left to right, callback use case first and app info use case last; an
    // exception from any of them aborts before the module is called.
    return notificationInteractor(module, pushCallbackUseCaseProvider.get(), uidRepositoryProvider.get(), loadImageUseCaseProvider.get(), appInfoUseCaseProvider.get());
  }

  /**
   * The PushCallbackUseCase arrives under the name repository and is passed through unchanged as
   * the module method's first argument.
   */
  public static NotificationInteractor notificationInteractor(SdkNotificationModule instance,
      PushCallbackUseCase repository, UidRepository uidRepository,
      LoadImageUseCase loadImageUseCase, AppInfoUseCase appInfoUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.notificationInteractor(repository, uidRepository, loadImageUseCase, appInfoUseCase));
  }

  /**
   * Stores the four providers unresolved, so creating the factory builds none of the
   * collaborators.
   */
  public static SdkNotificationModule_NotificationInteractorFactory create(
      SdkNotificationModule module,
      javax.inject.Provider<PushCallbackUseCase> pushCallbackUseCaseProvider,
      javax.inject.Provider<UidRepository> uidRepositoryProvider,
      javax.inject.Provider<LoadImageUseCase> loadImageUseCaseProvider,
      javax.inject.Provider<AppInfoUseCase> appInfoUseCaseProvider) {
    return new SdkNotificationModule_NotificationInteractorFactory(module, pushCallbackUseCaseProvider, uidRepositoryProvider, loadImageUseCaseProvider, appInfoUseCaseProvider);
  }
}
