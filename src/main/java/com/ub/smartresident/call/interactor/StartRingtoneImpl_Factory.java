/*
 * Supplies StartRingtoneImpl objects built around a single Ringtone from its Provider. create
 * stores the provider, and get() resolves it and constructs through newInstance.
 */
package com.ub.smartresident.call.interactor;

import com.ub.smartresident.core.utils.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartRingtoneImpl_Factory implements Factory<StartRingtoneImpl> {
  private final Provider<Ringtone> ringtoneProvider;

  private StartRingtoneImpl_Factory(Provider<Ringtone> ringtoneProvider) {
    this.ringtoneProvider = ringtoneProvider;
  }

  /**
   * Each call resolves the Ringtone again and wraps it in a new StartRingtoneImpl.
   */
  @Override
  public StartRingtoneImpl get() {
    return newInstance(ringtoneProvider.get());
  }

  public static StartRingtoneImpl_Factory create(Provider<Ringtone> ringtoneProvider) {
    return new StartRingtoneImpl_Factory(ringtoneProvider);
  }

  public static StartRingtoneImpl newInstance(Ringtone ringtone) {
    return new StartRingtoneImpl(ringtone);
  }
}
