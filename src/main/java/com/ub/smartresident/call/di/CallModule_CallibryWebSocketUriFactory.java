/*
 * Produces the Callibry web-socket URI string by handing the RemoteConfig from its provider to
 * CallModule.callibryWebSocketUri. The string is recomputed on every get, since the factory stores
 * only the module and the provider.
 */
package com.ub.smartresident.call.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CallModule_CallibryWebSocketUriFactory implements Factory<String> {
  private final CallModule module;

  private final Provider<CallProvider.RemoteConfig> configProvider;

  private CallModule_CallibryWebSocketUriFactory(CallModule module,
      Provider<CallProvider.RemoteConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return callibryWebSocketUri(module, configProvider.get());
  }

  public static CallModule_CallibryWebSocketUriFactory create(CallModule module,
      Provider<CallProvider.RemoteConfig> configProvider) {
    return new CallModule_CallibryWebSocketUriFactory(module, configProvider);
  }

  public static String callibryWebSocketUri(CallModule instance,
      CallProvider.RemoteConfig config) {
    // A null URI from the module throws a NullPointerException here, so injected strings are never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.callibryWebSocketUri(config));
  }
}
