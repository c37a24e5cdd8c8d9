/*
 * Creates ShowIncomingCallNotificationImpl from eight collaborators, each wrapped in a Provider.
 * These are a Context, LightScreenUp, IsScreenLocked, SubmitCallAction, RemoteCallApi,
 * SetupIncomingCallConnection, Ringtone and CallAudioFocusManager. create stores the providers,
 * and get() resolves every one and calls newInstance, which invokes the constructor directly.
 * Several of these types also feed IgnoreCallImpl_Factory, but whether the two factories share
 * instances depends on how the providers are bound.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.repository.CallRepositoryImpl;
import com.ub.smartresident.call.service.SubmitCallAction;
import com.ub.smartresident.core.utils.CallAudioFocusManager;
import com.ub.smartresident.core.utils.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShowIncomingCallNotificationImpl_Factory implements Factory<ShowIncomingCallNotificationImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LightScreenUp> lightScreenUpProvider;

  private final Provider<IsScreenLocked> isScreenLockedProvider;

  /**
   * The provider field is named submitCallActionProvider, while the matching newInstance parameter
   * is named submitAction. Both refer to the fourth constructor argument.
   */
  private final Provider<SubmitCallAction> submitCallActionProvider;

  private final Provider<CallRepositoryImpl.RemoteCallApi> remoteCallApiProvider;

  /**
   * Resolving this provider may itself run SetupIncomingCallConnectionImpl_Factory, which resolves
   * six further dependencies.
   */
  private final Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider;

  private final Provider<Ringtone> ringtoneProvider;

  private final Provider<CallAudioFocusManager> callAudioFocusManagerProvider;

  private ShowIncomingCallNotificationImpl_Factory(Provider<Context> contextProvider,
      Provider<LightScreenUp> lightScreenUpProvider,
      Provider<IsScreenLocked> isScreenLockedProvider,
      Provider<SubmitCallAction> submitCallActionProvider,
      Provider<CallRepositoryImpl.RemoteCallApi> remoteCallApiProvider,
      Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider,
      Provider<Ringtone> ringtoneProvider,
      Provider<CallAudioFocusManager> callAudioFocusManagerProvider) {
    this.contextProvider = contextProvider;
    this.lightScreenUpProvider = lightScreenUpProvider;
    this.isScreenLockedProvider = isScreenLockedProvider;
    this.submitCallActionProvider = submitCallActionProvider;
    this.remoteCallApiProvider = remoteCallApiProvider;
    this.setupIncomingCallConnectionProvider = setupIncomingCallConnectionProvider;
    this.ringtoneProvider = ringtoneProvider;
    this.callAudioFocusManagerProvider = callAudioFocusManagerProvider;
  }

  /**
   * Each call resolves all eight providers, from Context through CallAudioFocusManager, and builds
   * a new ShowIncomingCallNotificationImpl. A failure in any provider leaves the earlier ones
   * already resolved and returns no object.
   */
  @Override
  public ShowIncomingCallNotificationImpl get() {
    return newInstance(contextProvider.get(), lightScreenUpProvider.get(), isScreenLockedProvider.get(), submitCallActionProvider.get(), remoteCallApiProvider.get(), setupIncomingCallConnectionProvider.get(), ringtoneProvider.get(), callAudioFocusManagerProvider.get());
  }

  public static ShowIncomingCallNotificationImpl_Factory create(
      Provider<Context> contextProvider, Provider<LightScreenUp> lightScreenUpProvider,
      Provider<IsScreenLocked> isScreenLockedProvider,
      Provider<SubmitCallAction> submitCallActionProvider,
      Provider<CallRepositoryImpl.RemoteCallApi> remoteCallApiProvider,
      Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider,
      Provider<Ringtone> ringtoneProvider,
      Provider<CallAudioFocusManager> callAudioFocusManagerProvider) {
    return new ShowIncomingCallNotificationImpl_Factory(contextProvider, lightScreenUpProvider, isScreenLockedProvider, submitCallActionProvider, remoteCallApiProvider, setupIncomingCallConnectionProvider, ringtoneProvider, callAudioFocusManagerProvider);
  }

  /**
   * Accepts already-resolved values in the constructor's exact positional order, so a caller can
   * build the object without going through providers.
   */
  public static ShowIncomingCallNotificationImpl newInstance(Context context,
      LightScreenUp lightScreenUp, IsScreenLocked isScreenLocked,
      SubmitCallAction submitAction, CallRepositoryImpl.RemoteCallApi remoteCallApi,
      SetupIncomingCallConnection setupIncomingCallConnection, Ringtone ringtone,
      CallAudioFocusManager callAudioFocusManager) {
    return new ShowIncomingCallNotificationImpl(context, lightScreenUp, isScreenLocked, submitAction, remoteCallApi, setupIncomingCallConnection, ringtone, callAudioFocusManager);
  }
}
