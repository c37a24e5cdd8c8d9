/*
 * Builds the object graph for incoming and active intercom calls from five required outside
 * dependencies, plus two modules that get default instances when absent. The Builder collects
 * these inputs and passes them to CallComponentImpl, whose constructor fills its provider fields
 * in three ordered passes. Each provider either builds a fresh object on every get() or, when
 * wrapped in DoubleCheck, returns one instance for the life of the component. Several objects are
 * shared that way: a MutableSharedFlow of PjEvent written by BroadcastEventReceiver and read by
 * the call-action and connection code, a MutableSharedFlow of Boolean fed by
 * HeadsetBroadcastReceiver, the ringtone, the audio focus manager and CallFeature. The public
 * accessors either read those providers or build objects directly from ToolProvider and the stored
 * modules.
 */
package com.ub.smartresident.call.di;

import android.content.Context;

import com.google.gson.Gson;
import com.ub.smartresident.call.CallFeature;
import com.ub.smartresident.call.CallFeature_Factory;
import com.ub.smartresident.call.interactor.AcceptCallImpl;
import com.ub.smartresident.call.interactor.AcceptCallImpl_Factory;
import com.ub.smartresident.call.interactor.CompleteCallImpl;
import com.ub.smartresident.call.interactor.CompleteCallImpl_Factory;
import com.ub.smartresident.call.interactor.DeclineCallImpl;
import com.ub.smartresident.call.interactor.DeclineCallImpl_Factory;
import com.ub.smartresident.call.interactor.GetCellularSignalLevelStub;
import com.ub.smartresident.call.interactor.GetCellularSignalLevelStub_Factory;
import com.ub.smartresident.call.interactor.GetIntercomByIdImpl;
import com.ub.smartresident.call.interactor.GetIntercomByIdImpl_Factory;
import com.ub.smartresident.call.interactor.HandleIncomingCallImpl;
import com.ub.smartresident.call.interactor.HandleIncomingCallImpl_Factory;
import com.ub.smartresident.call.interactor.HandleRemoteDeclineImpl;
import com.ub.smartresident.call.interactor.HandleRemoteDeclineImpl_Factory;
import com.ub.smartresident.call.interactor.HasAnotherCallRunningImpl;
import com.ub.smartresident.call.interactor.HasAnotherCallRunningImpl_Factory;
import com.ub.smartresident.call.interactor.HideIncomingCallNotificationImpl;
import com.ub.smartresident.call.interactor.HideIncomingCallNotificationImpl_Factory;
import com.ub.smartresident.call.interactor.IgnoreCallImpl;
import com.ub.smartresident.call.interactor.IgnoreCallImpl_Factory;
import com.ub.smartresident.call.interactor.InitializeImpl;
import com.ub.smartresident.call.interactor.InitializeImpl_Factory;
import com.ub.smartresident.call.interactor.IsCallServiceRegistrationOperable;
import com.ub.smartresident.call.interactor.IsCallServiceRegistrationOperableImpl;
import com.ub.smartresident.call.interactor.IsPermissionGrantedImpl;
import com.ub.smartresident.call.interactor.IsPermissionGrantedImpl_Factory;
import com.ub.smartresident.call.interactor.IsScreenLockedImpl;
import com.ub.smartresident.call.interactor.IsScreenLockedImpl_Factory;
import com.ub.smartresident.call.interactor.LightScreenUpImpl;
import com.ub.smartresident.call.interactor.LightScreenUpImpl_Factory;
import com.ub.smartresident.call.interactor.MuteClientImpl;
import com.ub.smartresident.call.interactor.MuteClientImpl_Factory;
import com.ub.smartresident.call.interactor.MuteRemoteImpl;
import com.ub.smartresident.call.interactor.MuteRemoteImpl_Factory;
import com.ub.smartresident.call.interactor.RegisterCurrentSipAccountImpl;
import com.ub.smartresident.call.interactor.SetMicrophoneEnabledImpl;
import com.ub.smartresident.call.interactor.SetMicrophoneEnabledImpl_Factory;
import com.ub.smartresident.call.interactor.SetupIncomingCallConnectionImpl;
import com.ub.smartresident.call.interactor.SetupIncomingCallConnectionImpl_Factory;
import com.ub.smartresident.call.interactor.ShowIncomingCallNotificationImpl;
import com.ub.smartresident.call.interactor.ShowIncomingCallNotificationImpl_Factory;
import com.ub.smartresident.call.interactor.ShowTelecomIncomingCallImpl;
import com.ub.smartresident.call.interactor.ShowTelecomIncomingCallImpl_Factory;
import com.ub.smartresident.call.interactor.StopCallSessionImpl;
import com.ub.smartresident.call.interactor.StopCallSessionImpl_Factory;
import com.ub.smartresident.call.interactor.SyncIntercoms;
import com.ub.smartresident.call.interactor.SyncIntercomsImpl;
import com.ub.smartresident.call.interactor.SyncSignalLevelImpl;
import com.ub.smartresident.call.interactor.SyncSignalLevelImpl_Factory;
import com.ub.smartresident.call.interactor.TimeOutImpl;
import com.ub.smartresident.call.interactor.TimeOutImpl_Factory;
import com.ub.smartresident.call.interactor.UnlockIntercomImpl;
import com.ub.smartresident.call.interactor.UnlockIntercomImpl_Factory;
import com.ub.smartresident.call.interactor.ViewCallImpl;
import com.ub.smartresident.call.interactor.ViewCallImpl_Factory;
import com.ub.smartresident.call.interactor.callibry.DeclineCallibryCallImpl;
import com.ub.smartresident.call.interactor.callibry.DeclineCallibryCallImpl_Factory;
import com.ub.smartresident.call.interactor.callibry.IgnoreCallibryCallImpl;
import com.ub.smartresident.call.interactor.callibry.IgnoreCallibryCallImpl_Factory;
import com.ub.smartresident.call.interactor.callibry.StopCallibryImpl;
import com.ub.smartresident.call.interactor.callibry.StopCallibryImpl_Factory;
import com.ub.smartresident.call.interactor.permission.RequestBtPermission;
import com.ub.smartresident.call.interactor.permission.RequestBtPermissionImpl;
import com.ub.smartresident.call.interactor.permission.RequestMicPermission;
import com.ub.smartresident.call.interactor.permission.RequestMicPermissionImpl;
import com.ub.smartresident.call.interactor.permission.RequestMicPermissionImpl_Factory;
import com.ub.smartresident.call.interactor.remote.GetCallActionsFromCallibry;
import com.ub.smartresident.call.interactor.remote.GetCallActionsFromCallibry_Factory;
import com.ub.smartresident.call.interactor.remote.GetCallActionsFromPushMessages;
import com.ub.smartresident.call.interactor.remote.GetCallActionsFromPushMessages_Factory;
import com.ub.smartresident.call.interactor.remote.GetCompositeRemoteCallActionsImpl;
import com.ub.smartresident.call.interactor.remote.GetCompositeRemoteCallActionsImpl_Factory;
import com.ub.smartresident.call.interactor.speakers.GetBluetoothHeadsetEnabledImpl;
import com.ub.smartresident.call.interactor.speakers.GetBluetoothHeadsetEnabledImpl_Factory;
import com.ub.smartresident.call.interactor.speakers.GetHeadsetEnabledImpl;
import com.ub.smartresident.call.interactor.speakers.GetHeadsetEnabledImpl_Factory;
import com.ub.smartresident.call.interactor.speakers.GetWiredHeadsetEnabledImpl;
import com.ub.smartresident.call.interactor.speakers.GetWiredHeadsetEnabledImpl_Factory;
import com.ub.smartresident.call.interactor.speakers.SetSpeakersEnabledImpl;
import com.ub.smartresident.call.interactor.speakers.SetSpeakersEnabledImpl_Factory;
import com.ub.smartresident.call.notification.IncomingCallNotification;
import com.ub.smartresident.call.notification.IncomingCallNotification_Factory;
import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.call.repository.CallRepositoryImpl;
import com.ub.smartresident.call.repository.CallRepositoryImpl_Factory;
import com.ub.smartresident.call.service.BroadcastEventReceiver;
import com.ub.smartresident.call.service.BroadcastEventReceiver_Factory;
import com.ub.smartresident.call.service.IncomingCallServiceDelegate;
import com.ub.smartresident.call.service.PjEvent;
import com.ub.smartresident.call.service.SubmitCallActionImpl;
import com.ub.smartresident.call.service.SubmitCallActionImpl_Factory;
import com.ub.smartresident.call.service.messaging.handler.HandleIgnoredCallImpl_Factory;
import com.ub.smartresident.call.service.messaging.handler.HandleMissedCallImpl;
import com.ub.smartresident.call.service.messaging.handler.HandleMissedCallImpl_Factory;
import com.ub.smartresident.call.ui.CallScreenActivity;
import com.ub.smartresident.call.ui.CallScreenActivity_MembersInjector;
import com.ub.smartresident.core.messaging.di.MessagingProvider;
import com.ub.smartresident.core.messaging.model.Message;
import com.ub.smartresident.core.utils.CallAudioFocusManager;
import com.ub.smartresident.core.utils.CallAudioFocusManager_Factory;
import com.ub.smartresident.core.utils.ConnectivityManager;
import com.ub.smartresident.core.utils.Dispatchers;
import com.ub.smartresident.core.utils.GetNowMillis;
import com.ub.smartresident.core.utils.HeadsetBroadcastReceiver;
import com.ub.smartresident.core.utils.HeadsetBroadcastReceiver_Factory;
import com.ub.smartresident.core.utils.Logger;
import com.ub.smartresident.core.utils.RequestUtils;
import com.ub.smartresident.core.utils.RingtoneImpl;
import com.ub.smartresident.core.utils.RingtoneImpl_Factory;
import com.ub.smartresident.core.utils.SendNotificationImpl;
import com.ub.smartresident.core.utils.SendNotificationImpl_Factory;
import com.ub.smartresident.core.utils.di.tools.ToolProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.IntercomRepository;

/**
 * Holds no state and cannot be instantiated; a component can only be obtained through builder()
 * followed by build().
 */
public final class DaggerCallComponent {
  private DaggerCallComponent() {
  }

  /**
   * Each call returns a new, empty Builder. Components built from separate builders, or from
   * separate build() calls, each hold their own DoubleCheck singletons, so they share no flows,
   * ringtone or CallFeature.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component inputs. Setters return this for chaining, may be called in any order,
   * and a repeated call keeps the last value passed.
   */
  public static final class Builder {
    /**
     * Optional: left null here, build() substitutes a new CallModule.
     */
    private CallModule callModule;

    /**
     * Optional as well; in the graph it is only used to supply Dispatchers.
     */
    private TemporaryModule temporaryModule;

    /**
     * Required, together with the four fields below; build() fails if any of them was never set.
     */
    private CallProvider.RemoteConfig remoteConfig;

    private CallProvider.NotificationConfig notificationConfig;

    private MessagingProvider messagingProvider;

    private IntercomRepository intercomRepository;

    private ToolProvider toolProvider;

    private Builder() {
    }

    /**
     * Null is rejected at once by checkNotNull, which throws NullPointerException, so a bad
     * argument surfaces at the setter rather than later at build time. The other setters behave
     * the same way.
     */
    public Builder callModule(CallModule callModule) {
      this.callModule = Preconditions.checkNotNull(callModule);
      return this;
    }

    public Builder temporaryModule(TemporaryModule temporaryModule) {
      this.temporaryModule = Preconditions.checkNotNull(temporaryModule);
      return this;
    }

    public Builder remoteConfig(CallProvider.RemoteConfig remoteConfig) {
      this.remoteConfig = Preconditions.checkNotNull(remoteConfig);
      return this;
    }

    public Builder notificationConfig(CallProvider.NotificationConfig notificationConfig) {
      this.notificationConfig = Preconditions.checkNotNull(notificationConfig);
      return this;
    }

    public Builder messagingProvider(MessagingProvider messagingProvider) {
      this.messagingProvider = Preconditions.checkNotNull(messagingProvider);
      return this;
    }

    public Builder intercomRepository(IntercomRepository intercomRepository) {
      this.intercomRepository = Preconditions.checkNotNull(intercomRepository);
      return this;
    }

    public Builder toolProvider(ToolProvider toolProvider) {
      this.toolProvider = Preconditions.checkNotNull(toolProvider);
      return this;
    }

    /**
     * Validates the inputs and creates the component. The builder is not reset afterwards, so a
     * second build() makes an independent component over the same input objects.
     */
    public CallComponent build() {
      // The two modules are the only inputs with defaults; a caller that never calls
      // callModule(...) still gets a working graph.
      if (callModule == null) {
        this.callModule = new CallModule();
      }
      if (temporaryModule == null) {
        this.temporaryModule = new TemporaryModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the class when the field is
      // still null. For example, a builder given everything except toolProvider fails on the fifth
      // check, after the first four have passed.
      Preconditions.checkBuilderRequirement(remoteConfig, CallProvider.RemoteConfig.class);
      Preconditions.checkBuilderRequirement(notificationConfig, CallProvider.NotificationConfig.class);
      Preconditions.checkBuilderRequirement(messagingProvider, MessagingProvider.class);
      Preconditions.checkBuilderRequirement(intercomRepository, IntercomRepository.class);
      Preconditions.checkBuilderRequirement(toolProvider, ToolProvider.class);
      return new CallComponentImpl(callModule, temporaryModule, remoteConfig, notificationConfig, messagingProvider, intercomRepository, toolProvider);
    }
  }

  /**
   * Holds every provider of the call graph and implements the CallComponent accessors. Its fields
   * are assigned only by the constructor and are not changed afterwards.
   */
  private static final class CallComponentImpl implements CallComponent {
    /**
     * Only the inputs that the direct-construction methods below need are kept as fields. The
     * other inputs (temporaryModule, remoteConfig, notificationConfig) are reached only through
     * providers created during the initialize passes.
     */
    private final CallModule callModule;

    private final MessagingProvider messagingProvider;

    private final IntercomRepository intercomRepository;

    private final ToolProvider toolProvider;

    private final CallComponentImpl callComponentImpl = this;

    /**
     * Adapter over MessagingProvider; each get() asks the provider again rather than caching the
     * flow.
     */
    Provider<Flow<Message>> getPushMessagesProvider;

    Provider<Gson> gsonProvider;

    Provider<Logger> loggerProvider;

    Provider<Context> applicationContextProvider;

    /**
     * Single shared event flow. BroadcastEventReceiver writes into it, and the read-only view in
     * callibryEventsProvider is derived from this same instance.
     */
    Provider<MutableSharedFlow<PjEvent>> mutableCallibryEventsProvider;

    Provider<Flow<PjEvent>> callibryEventsProvider;

    Provider<GetCallActionsFromPushMessages> getCallActionsFromPushMessagesProvider;

    Provider<GetCallActionsFromCallibry> getCallActionsFromCallibryProvider;

    Provider<GetCompositeRemoteCallActionsImpl> getCompositeRemoteCallActionsImplProvider;

    Provider<BroadcastEventReceiver> broadcastEventReceiverProvider;

    Provider<InitializeImpl> initializeImplProvider;

    Provider<LightScreenUpImpl> lightScreenUpImplProvider;

    Provider<IsScreenLockedImpl> isScreenLockedImplProvider;

    Provider<SubmitCallActionImpl> submitCallActionImplProvider;

    Provider<CallProvider.RemoteConfig> remoteConfigProvider;

    /**
     * Scoped: the remote call API is created on first use and then reused by every consumer,
     * including the direct-construction methods.
     */
    Provider<CallRepositoryImpl.RemoteCallApi> callApiProvider;

    Provider<IntercomRepository> intercomRepositoryProvider;

    /**
     * Unscoped: every get() produces a new CallRepositoryImpl over the same Context, Gson and
     * IntercomRepository.
     */
    Provider<CallRepositoryImpl> callRepositoryImplProvider;

    /**
     * Unscoped: CallModule recomputes the URI from remoteConfig on each get().
     */
    Provider<String> callibryWebSocketUriProvider;

    Provider<SyncSignalLevelImpl> syncSignalLevelImplProvider;

    Provider<SetupIncomingCallConnectionImpl> setupIncomingCallConnectionImplProvider;

    Provider<RingtoneImpl> ringtoneImplProvider;

    Provider<CallAudioFocusManager> callAudioFocusManagerProvider;

    Provider<ShowIncomingCallNotificationImpl> showIncomingCallNotificationImplProvider;

    Provider<IncomingCallNotification> incomingCallNotificationProvider;

    Provider<HideIncomingCallNotificationImpl> hideIncomingCallNotificationImplProvider;

    Provider<ViewCallImpl> viewCallImplProvider;

    Provider<IsPermissionGrantedImpl> isPermissionGrantedImplProvider;

    Provider<RequestMicPermissionImpl> requestMicPermissionImplProvider;

    Provider<AcceptCallImpl> acceptCallImplProvider;

    Provider<MuteRemoteImpl> muteRemoteImplProvider;

    Provider<MuteClientImpl> muteClientImplProvider;

    Provider<DeclineCallibryCallImpl> declineCallibryCallImplProvider;

    Provider<StopCallibryImpl> stopCallibryImplProvider;

    Provider<IgnoreCallibryCallImpl> ignoreCallibryCallImplProvider;

    Provider<IgnoreCallImpl> ignoreCallImplProvider;

    Provider<DeclineCallImpl> declineCallImplProvider;

    Provider<CompleteCallImpl> completeCallImplProvider;

    Provider<ConnectivityManager> connectivityManagerProvider;

    Provider<GetNowMillis> getNowMillisProvider;

    Provider<HasAnotherCallRunningImpl> hasAnotherCallRunningImplProvider;

    Provider<ShowTelecomIncomingCallImpl> showTelecomIncomingCallImplProvider;

    Provider<HandleIncomingCallImpl> handleIncomingCallImplProvider;

    Provider<SendNotificationImpl> sendNotificationImplProvider;

    Provider<CallProvider.NotificationConfig> notificationConfigProvider;

    Provider<HandleMissedCallImpl> handleMissedCallImplProvider;

    Provider<HandleRemoteDeclineImpl> handleRemoteDeclineImplProvider;

    Provider<SetMicrophoneEnabledImpl> setMicrophoneEnabledImplProvider;

    Provider<SetSpeakersEnabledImpl> setSpeakersEnabledImplProvider;

    /**
     * Shared speaker-state flow. HeadsetBroadcastReceiver is given this instance, and
     * speakersEnabledProvider exposes a view of it.
     */
    Provider<MutableSharedFlow<Boolean>> mutableSpeakersEnabledProvider;

    Provider<HeadsetBroadcastReceiver> headsetBroadcastReceiverProvider;

    Provider<Flow<Boolean>> speakersEnabledProvider;

    Provider<GetWiredHeadsetEnabledImpl> getWiredHeadsetEnabledImplProvider;

    Provider<GetBluetoothHeadsetEnabledImpl> getBluetoothHeadsetEnabledImplProvider;

    Provider<GetHeadsetEnabledImpl> getHeadsetEnabledImplProvider;

    Provider<StopCallSessionImpl> stopCallSessionImplProvider;

    Provider<UnlockIntercomImpl> unlockIntercomImplProvider;

    Provider<TimeOutImpl> timeOutImplProvider;

    Provider<GetIntercomByIdImpl> getIntercomByIdImplProvider;

    Provider<Dispatchers> dispatchersProvider;

    /**
     * Scoped: getFeature(), getCallEnvironment() and activity injection all receive the same
     * CallFeature.
     */
    Provider<CallFeature> callFeatureProvider;

    /**
     * The parameters mirror the builder fields. None of them is null by this point, because the
     * builder either checked them or defaulted them.
     */
    CallComponentImpl(CallModule callModuleParam,
        TemporaryModule temporaryModuleParam, CallProvider.RemoteConfig remoteConfigParam,
        CallProvider.NotificationConfig notificationConfigParam,
        MessagingProvider messagingProviderParam, IntercomRepository intercomRepositoryParam,
        ToolProvider toolProviderParam) {
      this.callModule = callModuleParam;
      this.messagingProvider = messagingProviderParam;
      this.toolProvider = toolProviderParam;
      this.intercomRepository = intercomRepositoryParam;
      // The three passes must run in this order, and lines inside a pass keep their order too.
      // Each factory create() captures the provider field's current value, so a provider still
      // null when passed would be stored as null. For example,
      // hideIncomingCallNotificationImplProvider in initialize2 depends on
      // incomingCallNotificationProvider, which is assigned at the end of initialize.
      initialize(callModuleParam, temporaryModuleParam, remoteConfigParam, notificationConfigParam, messagingProviderParam, intercomRepositoryParam, toolProviderParam);
      initialize2(callModuleParam, temporaryModuleParam, remoteConfigParam, notificationConfigParam, messagingProviderParam, intercomRepositoryParam, toolProviderParam);
      initialize3(callModuleParam, temporaryModuleParam, remoteConfigParam, notificationConfigParam, messagingProviderParam, intercomRepositoryParam, toolProviderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CallModule callModuleParam,
        final TemporaryModule temporaryModuleParam, final CallProvider.RemoteConfig remoteConfigParam,
        final CallProvider.NotificationConfig notificationConfigParam,
        final MessagingProvider messagingProviderParam,
        final IntercomRepository intercomRepositoryParam, final ToolProvider toolProviderParam) {
      // These adapters wrap the outside providers. Each later get() goes back to MessagingProvider
      // or ToolProvider and null-checks the result.
      this.getPushMessagesProvider = new GetPushMessagesProvider(messagingProviderParam);
      this.gsonProvider = new GsonProvider(toolProviderParam);
      this.loggerProvider = new LoggerProvider(toolProviderParam);
      this.applicationContextProvider = new ApplicationContextProvider(toolProviderParam);
      // Maps push messages into call actions, using Gson for parsing and the application Context
      // and Logger as further inputs.
      this.getCallActionsFromPushMessagesProvider = GetCallActionsFromPushMessages_Factory.create(getPushMessagesProvider, gsonProvider, loggerProvider, applicationContextProvider);
      // DoubleCheck makes this MutableSharedFlow a lazy per-component singleton; without it,
      // writers and readers would each get their own flow and no event would pass between them.
      this.mutableCallibryEventsProvider = DoubleCheck.provider(CallModule_MutableCallibryEventsFactory.create(callModuleParam));
      // Depends on the scoped provider above, so every read-only view it yields is backed by the
      // same mutable flow.
      this.callibryEventsProvider = CallModule_CallibryEventsFactory.create(callModuleParam, mutableCallibryEventsProvider);
      this.getCallActionsFromCallibryProvider = GetCallActionsFromCallibry_Factory.create(callibryEventsProvider);
      // Combines both sources of remote call actions: push messages and the PjEvent flow.
      this.getCompositeRemoteCallActionsImplProvider = GetCompositeRemoteCallActionsImpl_Factory.create(getCallActionsFromPushMessagesProvider, getCallActionsFromCallibryProvider);
      // The receiver gets the writable flow, which is how broadcast events reach the readers wired
      // above.
      this.broadcastEventReceiverProvider = BroadcastEventReceiver_Factory.create(mutableCallibryEventsProvider);
      this.initializeImplProvider = InitializeImpl_Factory.create(applicationContextProvider, broadcastEventReceiverProvider, loggerProvider);
      this.lightScreenUpImplProvider = LightScreenUpImpl_Factory.create(applicationContextProvider);
      this.isScreenLockedImplProvider = IsScreenLockedImpl_Factory.create(applicationContextProvider);
      this.submitCallActionImplProvider = SubmitCallActionImpl_Factory.create(applicationContextProvider);
      // InstanceFactory wraps the object passed to the builder; every get() returns that same
      // object.
      this.remoteConfigProvider = InstanceFactory.create(remoteConfigParam);
      // Scoped, so the API is built from remoteConfig once, on first get(), and then shared.
      this.callApiProvider = DoubleCheck.provider(CallModule_CallApiFactory.create(callModuleParam, remoteConfigProvider));
      this.intercomRepositoryProvider = InstanceFactory.create(intercomRepositoryParam);
      this.callRepositoryImplProvider = CallRepositoryImpl_Factory.create(applicationContextProvider, gsonProvider, intercomRepositoryProvider);
      this.callibryWebSocketUriProvider = CallModule_CallibryWebSocketUriFactory.create(callModuleParam, remoteConfigProvider);
      // The raw (Provider) casts drop the generic type, so a provider typed to an implementation
      // class can be handed to a factory parameter of another provider type. The unchecked
      // warnings this causes are silenced by the annotation on the method.
      // GetCellularSignalLevelStub_Factory.create() takes no dependencies.
      this.syncSignalLevelImplProvider = SyncSignalLevelImpl_Factory.create((Provider) GetCellularSignalLevelStub_Factory.create(), (Provider) callRepositoryImplProvider, callApiProvider, loggerProvider);
      // The connection setup receives the repository, the WebSocket URI, the shared PjEvent view
      // and the signal-level sync, so it must follow all four of them.
      this.setupIncomingCallConnectionImplProvider = SetupIncomingCallConnectionImpl_Factory.create(applicationContextProvider, (Provider) callRepositoryImplProvider, callibryWebSocketUriProvider, callibryEventsProvider, (Provider) syncSignalLevelImplProvider, loggerProvider);
      // The ringtone and the audio focus manager are singletons, so the accept, decline, ignore,
      // timeout and stop paths below act on one instance each.
      this.ringtoneImplProvider = DoubleCheck.provider(RingtoneImpl_Factory.create(applicationContextProvider, loggerProvider));
      this.callAudioFocusManagerProvider = DoubleCheck.provider(CallAudioFocusManager_Factory.create(applicationContextProvider, loggerProvider));
      // Needs the screen, submit-action, connection, ringtone and audio-focus providers already
      // created above, which is why it comes near the end of this pass.
      this.showIncomingCallNotificationImplProvider = ShowIncomingCallNotificationImpl_Factory.create(applicationContextProvider, (Provider) lightScreenUpImplProvider, (Provider) isScreenLockedImplProvider, (Provider) submitCallActionImplProvider, callApiProvider, (Provider) setupIncomingCallConnectionImplProvider, (Provider) ringtoneImplProvider, callAudioFocusManagerProvider);
      // Singleton notification holder; it is assigned last in this pass because initialize2 uses
      // it on its first line.
      this.incomingCallNotificationProvider = DoubleCheck.provider(IncomingCallNotification_Factory.create(applicationContextProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final CallModule callModuleParam,
        final TemporaryModule temporaryModuleParam, final CallProvider.RemoteConfig remoteConfigParam,
        final CallProvider.NotificationConfig notificationConfigParam,
        final MessagingProvider messagingProviderParam,
        final IntercomRepository intercomRepositoryParam, final ToolProvider toolProviderParam) {
      // Reads incomingCallNotificationProvider from the previous pass; moving this line earlier
      // would capture null.
      this.hideIncomingCallNotificationImplProvider = HideIncomingCallNotificationImpl_Factory.create(incomingCallNotificationProvider, (Provider) submitCallActionImplProvider);
      this.viewCallImplProvider = ViewCallImpl_Factory.create(applicationContextProvider, (Provider) showIncomingCallNotificationImplProvider, (Provider) hideIncomingCallNotificationImplProvider, loggerProvider);
      this.isPermissionGrantedImplProvider = IsPermissionGrantedImpl_Factory.create(applicationContextProvider);
      this.requestMicPermissionImplProvider = RequestMicPermissionImpl_Factory.create(applicationContextProvider, loggerProvider);
      // The ringtone and audio focus passed here are the scoped instances, so accepting acts on
      // the same objects that the incoming-call notification path received.
      this.acceptCallImplProvider = AcceptCallImpl_Factory.create((Provider) ringtoneImplProvider, applicationContextProvider, (Provider) callRepositoryImplProvider, callAudioFocusManagerProvider);
      this.muteRemoteImplProvider = MuteRemoteImpl_Factory.create(applicationContextProvider, (Provider) callRepositoryImplProvider);
      this.muteClientImplProvider = MuteClientImpl_Factory.create(applicationContextProvider);
      this.declineCallibryCallImplProvider = DeclineCallibryCallImpl_Factory.create(applicationContextProvider, loggerProvider, (Provider) callRepositoryImplProvider);
      this.stopCallibryImplProvider = StopCallibryImpl_Factory.create(applicationContextProvider, loggerProvider);
      this.ignoreCallibryCallImplProvider = IgnoreCallibryCallImpl_Factory.create(applicationContextProvider, loggerProvider, (Provider) callRepositoryImplProvider);
      // Ignoring a call brings together the ringtone, focus, mute, notification, stop and
      // connection providers, so every one of them must already be assigned.
      this.ignoreCallImplProvider = IgnoreCallImpl_Factory.create(callApiProvider, (Provider) ringtoneImplProvider, callAudioFocusManagerProvider, (Provider) muteRemoteImplProvider, (Provider) muteClientImplProvider, (Provider) hideIncomingCallNotificationImplProvider, (Provider) stopCallibryImplProvider, applicationContextProvider, (Provider) callRepositoryImplProvider, (Provider) ignoreCallibryCallImplProvider, (Provider) setupIncomingCallConnectionImplProvider);
      // Decline depends on acceptCallImplProvider and ignoreCallImplProvider, both created earlier
      // in this pass.
      this.declineCallImplProvider = DeclineCallImpl_Factory.create((Provider) acceptCallImplProvider, (Provider) ringtoneImplProvider, callAudioFocusManagerProvider, (Provider) muteRemoteImplProvider, (Provider) muteClientImplProvider, (Provider) declineCallibryCallImplProvider, (Provider) stopCallibryImplProvider, (Provider) hideIncomingCallNotificationImplProvider, (Provider) isPermissionGrantedImplProvider, (Provider) ignoreCallImplProvider, applicationContextProvider, (Provider) setupIncomingCallConnectionImplProvider);
      // Completion takes mostly the same dependencies as decline, minus the permission check, the
      // ignore action and the Context.
      this.completeCallImplProvider = CompleteCallImpl_Factory.create((Provider) acceptCallImplProvider, (Provider) ringtoneImplProvider, callAudioFocusManagerProvider, (Provider) muteRemoteImplProvider, (Provider) muteClientImplProvider, (Provider) declineCallibryCallImplProvider, (Provider) stopCallibryImplProvider, (Provider) hideIncomingCallNotificationImplProvider, (Provider) setupIncomingCallConnectionImplProvider);
      // These ToolProvider adapters are created here because handleIncomingCallImplProvider, two
      // lines below, is their first consumer.
      this.connectivityManagerProvider = new ConnectivityManagerProvider(toolProviderParam);
      this.getNowMillisProvider = new GetNowMillisProvider(toolProviderParam);
      this.hasAnotherCallRunningImplProvider = HasAnotherCallRunningImpl_Factory.create(applicationContextProvider);
      this.showTelecomIncomingCallImplProvider = ShowTelecomIncomingCallImpl_Factory.create(applicationContextProvider, loggerProvider);
      // Handling an incoming call needs connectivity, the repository, connection setup, the clock,
      // the other-call check, both notification paths and the ringtone.
      this.handleIncomingCallImplProvider = HandleIncomingCallImpl_Factory.create(connectivityManagerProvider, (Provider) callRepositoryImplProvider, (Provider) setupIncomingCallConnectionImplProvider, getNowMillisProvider, (Provider) hasAnotherCallRunningImplProvider, (Provider) showIncomingCallNotificationImplProvider, (Provider) showTelecomIncomingCallImplProvider, (Provider) ringtoneImplProvider, loggerProvider);
      this.sendNotificationImplProvider = SendNotificationImpl_Factory.create(applicationContextProvider);
      // Wraps the NotificationConfig given to the builder; its only consumer is the missed-call
      // handler on the next line.
      this.notificationConfigProvider = InstanceFactory.create(notificationConfigParam);
      this.handleMissedCallImplProvider = HandleMissedCallImpl_Factory.create(applicationContextProvider, gsonProvider, (Provider) sendNotificationImplProvider, notificationConfigProvider);
      // Handles a decline that comes from the remote side; it uses many of the same providers as
      // the local decline path.
      this.handleRemoteDeclineImplProvider = HandleRemoteDeclineImpl_Factory.create((Provider) ringtoneImplProvider, callAudioFocusManagerProvider, (Provider) muteRemoteImplProvider, (Provider) muteClientImplProvider, (Provider) hideIncomingCallNotificationImplProvider, (Provider) stopCallibryImplProvider, (Provider) setupIncomingCallConnectionImplProvider, (Provider) declineCallibryCallImplProvider, applicationContextProvider);
      this.setMicrophoneEnabledImplProvider = SetMicrophoneEnabledImpl_Factory.create(applicationContextProvider, (Provider) muteClientImplProvider);
      this.setSpeakersEnabledImplProvider = SetSpeakersEnabledImpl_Factory.create(applicationContextProvider);
      // Last line of this pass because the headset receiver and the speakers view at the start of
      // initialize3 both depend on it.
      this.mutableSpeakersEnabledProvider = DoubleCheck.provider(CallModule_MutableSpeakersEnabledFactory.create(callModuleParam));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final CallModule callModuleParam,
        final TemporaryModule temporaryModuleParam, final CallProvider.RemoteConfig remoteConfigParam,
        final CallProvider.NotificationConfig notificationConfigParam,
        final MessagingProvider messagingProviderParam,
        final IntercomRepository intercomRepositoryParam, final ToolProvider toolProviderParam) {
      // The receiver gets the writable speaker flow; speakersEnabledProvider on the next line
      // reads the same instance.
      this.headsetBroadcastReceiverProvider = HeadsetBroadcastReceiver_Factory.create(mutableSpeakersEnabledProvider);
      this.speakersEnabledProvider = CallModule_SpeakersEnabledFactory.create(callModuleParam, mutableSpeakersEnabledProvider);
      // Wired-headset detection combines the receiver and the speaker view, both assigned just
      // above.
      this.getWiredHeadsetEnabledImplProvider = GetWiredHeadsetEnabledImpl_Factory.create(applicationContextProvider, headsetBroadcastReceiverProvider, speakersEnabledProvider, loggerProvider);
      this.getBluetoothHeadsetEnabledImplProvider = GetBluetoothHeadsetEnabledImpl_Factory.create(applicationContextProvider, loggerProvider);
      // Combines the wired and Bluetooth detectors, so both must be assigned first.
      this.getHeadsetEnabledImplProvider = GetHeadsetEnabledImpl_Factory.create((Provider) getWiredHeadsetEnabledImplProvider, (Provider) getBluetoothHeadsetEnabledImplProvider);
      this.stopCallSessionImplProvider = StopCallSessionImpl_Factory.create((Provider) ringtoneImplProvider, callAudioFocusManagerProvider, (Provider) stopCallibryImplProvider, (Provider) hideIncomingCallNotificationImplProvider, loggerProvider, (Provider) setupIncomingCallConnectionImplProvider, applicationContextProvider);
      // Unlocking uses stopCallSessionImplProvider from the line above and declineCallImplProvider
      // from initialize2.
      this.unlockIntercomImplProvider = UnlockIntercomImpl_Factory.create(applicationContextProvider, callApiProvider, (Provider) acceptCallImplProvider, (Provider) stopCallSessionImplProvider, (Provider) declineCallImplProvider, (Provider) setupIncomingCallConnectionImplProvider);
      this.timeOutImplProvider = TimeOutImpl_Factory.create((Provider) ringtoneImplProvider, callAudioFocusManagerProvider, (Provider) muteRemoteImplProvider, (Provider) muteClientImplProvider, (Provider) hideIncomingCallNotificationImplProvider, (Provider) ignoreCallibryCallImplProvider, applicationContextProvider, (Provider) setupIncomingCallConnectionImplProvider);
      this.getIntercomByIdImplProvider = GetIntercomByIdImpl_Factory.create(intercomRepositoryProvider, loggerProvider);
      // This is the only place temporaryModule is used. The Dispatchers are scoped, so the feature
      // receives one instance.
      this.dispatchersProvider = DoubleCheck.provider(TemporaryModule_DispatchersFactory.create(temporaryModuleParam));
      // Must stay last: the CallFeature factory takes almost every provider above and would
      // capture null for any not yet assigned. HandleIgnoredCallImpl_Factory.create() needs no
      // dependencies, so it is created inline here. DoubleCheck keeps one feature for the whole
      // component.
      this.callFeatureProvider = DoubleCheck.provider(CallFeature_Factory.create((Provider) getCompositeRemoteCallActionsImplProvider, (Provider) initializeImplProvider, (Provider) viewCallImplProvider, (Provider) isPermissionGrantedImplProvider, (Provider) requestMicPermissionImplProvider, (Provider) acceptCallImplProvider, (Provider) declineCallImplProvider, (Provider) ignoreCallImplProvider, (Provider) completeCallImplProvider, (Provider) handleIncomingCallImplProvider, (Provider) handleMissedCallImplProvider, (Provider) HandleIgnoredCallImpl_Factory.create(), (Provider) handleRemoteDeclineImplProvider, (Provider) setMicrophoneEnabledImplProvider, (Provider) setSpeakersEnabledImplProvider, (Provider) getHeadsetEnabledImplProvider, (Provider) stopCallSessionImplProvider, (Provider) unlockIntercomImplProvider, callApiProvider, (Provider) timeOutImplProvider, (Provider) getIntercomByIdImplProvider, loggerProvider, applicationContextProvider, (Provider) hideIncomingCallNotificationImplProvider, dispatchersProvider));
    }

    @Override
    public CallEnvironment getCallEnvironment() {
      // Builds a new MessagingWorker on each call but pairs it with the single CallFeature, so two
      // environments share one feature.
      return new CallEnvironment(messagingWorker(), callFeatureProvider.get());
    }

    @Override
    public RequestMicPermission getRequestMicPermission() {
      // Builds a new instance on each call straight from ToolProvider rather than through
      // requestMicPermissionImplProvider.
      return requestMicPermissionImpl();
    }

    @Override
    public RequestBtPermission getRequestBtPermission() {
      // Like the mic variant, built fresh on each call from the application Context and Logger.
      return requestBtPermissionImpl();
    }

    @Override
    public IsCallServiceRegistrationOperable isCallServiceRegistrationOperable() {
      // Built fresh on each call; see isCallServiceRegistrationOperableImpl() for its inputs.
      return isCallServiceRegistrationOperableImpl();
    }

    @Override
    public Context applicationContext() {
      // This accessor and the four below forward to ToolProvider on every call.
      // checkNotNullFromComponent throws NullPointerException if ToolProvider returns null.
      return Preconditions.checkNotNullFromComponent(toolProvider.applicationContext());
    }

    @Override
    public Gson gson() {
      return Preconditions.checkNotNullFromComponent(toolProvider.gson());
    }

    @Override
    public ConnectivityManager connectivityManager() {
      return Preconditions.checkNotNullFromComponent(toolProvider.connectivityManager());
    }

    @Override
    public GetNowMillis getNowMillis() {
      return Preconditions.checkNotNullFromComponent(toolProvider.getNowMillis());
    }

    @Override
    public Logger logger() {
      return Preconditions.checkNotNullFromComponent(toolProvider.logger());
    }

    @Override
    public void inject(CallScreenActivity activity) {
      // Delegates to injectCallScreenActivity, which sets the activity's fields.
      injectCallScreenActivity(activity);
    }

    @Override
    public CallFeature getFeature() {
      // Returns the same instance on every call, because callFeatureProvider is scoped.
      return callFeatureProvider.get();
    }

    @Override
    public IncomingCallNotification getIncomingCallNotification() {
      // Scoped, so every caller receives the same notification object.
      return incomingCallNotificationProvider.get();
    }

    @Override
    public BroadcastEventReceiver getCallibryBroadcastReceiver() {
      // Returns a new receiver each time, but every receiver wraps the single mutable PjEvent
      // flow, so events from any of them reach all readers.
      return new BroadcastEventReceiver(mutableCallibryEventsProvider.get());
    }

    @Override
    public SyncIntercoms getSyncIntercoms() {
      // A new sync object is built per call; see syncIntercomsImpl().
      return syncIntercomsImpl();
    }

    @Override
    public CallRepository getCallRepository() {
      // Returns a fresh repository on each call; no repository instance is shared with the graph's
      // providers.
      return callRepositoryImpl();
    }

    @Override
    public IncomingCallServiceDelegate getIncomingServiceDelegate() {
      // Each delegate gets its own SyncSignalLevelImpl, but all of them share the scoped call API.
      return new IncomingCallServiceDelegate(syncSignalLevelImpl());
    }

    MessagingWorker messagingWorker() {
      // The push-message flow is fetched from MessagingProvider when the worker is built and
      // null-checked.
      return new MessagingWorker(Preconditions.checkNotNullFromComponent(messagingProvider.getPushMessages()));
    }

    RequestMicPermissionImpl requestMicPermissionImpl() {
      // Builds a fresh instance from the ToolProvider's Context and Logger on every call.
      return new RequestMicPermissionImpl(Preconditions.checkNotNullFromComponent(toolProvider.applicationContext()), Preconditions.checkNotNullFromComponent(toolProvider.logger()));
    }

    RequestBtPermissionImpl requestBtPermissionImpl() {
      // Built the same way as the mic variant, from the application Context and Logger.
      return new RequestBtPermissionImpl(Preconditions.checkNotNullFromComponent(toolProvider.applicationContext()), Preconditions.checkNotNullFromComponent(toolProvider.logger()));
    }

    Flow<PjEvent> callibryEventsFlowOfPjEvent() {
      // Calls the module method directly with the singleton mutable flow, so the result views the
      // same events that callibryEventsProvider exposes.
      return CallModule_CallibryEventsFactory.callibryEvents(this.callModule, mutableCallibryEventsProvider.get());
    }

    IsCallServiceRegistrationOperableImpl isCallServiceRegistrationOperableImpl() {
      // Combines the Context, a new RegisterCurrentSipAccountImpl built with no arguments, the
      // shared PjEvent view and the Logger.
      return new IsCallServiceRegistrationOperableImpl(Preconditions.checkNotNullFromComponent(toolProvider.applicationContext()), new RegisterCurrentSipAccountImpl(), callibryEventsFlowOfPjEvent(), Preconditions.checkNotNullFromComponent(toolProvider.logger()));
    }

    CallRepositoryImpl callRepositoryImpl() {
      // Same construction as CallRepositoryImpl_Factory would perform, using the
      // IntercomRepository stored by the constructor.
      return new CallRepositoryImpl(Preconditions.checkNotNullFromComponent(toolProvider.applicationContext()), Preconditions.checkNotNullFromComponent(toolProvider.gson()), this.intercomRepository);
    }

    SubmitCallActionImpl submitCallActionImpl() {
      return new SubmitCallActionImpl(Preconditions.checkNotNullFromComponent(toolProvider.applicationContext()));
    }

    GetIntercomByIdImpl getIntercomByIdImpl() {
      return new GetIntercomByIdImpl(this.intercomRepository, Preconditions.checkNotNullFromComponent(toolProvider.logger()));
    }

    GetViewModelFactory getViewModelFactory() {
      // The module builds the view-model factory from a fresh submit action, a fresh intercom
      // lookup and the Logger.
      return CallModule_CallViewModelFactoryProviderFactory.callViewModelFactoryProvider(this.callModule, submitCallActionImpl(), getIntercomByIdImpl(), Preconditions.checkNotNullFromComponent(toolProvider.logger()));
    }

    AcceptCallImpl acceptCallImpl() {
      // A new AcceptCallImpl, but over the scoped ringtone and audio focus manager, so it acts on
      // the same instances as the feature's own accept path.
      return new AcceptCallImpl(ringtoneImplProvider.get(), Preconditions.checkNotNullFromComponent(toolProvider.applicationContext()), callRepositoryImpl(), callAudioFocusManagerProvider.get());
    }

    RequestUtils requestUtils() {
      // Gets its own CallRepositoryImpl, separate from the one syncIntercomsImpl() creates for
      // itself.
      return new RequestUtils(callRepositoryImpl());
    }

    SyncIntercomsImpl syncIntercomsImpl() {
      // callRepositoryImpl() runs twice per call here, once inside requestUtils() and once
      // directly, so the sync object and its RequestUtils hold two distinct repositories.
      return new SyncIntercomsImpl(requestUtils(), callRepositoryImpl(), Preconditions.checkNotNullFromComponent(toolProvider.gson()));
    }

    SyncSignalLevelImpl syncSignalLevelImpl() {
      // A new GetCellularSignalLevelStub and repository on each call; the call API is the scoped
      // instance.
      return new SyncSignalLevelImpl(new GetCellularSignalLevelStub(), callRepositoryImpl(), callApiProvider.get(), Preconditions.checkNotNullFromComponent(toolProvider.logger()));
    }

    private CallScreenActivity injectCallScreenActivity(CallScreenActivity instance) {
      // Sets the activity's fields one by one. The feature is the component-wide singleton, while
      // the repository, view-model factory, submit action and accept action are new for each
      // injected activity.
      CallScreenActivity_MembersInjector.injectCallRepository(instance, callRepositoryImpl());
      CallScreenActivity_MembersInjector.injectGetViewModelFactory(instance, getViewModelFactory());
      CallScreenActivity_MembersInjector.injectSubmitCallAction(instance, submitCallActionImpl());
      CallScreenActivity_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(toolProvider.logger()));
      CallScreenActivity_MembersInjector.injectFeature(instance, callFeatureProvider.get());
      CallScreenActivity_MembersInjector.injectAcceptCall(instance, acceptCallImpl());
      return instance;
    }

    /**
     * Adapts MessagingProvider to Provider; get() queries it each time and rejects a null flow
     * with NullPointerException.
     */
    private static final class GetPushMessagesProvider implements Provider<Flow<Message>> {
      private final MessagingProvider messagingProvider;

      GetPushMessagesProvider(MessagingProvider messagingProvider) {
        this.messagingProvider = messagingProvider;
      }

      @Override
      public Flow<Message> get() {
        return Preconditions.checkNotNullFromComponent(messagingProvider.getPushMessages());
      }
    }

    /**
     * Adapts ToolProvider.gson(); like the adapters below, it caches nothing and null-checks each
     * result.
     */
    private static final class GsonProvider implements Provider<Gson> {
      private final ToolProvider toolProvider;

      GsonProvider(ToolProvider toolProvider) {
        this.toolProvider = toolProvider;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(toolProvider.gson());
      }
    }

    /**
     * Returns the ToolProvider's Logger on each get().
     */
    private static final class LoggerProvider implements Provider<Logger> {
      private final ToolProvider toolProvider;

      LoggerProvider(ToolProvider toolProvider) {
        this.toolProvider = toolProvider;
      }

      @Override
      public Logger get() {
        return Preconditions.checkNotNullFromComponent(toolProvider.logger());
      }
    }

    /**
     * Supplies the application Context to the many factories that take applicationContextProvider.
     */
    private static final class ApplicationContextProvider implements Provider<Context> {
      private final ToolProvider toolProvider;

      ApplicationContextProvider(ToolProvider toolProvider) {
        this.toolProvider = toolProvider;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(toolProvider.applicationContext());
      }
    }

    /**
     * Supplies the ToolProvider's ConnectivityManager; its only consumer in the graph is the
     * incoming-call handler.
     */
    private static final class ConnectivityManagerProvider implements Provider<ConnectivityManager> {
      private final ToolProvider toolProvider;

      ConnectivityManagerProvider(ToolProvider toolProvider) {
        this.toolProvider = toolProvider;
      }

      @Override
      public ConnectivityManager get() {
        return Preconditions.checkNotNullFromComponent(toolProvider.connectivityManager());
      }
    }

    /**
     * Supplies the clock abstraction from ToolProvider, used only by the incoming-call handler.
     */
    private static final class GetNowMillisProvider implements Provider<GetNowMillis> {
      private final ToolProvider toolProvider;

      GetNowMillisProvider(ToolProvider toolProvider) {
        this.toolProvider = toolProvider;
      }

      @Override
      public GetNowMillis get() {
        return Preconditions.checkNotNullFromComponent(toolProvider.getNowMillis());
      }
    }
  }
}
