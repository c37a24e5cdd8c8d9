/*
 * Supplies an UpdateCacheUseCase by fetching a NotificationDao from its provider and handing it to
 * SdkRepeaterModule.providesUpdateCacheUseCase. The static helper rejects a null result.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.repeater.domain.repository.NotificationDao;
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase;

public final class SdkRepeaterModule_ProvidesUpdateCacheUseCaseFactory implements Factory<UpdateCacheUseCase> {
  private final SdkRepeaterModule module;

  private final Provider<NotificationDao> daoProvider;

  public SdkRepeaterModule_ProvidesUpdateCacheUseCaseFactory(SdkRepeaterModule module,
      Provider<NotificationDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public UpdateCacheUseCase get() {
    // The DAO provider is asked on every call; this factory keeps neither the DAO nor the use case
    // between calls.
    return providesUpdateCacheUseCase(module, daoProvider.get());
  }

  public static SdkRepeaterModule_ProvidesUpdateCacheUseCaseFactory create(SdkRepeaterModule module,
      Provider<NotificationDao> daoProvider) {
    return new SdkRepeaterModule_ProvidesUpdateCacheUseCaseFactory(module, daoProvider);
  }

  public static UpdateCacheUseCase providesUpdateCacheUseCase(SdkRepeaterModule instance,
      NotificationDao dao) {
    // A null from the module method surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateCacheUseCase(dao));
  }
}
