package com.ub.smartresident.call.interactor;

import com.ub.smartresident.core.utils.Logger;

import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.IntercomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetIntercomByIdImpl_Factory implements Factory<GetIntercomByIdImpl> {
  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private GetIntercomByIdImpl_Factory(Provider<IntercomRepository> intercomRepositoryProvider, Provider<Logger> loggerProvider) {
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetIntercomByIdImpl get() {
    return newInstance(intercomRepositoryProvider.get(), loggerProvider.get());
  }

  public static GetIntercomByIdImpl_Factory create(Provider<IntercomRepository> intercomRepositoryProvider, Provider<Logger> loggerProvider) {
    return new GetIntercomByIdImpl_Factory(intercomRepositoryProvider, loggerProvider);
  }

  public static GetIntercomByIdImpl newInstance(IntercomRepository intercomRepository, Logger logger) {
    return new GetIntercomByIdImpl(intercomRepository, logger);
  }
}
