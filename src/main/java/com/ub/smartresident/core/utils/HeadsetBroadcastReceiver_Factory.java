/*
 * Dagger factory for HeadsetBroadcastReceiver. The only dependency is the
 * MutableSharedFlow<Boolean> that the receiver gets as speakerState. create() stores the provider,
 * and each get() reads it and builds a new receiver. Whether receivers share one flow depends on
 * what the provider returns.
 */
package com.ub.smartresident.core.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class HeadsetBroadcastReceiver_Factory implements Factory<HeadsetBroadcastReceiver> {
  private final Provider<MutableSharedFlow<Boolean>> speakerStateProvider;

  private HeadsetBroadcastReceiver_Factory(
      Provider<MutableSharedFlow<Boolean>> speakerStateProvider) {
    this.speakerStateProvider = speakerStateProvider;
  }

  @Override
  public HeadsetBroadcastReceiver get() {
    return newInstance(speakerStateProvider.get());
  }

  public static HeadsetBroadcastReceiver_Factory create(
      Provider<MutableSharedFlow<Boolean>> speakerStateProvider) {
    return new HeadsetBroadcastReceiver_Factory(speakerStateProvider);
  }

  public static HeadsetBroadcastReceiver newInstance(MutableSharedFlow<Boolean> speakerState) {
    return new HeadsetBroadcastReceiver(speakerState);
  }
}
