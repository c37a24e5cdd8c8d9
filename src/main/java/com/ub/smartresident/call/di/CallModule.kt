/*
 * Supplies the call feature's Dagger bindings. The nested Bindings interface maps each call
 * interactor, repository and service interface to its implementation, and the provider methods
 * build what constructor injection alone cannot. Those are a Retrofit API built from RemoteConfig
 * and two shared flows, one for call-engine events and one for speaker state. Each flow is exposed
 * as a mutable singleton and as a read-only Flow under the same qualifier. The providers also
 * build the web-socket URI string and the factory function for the call screen's view model.
 * Bindings and TemporaryModule come in through includes, so installing this module installs them
 * too.
 */
package com.ub.smartresident.call.di

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ub.smartresident.call.interactor.AcceptCall
import com.ub.smartresident.call.interactor.AcceptCallImpl
import com.ub.smartresident.call.interactor.CallibryEvents
import com.ub.smartresident.call.interactor.CompleteCall
import com.ub.smartresident.call.interactor.CompleteCallImpl
import com.ub.smartresident.call.interactor.DeclineCall
import com.ub.smartresident.call.interactor.DeclineCallImpl
import com.ub.smartresident.call.interactor.GetCellularSignalLevel
import com.ub.smartresident.call.interactor.GetCellularSignalLevelStub
import com.ub.smartresident.call.interactor.GetIntercomById
import com.ub.smartresident.call.interactor.GetIntercomByIdImpl
import com.ub.smartresident.call.interactor.HandleIncomingCall
import com.ub.smartresident.call.interactor.HandleIncomingCallImpl
import com.ub.smartresident.call.interactor.HandleRemoteDecline
import com.ub.smartresident.call.interactor.HandleRemoteDeclineImpl
import com.ub.smartresident.call.interactor.HasAnotherCallRunning
import com.ub.smartresident.call.interactor.HasAnotherCallRunningImpl
import com.ub.smartresident.call.interactor.HideIncomingCallNotification
import com.ub.smartresident.call.interactor.HideIncomingCallNotificationImpl
import com.ub.smartresident.call.interactor.IgnoreCall
import com.ub.smartresident.call.interactor.IgnoreCallImpl
import com.ub.smartresident.call.interactor.Initialize
import com.ub.smartresident.call.interactor.InitializeImpl
import com.ub.smartresident.call.interactor.IsCallServiceRegistrationOperable
import com.ub.smartresident.call.interactor.IsCallServiceRegistrationOperableImpl
import com.ub.smartresident.call.interactor.IsPermissionGranted
import com.ub.smartresident.call.interactor.IsPermissionGrantedImpl
import com.ub.smartresident.call.interactor.IsScreenLocked
import com.ub.smartresident.call.interactor.IsScreenLockedImpl
import com.ub.smartresident.call.interactor.LightScreenUp
import com.ub.smartresident.call.interactor.LightScreenUpImpl
import com.ub.smartresident.call.interactor.MuteClient
import com.ub.smartresident.call.interactor.MuteClientImpl
import com.ub.smartresident.call.interactor.MuteRemote
import com.ub.smartresident.call.interactor.MuteRemoteImpl
import com.ub.smartresident.call.interactor.RegisterCurrentSipAccount
import com.ub.smartresident.call.interactor.RegisterCurrentSipAccountImpl
import com.ub.smartresident.call.interactor.SetMicrophoneEnabled
import com.ub.smartresident.call.interactor.SetMicrophoneEnabledImpl
import com.ub.smartresident.call.interactor.SetupIncomingCallConnection
import com.ub.smartresident.call.interactor.SetupIncomingCallConnectionImpl
import com.ub.smartresident.call.interactor.ShowIncomingCallNotification
import com.ub.smartresident.call.interactor.ShowIncomingCallNotificationImpl
import com.ub.smartresident.call.interactor.ShowTelecomIncomingCall
import com.ub.smartresident.call.interactor.ShowTelecomIncomingCallImpl
import com.ub.smartresident.call.interactor.StartRingtone
import com.ub.smartresident.call.interactor.StartRingtoneImpl
import com.ub.smartresident.call.interactor.StopCallSession
import com.ub.smartresident.call.interactor.StopCallSessionImpl
import com.ub.smartresident.call.interactor.SyncIntercoms
import com.ub.smartresident.call.interactor.SyncIntercomsImpl
import com.ub.smartresident.call.interactor.SyncSignalLevel
import com.ub.smartresident.call.interactor.SyncSignalLevelImpl
import com.ub.smartresident.call.interactor.TimeOut
import com.ub.smartresident.call.interactor.TimeOutImpl
import com.ub.smartresident.call.interactor.UnlockIntercom
import com.ub.smartresident.call.interactor.UnlockIntercomImpl
import com.ub.smartresident.call.interactor.ViewCall
import com.ub.smartresident.call.interactor.ViewCallImpl
import com.ub.smartresident.call.interactor.WsUri
import com.ub.smartresident.call.interactor.callibry.AcceptCallibryCall
import com.ub.smartresident.call.interactor.callibry.AcceptCallibryCallImpl
import com.ub.smartresident.call.interactor.callibry.DeclineCallibryCall
import com.ub.smartresident.call.interactor.callibry.DeclineCallibryCallImpl
import com.ub.smartresident.call.interactor.callibry.IgnoreCallibryCall
import com.ub.smartresident.call.interactor.callibry.IgnoreCallibryCallImpl
import com.ub.smartresident.call.interactor.callibry.StopCallibry
import com.ub.smartresident.call.interactor.callibry.StopCallibryImpl
import com.ub.smartresident.call.interactor.permission.RequestBtPermission
import com.ub.smartresident.call.interactor.permission.RequestBtPermissionImpl
import com.ub.smartresident.call.interactor.permission.RequestMicPermission
import com.ub.smartresident.call.interactor.permission.RequestMicPermissionImpl
import com.ub.smartresident.call.interactor.remote.GetCompositeRemoteCallActionsImpl
import com.ub.smartresident.call.interactor.remote.GetRemoteCallActions
import com.ub.smartresident.call.interactor.speakers.GetBluetoothHeadsetEnabled
import com.ub.smartresident.call.interactor.speakers.GetBluetoothHeadsetEnabledImpl
import com.ub.smartresident.call.interactor.speakers.GetHeadsetEnabled
import com.ub.smartresident.call.interactor.speakers.GetHeadsetEnabledImpl
import com.ub.smartresident.call.interactor.speakers.GetWiredHeadsetEnabled
import com.ub.smartresident.call.interactor.speakers.GetWiredHeadsetEnabledImpl
import com.ub.smartresident.call.interactor.speakers.SetSpeakersEnabled
import com.ub.smartresident.call.interactor.speakers.SetSpeakersEnabledImpl
import com.ub.smartresident.call.interactor.speakers.SpeakersEnabled
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.call.repository.CallRepositoryImpl
import com.ub.smartresident.call.service.PjEvent
import com.ub.smartresident.call.service.PjSipCallInit
import com.ub.smartresident.call.service.SubmitCallAction
import com.ub.smartresident.call.service.SubmitCallActionImpl
import com.ub.smartresident.call.service.messaging.handler.HandleIgnoredCall
import com.ub.smartresident.call.service.messaging.handler.HandleIgnoredCallImpl
import com.ub.smartresident.call.service.messaging.handler.HandleMissedCall
import com.ub.smartresident.call.service.messaging.handler.HandleMissedCallImpl
import com.ub.smartresident.call.ui.CallViewModel
import com.ub.smartresident.core.messaging.service.HandleMessaging
import com.ub.smartresident.core.utils.Logger
import com.ub.smartresident.core.utils.Ringtone
import com.ub.smartresident.core.utils.RingtoneImpl
import com.ub.smartresident.core.utils.SendNotification
import com.ub.smartresident.core.utils.SendNotificationImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This class has non-static provider methods, so Dagger must construct an instance of it when the
 * component is built; with its no-argument constructor that happens automatically.
 */
@Module(includes = [CallModule.Bindings::class, TemporaryModule::class])
internal class CallModule {
    /**
     * Logs under the INCOMING_CALL tag when that instance is created, which shows in logcat when
     * the call graph is being assembled.
     */
    init {
        Log.d("INCOMING_CALL","Create module")
    }

    @Module
    interface Bindings {

        @Binds
        fun acceptCall(impl: AcceptCallImpl): AcceptCall

        @Binds
        fun acceptCallibryCall(impl: AcceptCallibryCallImpl): AcceptCallibryCall

        @Binds
        fun callRepository(impl: CallRepositoryImpl): CallRepository

        @Binds
        fun completeCall(impl: CompleteCallImpl): CompleteCall

        @Binds
        fun connect(impl: SetupIncomingCallConnectionImpl): SetupIncomingCallConnection

        @Binds
        fun declineCall(impl: DeclineCallImpl): DeclineCall

        @Binds
        fun declineCallibryCall(impl: DeclineCallibryCallImpl): DeclineCallibryCall

        @Binds
        fun getBluetoothHeadsetEnabled(impl: GetBluetoothHeadsetEnabledImpl): GetBluetoothHeadsetEnabled

        @Binds
        fun getHeadsetEnabled(impl: GetHeadsetEnabledImpl): GetHeadsetEnabled

        @Binds
        fun getIntercomsById(impl: GetIntercomByIdImpl): GetIntercomById

        @Binds
        fun getRemoteCallActions(impl: GetCompositeRemoteCallActionsImpl): GetRemoteCallActions

        @Binds
        fun getSignalLevel(impl: GetCellularSignalLevelStub): GetCellularSignalLevel

        @Binds
        fun getWiredHeadsetEnabled(impl: GetWiredHeadsetEnabledImpl): GetWiredHeadsetEnabled

        @Binds
        fun handleIgnoredCall(impl: HandleIgnoredCallImpl): HandleIgnoredCall

        @Binds
        fun handleIncomingCall(impl: HandleIncomingCallImpl): HandleIncomingCall

        @Binds
        @IntoSet
        fun handleIncomingCallIntoSet(impl: HandleIncomingCallImpl): HandleMessaging

        @Binds
        fun handleMissedCall(impl: HandleMissedCallImpl): HandleMissedCall

        /**
         * Same pattern for missed calls, so this module adds the incoming-call and missed-call
         * handlers to Set<HandleMessaging>, alongside any contributions from elsewhere in the
         * graph.
         */
        @Binds
        @IntoSet
        fun handleMissedCallIntoSet(impl: HandleMissedCallImpl): HandleMessaging

        @Binds
        fun handleRemoteDecline(impl: HandleRemoteDeclineImpl): HandleRemoteDecline

        @Binds
        fun hasAnotherCallRunning(impl: HasAnotherCallRunningImpl): HasAnotherCallRunning

        @Binds
        fun hideIncomingCallNotification(impl: HideIncomingCallNotificationImpl): HideIncomingCallNotification

        @Binds
        fun ignoreCall(impl: IgnoreCallImpl): IgnoreCall

        @Binds
        fun ignoreCallibryCall(impl: IgnoreCallibryCallImpl): IgnoreCallibryCall

        @Binds
        fun initialize(impl: InitializeImpl): Initialize

        @Binds
        fun isCallServiceRegistrationOperable(impl: IsCallServiceRegistrationOperableImpl): IsCallServiceRegistrationOperable

        @Binds
        fun isPermissionGranted(impl: IsPermissionGrantedImpl): IsPermissionGranted

        @Binds
        fun isScreenLocked(impl: IsScreenLockedImpl): IsScreenLocked

        @Binds
        fun lightScreenUp(impl: LightScreenUpImpl): LightScreenUp

        @Binds
        fun muteClient(impl: MuteClientImpl): MuteClient

        @Binds
        fun muteRemote(impl: MuteRemoteImpl): MuteRemote

        @Binds
        fun registerCurrentSipAccount(impl: RegisterCurrentSipAccountImpl): RegisterCurrentSipAccount

        @Binds
        fun requestBtPermission(impl: RequestBtPermissionImpl): RequestBtPermission

        @Binds
        fun requestPermission(impl: RequestMicPermissionImpl): RequestMicPermission

        /**
         * Core utility interfaces are bound here as well, so this graph supplies its own Ringtone
         * and SendNotification implementations.
         */
        @Binds
        fun ringtone(ringtoneImpl: RingtoneImpl): Ringtone

        @Binds
        fun sendNotification(impl: SendNotificationImpl): SendNotification

        @Binds
        fun setMicrophoneEnabled(impl: SetMicrophoneEnabledImpl): SetMicrophoneEnabled

        @Binds
        fun setSpeakersEnabled(impl: SetSpeakersEnabledImpl): SetSpeakersEnabled

        @Binds
        fun showIncomingCallNotification(impl: ShowIncomingCallNotificationImpl): ShowIncomingCallNotification

        @Binds
        fun showTelecomIncomingCall(impl: ShowTelecomIncomingCallImpl): ShowTelecomIncomingCall

        @Binds
        fun startRingtone(impl: StartRingtoneImpl): StartRingtone

        @Binds
        fun stopCallSession(impl: StopCallSessionImpl): StopCallSession

        @Binds
        fun stopCallibry(impl: StopCallibryImpl): StopCallibry

        @Binds
        fun submitCallAction(impl: SubmitCallActionImpl): SubmitCallAction

        @Binds
        fun syncIntercoms(impl: SyncIntercomsImpl): SyncIntercoms

        @Binds
        fun syncSignalLevel(impl: SyncSignalLevelImpl): SyncSignalLevel

        @Binds
        fun timeOutCall(impl: TimeOutImpl): TimeOut

        @Binds
        fun unlockIntercom(impl: UnlockIntercomImpl): UnlockIntercom

        @Binds
        fun viewCall(impl: ViewCallImpl): ViewCall
    }

    /**
     * Singleton, so the Retrofit instance and the generated API proxy are built once per component
     * and shared by every injection of RemoteCallApi.
     */
    @Provides
    @Singleton
    fun callApi(config: CallProvider.RemoteConfig): CallRepositoryImpl.RemoteCallApi {
        // Every relative endpoint path resolves against restApiUrl, and all requests go through
        // the supplied authorized OkHttp client. Retrofit rejects a base URL whose path does not
        // end in a slash, so the config value must follow that form. Gson converts request and
        // response bodies.
        val retrofit = Retrofit.Builder()
            .baseUrl(config.restApiUrl)
            .client(config.authorizedClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // Retrofit generates the implementation of the RemoteCallApi interface declared inside
        // CallRepositoryImpl.
        return retrofit.create(CallRepositoryImpl.RemoteCallApi::class.java)
    }

    @Provides
    @Singleton
    @CallibryEvents
    fun mutableCallibryEvents(): MutableSharedFlow<PjEvent> {
        // With no replay, a new collector sees only events emitted after it subscribes. While
        // subscribers exist, the extra buffer slot plus DROP_OLDEST means emitting never suspends
        // and tryEmit always succeeds. If a slow collector still has event A pending when B
        // arrives, A is discarded and B kept.
        return MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    @Provides
    @CallibryEvents
    fun callibryEvents(@CallibryEvents events: MutableSharedFlow<PjEvent>): Flow<PjEvent> {
        // clear the replay cache, then seed the flow with PjSipCallInit as its first event
        events.resetReplayCache()
        // tryEmit is needed because this provider is not a suspend function; it returns at once
        // instead of suspending.
        events.tryEmit(PjSipCallInit)
        return events
    }

    @Provides
    @Singleton
    @SpeakersEnabled
    fun mutableSpeakersEnabled(): MutableSharedFlow<Boolean> {
        // replay = 1 keeps the last emitted value, so each new collector immediately receives the
        // current state. After true then false are emitted, a collector that starts later gets
        // only false. There is no initial value, so collectors receive nothing until the first
        // emission, and DROP_OLDEST replaces the held value so emitting never suspends.
        return MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Same instance as above, narrowed to Flow<Boolean> for readers; unlike the events provider it
     * has no side effects, so repeated injection changes nothing.
     */
    @Provides
    @SpeakersEnabled
    fun speakersEnabled(@SpeakersEnabled events: MutableSharedFlow<Boolean>): Flow<Boolean> {
        return events
    }

    @Provides
    @WsUri
    fun callibryWebSocketUri(config: CallProvider.RemoteConfig): String =
        config.webRtcUrl

    /**
     * Unscoped, so each injection gets a new GetViewModelFactory object, and every call to it
     * builds a fresh ViewModelProvider.Factory for the caller and cameras it is given.
     */
    @Provides
    fun callViewModelFactoryProvider(
        submitCallAction: SubmitCallAction,
        getIntercomById: GetIntercomById,
        logger : Logger
    ): GetViewModelFactory = object : GetViewModelFactory {
        // The produced factory captures caller and cameras from this call together with the
        // module-provided logger, and builds CallViewModel from those three values.
        override fun invoke(
            caller: Caller,
            cameras: Cameras,
            requiresPickup: Boolean
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds a CallViewModel, so this factory must only
                // be used to obtain CallViewModel; the unchecked cast lets that single result
                // satisfy the generic return type.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    CallViewModel(
                        caller,
                        cameras,
                        logger
                    ) as T
            }
    }
}
