/*
 * Dagger factory that creates GetWiredHeadsetEnabledImpl from four injected inputs: a Context, a
 * HeadsetBroadcastReceiver, a Flow<Boolean> passed on as speakerState, and a Logger. create stores
 * the four providers. On every request, get reads them in constructor order and passes the results
 * to newInstance, which calls the constructor.
 */
package com.ub.smartresident.call.interactor.speakers;

import android.content.Context;

import com.ub.smartresident.core.utils.HeadsetBroadcastReceiver;
import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetWiredHeadsetEnabledImpl_Factory implements Factory<GetWiredHeadsetEnabledImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<HeadsetBroadcastReceiver> headsetBroadcastReceiverProvider;

  // Supplies the Boolean flow handed to the constructor as speakerState; this factory never
  // collects it and only forwards the object.
  private final Provider<Flow<Boolean>> speakerStateProvider;

  private final Provider<Logger> loggerProvider;

  private GetWiredHeadsetEnabledImpl_Factory(Provider<Context> contextProvider,
      Provider<HeadsetBroadcastReceiver> headsetBroadcastReceiverProvider,
      Provider<Flow<Boolean>> speakerStateProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.headsetBroadcastReceiverProvider = headsetBroadcastReceiverProvider;
    this.speakerStateProvider = speakerStateProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetWiredHeadsetEnabledImpl get() {
    // Nothing is cached here: each get re-queries all four providers and constructs a separate
    // GetWiredHeadsetEnabledImpl.
    return newInstance(contextProvider.get(), headsetBroadcastReceiverProvider.get(), speakerStateProvider.get(), loggerProvider.get());
  }

  public static GetWiredHeadsetEnabledImpl_Factory create(Provider<Context> contextProvider,
      Provider<HeadsetBroadcastReceiver> headsetBroadcastReceiverProvider,
      Provider<Flow<Boolean>> speakerStateProvider, Provider<Logger> loggerProvider) {
    return new GetWiredHeadsetEnabledImpl_Factory(contextProvider, headsetBroadcastReceiverProvider, speakerStateProvider, loggerProvider);
  }

  public static GetWiredHeadsetEnabledImpl newInstance(Context context,
      HeadsetBroadcastReceiver headsetBroadcastReceiver, Flow<Boolean> speakerState,
      Logger logger) {
    return new GetWiredHeadsetEnabledImpl(context, headsetBroadcastReceiver, speakerState, logger);
  }
}
