package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.core.utils.CallAudioFocusManager;
import com.ub.smartresident.core.utils.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptCallImpl_Factory implements Factory<AcceptCallImpl> {
  private final Provider<Ringtone> ringtoneProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<CallAudioFocusManager> callAudioFocusManagerProvider;

  private AcceptCallImpl_Factory(Provider<Ringtone> ringtoneProvider, Provider<Context> contextProvider, Provider<CallRepository> callRepositoryProvider, Provider<CallAudioFocusManager> callAudioFocusManagerProvider) {
    this.ringtoneProvider = ringtoneProvider;
    this.contextProvider = contextProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.callAudioFocusManagerProvider = callAudioFocusManagerProvider;
  }

  @Override
  public AcceptCallImpl get() {
    return newInstance(ringtoneProvider.get(), contextProvider.get(), callRepositoryProvider.get(), callAudioFocusManagerProvider.get());
  }

  public static AcceptCallImpl_Factory create(Provider<Ringtone> ringtoneProvider, Provider<Context> contextProvider, Provider<CallRepository> callRepositoryProvider, Provider<CallAudioFocusManager> callAudioFocusManagerProvider) {
    return new AcceptCallImpl_Factory(ringtoneProvider, contextProvider, callRepositoryProvider, callAudioFocusManagerProvider);
  }

  public static AcceptCallImpl newInstance(Ringtone ringtone, Context context, CallRepository callRepository, CallAudioFocusManager callAudioFocusManager) {
    return new AcceptCallImpl(ringtone, context, callRepository, callAudioFocusManager);
  }
}
