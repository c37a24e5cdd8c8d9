/*
 * Supplies a GetViewModelFactory by resolving three dependencies (the SubmitCallAction, the
 * GetIntercomById interactor and the Logger) and passing them to
 * CallModule.callViewModelFactoryProvider. The static method makes the same call with values
 * already resolved. create is the only way to obtain the factory, since its constructor is
 * private.
 */
package com.ub.smartresident.call.di;

import com.ub.smartresident.call.interactor.GetIntercomById;
import com.ub.smartresident.call.service.SubmitCallAction;
import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CallModule_CallViewModelFactoryProviderFactory implements Factory<GetViewModelFactory> {
  private final CallModule module;

  private final Provider<SubmitCallAction> submitCallActionProvider;

  private final Provider<GetIntercomById> getIntercomByIdProvider;

  private final Provider<Logger> loggerProvider;

  private CallModule_CallViewModelFactoryProviderFactory(CallModule module,
      Provider<SubmitCallAction> submitCallActionProvider,
      Provider<GetIntercomById> getIntercomByIdProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.submitCallActionProvider = submitCallActionProvider;
    this.getIntercomByIdProvider = getIntercomByIdProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetViewModelFactory get() {
    // Providers are resolved in argument order on each get, and every call runs the module method
    // again; nothing here caches the result.
    return callViewModelFactoryProvider(module, submitCallActionProvider.get(), getIntercomByIdProvider.get(), loggerProvider.get());
  }

  public static CallModule_CallViewModelFactoryProviderFactory create(CallModule module,
      Provider<SubmitCallAction> submitCallActionProvider,
      Provider<GetIntercomById> getIntercomByIdProvider, Provider<Logger> loggerProvider) {
    return new CallModule_CallViewModelFactoryProviderFactory(module, submitCallActionProvider, getIntercomByIdProvider, loggerProvider);
  }

  public static GetViewModelFactory callViewModelFactoryProvider(CallModule instance,
      SubmitCallAction submitCallAction, GetIntercomById getIntercomById, Logger logger) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // view model code.
    return Preconditions.checkNotNullFromProvides(instance.callViewModelFactoryProvider(submitCallAction, getIntercomById, logger));
  }
}
