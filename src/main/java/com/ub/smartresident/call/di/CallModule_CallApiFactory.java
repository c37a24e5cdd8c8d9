/*
 * Supplies the RemoteCallApi by passing the RemoteConfig from its provider to CallModule.callApi.
 * Each get resolves the config and calls the module again; the static callApi runs the same path
 * with a config already in hand.
 */
package com.ub.smartresident.call.di;

import com.ub.smartresident.call.repository.CallRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CallModule_CallApiFactory implements Factory<CallRepositoryImpl.RemoteCallApi> {
  private final CallModule module;

  private final Provider<CallProvider.RemoteConfig> configProvider;

  private CallModule_CallApiFactory(CallModule module,
      Provider<CallProvider.RemoteConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CallRepositoryImpl.RemoteCallApi get() {
    return callApi(module, configProvider.get());
  }

  public static CallModule_CallApiFactory create(CallModule module,
      Provider<CallProvider.RemoteConfig> configProvider) {
    return new CallModule_CallApiFactory(module, configProvider);
  }

  public static CallRepositoryImpl.RemoteCallApi callApi(CallModule instance,
      CallProvider.RemoteConfig config) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null api.
    return Preconditions.checkNotNullFromProvides(instance.callApi(config));
  }
}
