/*
 * Provides a MoveToTopUseCase by resolving a NotificationRepeater and a NotificationDao and
 * passing both to SdkRepeaterModule.providesMoveToTopUseCase. The static providesMoveToTopUseCase
 * lets callers that already hold both objects build the use case without a factory instance, with
 * the same null check.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.repeater.NotificationRepeater;
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase;
import ru.telvolin.push.repeater.domain.repository.NotificationDao;

public final class SdkRepeaterModule_ProvidesMoveToTopUseCaseFactory implements Factory<MoveToTopUseCase> {
  private final SdkRepeaterModule module;

  private final Provider<NotificationRepeater> repeaterProvider;

  private final Provider<NotificationDao> daoProvider;

  public SdkRepeaterModule_ProvidesMoveToTopUseCaseFactory(SdkRepeaterModule module,
      Provider<NotificationRepeater> repeaterProvider, Provider<NotificationDao> daoProvider) {
    this.module = module;
    this.repeaterProvider = repeaterProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public MoveToTopUseCase get() {
    // The repeater is resolved before the DAO, following Java's left-to-right argument order; both
    // are fetched again on every call.
    return providesMoveToTopUseCase(module, repeaterProvider.get(), daoProvider.get());
  }

  public static SdkRepeaterModule_ProvidesMoveToTopUseCaseFactory create(SdkRepeaterModule module,
      Provider<NotificationRepeater> repeaterProvider, Provider<NotificationDao> daoProvider) {
    return new SdkRepeaterModule_ProvidesMoveToTopUseCaseFactory(module, repeaterProvider, daoProvider);
  }

  public static MoveToTopUseCase providesMoveToTopUseCase(SdkRepeaterModule instance,
      NotificationRepeater repeater, NotificationDao dao) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesMoveToTopUseCase(repeater, dao));
  }
}
