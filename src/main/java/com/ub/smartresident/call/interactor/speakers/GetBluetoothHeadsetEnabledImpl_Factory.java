/*
 * Dagger factory that builds GetBluetoothHeadsetEnabledImpl from a Context and a Logger held in
 * two providers. create stores the providers once. Each get call queries them again and builds a
 * new instance through newInstance.
 */
package com.ub.smartresident.call.interactor.speakers;

import android.content.Context;

import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetBluetoothHeadsetEnabledImpl_Factory implements Factory<GetBluetoothHeadsetEnabledImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private GetBluetoothHeadsetEnabledImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetBluetoothHeadsetEnabledImpl get() {
    // Both providers are queried on every call, so whether the Context or Logger is shared is
    // decided by those providers, not here.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static GetBluetoothHeadsetEnabledImpl_Factory create(
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return new GetBluetoothHeadsetEnabledImpl_Factory(contextProvider, loggerProvider);
  }

  public static GetBluetoothHeadsetEnabledImpl newInstance(Context context, Logger logger) {
    return new GetBluetoothHeadsetEnabledImpl(context, logger);
  }
}
