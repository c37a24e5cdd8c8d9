/*
 * Assembles a CallFeature from twenty-five dependencies supplied through Dagger Provider objects.
 * create() stores the providers, and the only state is those final references. get() resolves
 * every provider in constructor-argument order and passes the values to newInstance(), which calls
 * the CallFeature constructor. Nothing is resolved until get() runs, and each get() call builds a
 * new CallFeature rather than returning a cached one. newInstance() can also be called directly
 * when the caller already holds the concrete dependencies.
 */
package com.ub.smartresident.call;

import android.content.Context;

import com.ub.smartresident.call.interactor.AcceptCall;
import com.ub.smartresident.call.interactor.CompleteCall;
import com.ub.smartresident.call.interactor.DeclineCall;
import com.ub.smartresident.call.interactor.GetIntercomById;
import com.ub.smartresident.call.interactor.HandleIncomingCall;
import com.ub.smartresident.call.interactor.HandleRemoteDecline;
import com.ub.smartresident.call.interactor.HideIncomingCallNotification;
import com.ub.smartresident.call.interactor.IgnoreCall;
import com.ub.smartresident.call.interactor.Initialize;
import com.ub.smartresident.call.interactor.IsPermissionGranted;
import com.ub.smartresident.call.interactor.SetMicrophoneEnabled;
import com.ub.smartresident.call.interactor.StopCallSession;
import com.ub.smartresident.call.interactor.TimeOut;
import com.ub.smartresident.call.interactor.UnlockIntercom;
import com.ub.smartresident.call.interactor.ViewCall;
import com.ub.smartresident.call.interactor.permission.RequestMicPermission;
import com.ub.smartresident.call.interactor.remote.GetRemoteCallActions;
import com.ub.smartresident.call.interactor.speakers.GetHeadsetEnabled;
import com.ub.smartresident.call.interactor.speakers.SetSpeakersEnabled;
import com.ub.smartresident.call.repository.CallRepositoryImpl;
import com.ub.smartresident.call.service.messaging.handler.HandleIgnoredCall;
import com.ub.smartresident.call.service.messaging.handler.HandleMissedCall;
import com.ub.smartresident.core.utils.Dispatchers;
import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory contract, so whatever component holds this factory decides how often
 * get() is invoked and whether its result is reused.
 */
public final class CallFeature_Factory implements Factory<CallFeature> {
  /**
   * Each field keeps a Provider rather than the dependency itself, so a dependency is only created
   * or looked up when get() asks for it, not when the factory is built.
   */
  private final Provider<GetRemoteCallActions> getRemoteCallActionsProvider;

  private final Provider<Initialize> initializeProvider;

  private final Provider<ViewCall> viewCallProvider;

  private final Provider<IsPermissionGranted> isPermissionGrantedProvider;

  private final Provider<RequestMicPermission> requestMicPermissionProvider;

  private final Provider<AcceptCall> acceptCallProvider;

  private final Provider<DeclineCall> declineCallProvider;

  private final Provider<IgnoreCall> ignoreCallProvider;

  private final Provider<CompleteCall> completeCallProvider;

  private final Provider<HandleIncomingCall> handleIncomingCallProvider;

  private final Provider<HandleMissedCall> handleMissedCallProvider;

  private final Provider<HandleIgnoredCall> handleIgnoredCallProvider;

  private final Provider<HandleRemoteDecline> handleRemoteDeclineProvider;

  private final Provider<SetMicrophoneEnabled> setMicrophoneEnabledProvider;

  private final Provider<SetSpeakersEnabled> setSpeakersEnabledProvider;

  private final Provider<GetHeadsetEnabled> getHeadsetEnabledProvider;

  private final Provider<StopCallSession> stopCallSessionProvider;

  private final Provider<UnlockIntercom> unlockIntercomProvider;

  /**
   * Unlike most neighbouring fields, this dependency is not an interactor but a type nested inside
   * CallRepositoryImpl, and it is handed to CallFeature unchanged.
   */
  private final Provider<CallRepositoryImpl.RemoteCallApi> remoteCallApiProvider;

  private final Provider<TimeOut> timeOutProvider;

  private final Provider<GetIntercomById> getIntercomByIdProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The Android Context is passed straight through to CallFeature. Which Context the graph binds
   * here decides its lifetime inside the feature.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  /**
   * Private, so create() is the only way to build the factory. No argument is checked, so a null
   * provider goes unnoticed until get() dereferences it and throws a NullPointerException.
   */
  private CallFeature_Factory(Provider<GetRemoteCallActions> getRemoteCallActionsProvider,
      Provider<Initialize> initializeProvider, Provider<ViewCall> viewCallProvider,
      Provider<IsPermissionGranted> isPermissionGrantedProvider,
      Provider<RequestMicPermission> requestMicPermissionProvider,
      Provider<AcceptCall> acceptCallProvider, Provider<DeclineCall> declineCallProvider,
      Provider<IgnoreCall> ignoreCallProvider, Provider<CompleteCall> completeCallProvider,
      Provider<HandleIncomingCall> handleIncomingCallProvider,
      Provider<HandleMissedCall> handleMissedCallProvider,
      Provider<HandleIgnoredCall> handleIgnoredCallProvider,
      Provider<HandleRemoteDecline> handleRemoteDeclineProvider,
      Provider<SetMicrophoneEnabled> setMicrophoneEnabledProvider,
      Provider<SetSpeakersEnabled> setSpeakersEnabledProvider,
      Provider<GetHeadsetEnabled> getHeadsetEnabledProvider,
      Provider<StopCallSession> stopCallSessionProvider,
      Provider<UnlockIntercom> unlockIntercomProvider,
      Provider<CallRepositoryImpl.RemoteCallApi> remoteCallApiProvider, Provider<TimeOut> timeOutProvider,
      Provider<GetIntercomById> getIntercomByIdProvider, Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider,
      Provider<Dispatchers> dispatchersProvider) {
    // Plain assignments with no validation or copying. The factory holds the very Provider
    // instances it was given.
    this.getRemoteCallActionsProvider = getRemoteCallActionsProvider;
    this.initializeProvider = initializeProvider;
    this.viewCallProvider = viewCallProvider;
    this.isPermissionGrantedProvider = isPermissionGrantedProvider;
    this.requestMicPermissionProvider = requestMicPermissionProvider;
    this.acceptCallProvider = acceptCallProvider;
    this.declineCallProvider = declineCallProvider;
    this.ignoreCallProvider = ignoreCallProvider;
    this.completeCallProvider = completeCallProvider;
    this.handleIncomingCallProvider = handleIncomingCallProvider;
    this.handleMissedCallProvider = handleMissedCallProvider;
    this.handleIgnoredCallProvider = handleIgnoredCallProvider;
    this.handleRemoteDeclineProvider = handleRemoteDeclineProvider;
    this.setMicrophoneEnabledProvider = setMicrophoneEnabledProvider;
    this.setSpeakersEnabledProvider = setSpeakersEnabledProvider;
    this.getHeadsetEnabledProvider = getHeadsetEnabledProvider;
    this.stopCallSessionProvider = stopCallSessionProvider;
    this.unlockIntercomProvider = unlockIntercomProvider;
    this.remoteCallApiProvider = remoteCallApiProvider;
    this.timeOutProvider = timeOutProvider;
    this.getIntercomByIdProvider = getIntercomByIdProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.hideIncomingCallNotificationProvider = hideIncomingCallNotificationProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Every call resolves all twenty-five providers again. Whether that yields fresh or shared
   * dependencies depends on each provider, not on this factory.
   */
  @Override
  public CallFeature get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from getRemoteCallActions through dispatchers. If any provider throws, the later providers
    // are never queried and no CallFeature is created.
    return newInstance(getRemoteCallActionsProvider.get(), initializeProvider.get(), viewCallProvider.get(), isPermissionGrantedProvider.get(), requestMicPermissionProvider.get(), acceptCallProvider.get(), declineCallProvider.get(), ignoreCallProvider.get(), completeCallProvider.get(), handleIncomingCallProvider.get(), handleMissedCallProvider.get(), handleIgnoredCallProvider.get(), handleRemoteDeclineProvider.get(), setMicrophoneEnabledProvider.get(), setSpeakersEnabledProvider.get(), getHeadsetEnabledProvider.get(), stopCallSessionProvider.get(), unlockIntercomProvider.get(), remoteCallApiProvider.get(), timeOutProvider.get(), getIntercomByIdProvider.get(), loggerProvider.get(), contextProvider.get(), hideIncomingCallNotificationProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point used to wire the factory into a component. The parameter order matches the
   * private constructor and the order get() later resolves them in.
   */
  public static CallFeature_Factory create(
      Provider<GetRemoteCallActions> getRemoteCallActionsProvider,
      Provider<Initialize> initializeProvider, Provider<ViewCall> viewCallProvider,
      Provider<IsPermissionGranted> isPermissionGrantedProvider,
      Provider<RequestMicPermission> requestMicPermissionProvider,
      Provider<AcceptCall> acceptCallProvider, Provider<DeclineCall> declineCallProvider,
      Provider<IgnoreCall> ignoreCallProvider, Provider<CompleteCall> completeCallProvider,
      Provider<HandleIncomingCall> handleIncomingCallProvider,
      Provider<HandleMissedCall> handleMissedCallProvider,
      Provider<HandleIgnoredCall> handleIgnoredCallProvider,
      Provider<HandleRemoteDecline> handleRemoteDeclineProvider,
      Provider<SetMicrophoneEnabled> setMicrophoneEnabledProvider,
      Provider<SetSpeakersEnabled> setSpeakersEnabledProvider,
      Provider<GetHeadsetEnabled> getHeadsetEnabledProvider,
      Provider<StopCallSession> stopCallSessionProvider,
      Provider<UnlockIntercom> unlockIntercomProvider,
      Provider<CallRepositoryImpl.RemoteCallApi> remoteCallApiProvider, Provider<TimeOut> timeOutProvider,
      Provider<GetIntercomById> getIntercomByIdProvider, Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider,
      Provider<Dispatchers> dispatchersProvider) {
    // Within this file all twenty-five parameter types are distinct, so a misplaced argument
    // between create(), the constructor and get() fails to compile instead of silently swapping
    // two dependencies.
    return new CallFeature_Factory(getRemoteCallActionsProvider, initializeProvider, viewCallProvider, isPermissionGrantedProvider, requestMicPermissionProvider, acceptCallProvider, declineCallProvider, ignoreCallProvider, completeCallProvider, handleIncomingCallProvider, handleMissedCallProvider, handleIgnoredCallProvider, handleRemoteDeclineProvider, setMicrophoneEnabledProvider, setSpeakersEnabledProvider, getHeadsetEnabledProvider, stopCallSessionProvider, unlockIntercomProvider, remoteCallApiProvider, timeOutProvider, getIntercomByIdProvider, loggerProvider, contextProvider, hideIncomingCallNotificationProvider, dispatchersProvider);
  }

  /**
   * Bypasses the providers entirely and takes ready-made instances. get() delegates here, so any
   * change to how CallFeature is constructed only needs to be made in this one place.
   */
  public static CallFeature newInstance(GetRemoteCallActions getRemoteCallActions,
      Initialize initialize, ViewCall viewCall, IsPermissionGranted isPermissionGranted,
      RequestMicPermission requestMicPermission, AcceptCall acceptCall, DeclineCall declineCall,
      IgnoreCall ignoreCall, CompleteCall completeCall, HandleIncomingCall handleIncomingCall,
      HandleMissedCall handleMissedCall, HandleIgnoredCall handleIgnoredCall,
      HandleRemoteDecline handleRemoteDecline, SetMicrophoneEnabled setMicrophoneEnabled,
      SetSpeakersEnabled setSpeakersEnabled, GetHeadsetEnabled getHeadsetEnabled,
      StopCallSession stopCallSession, UnlockIntercom unlockIntercom, CallRepositoryImpl.RemoteCallApi remoteCallApi,
      TimeOut timeOut, GetIntercomById getIntercomById, Logger logger, Context context,
      HideIncomingCallNotification hideIncomingCallNotification, Dispatchers dispatchers) {
    // Performs no checks or adaptation, so null arguments reach the CallFeature constructor
    // unchanged.
    return new CallFeature(getRemoteCallActions, initialize, viewCall, isPermissionGranted, requestMicPermission, acceptCall, declineCall, ignoreCall, completeCall, handleIncomingCall, handleMissedCall, handleIgnoredCall, handleRemoteDecline, setMicrophoneEnabled, setSpeakersEnabled, getHeadsetEnabled, stopCallSession, unlockIntercom, remoteCallApi, timeOut, getIntercomById, logger, context, hideIncomingCallNotification, dispatchers);
  }
}
