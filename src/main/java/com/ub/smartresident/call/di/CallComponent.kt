/*
 * Declares the Dagger singleton graph for the call feature. It is built from five supplied
 * dependency instances (the two config holders, messaging, the intercom repository and tools) plus
 * CallModule's bindings. It publishes the call repository, intercom sync, service delegate,
 * broadcast receiver, feature and notification objects, and injects fields into
 * CallScreenActivity. Because it extends CallProvider, the graph must be able to build every
 * member CallProvider declares.
 */
package com.ub.smartresident.call.di

import com.ub.smartresident.call.CallFeature
import com.ub.smartresident.call.interactor.SyncIntercoms
import com.ub.smartresident.call.notification.IncomingCallNotification
import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.call.service.BroadcastEventReceiver
import com.ub.smartresident.call.service.IncomingCallServiceDelegate
import com.ub.smartresident.call.ui.CallScreenActivity
import com.ub.smartresident.core.messaging.di.MessagingProvider
import com.ub.smartresident.core.utils.di.tools.ToolProvider

import dagger.Component

import javax.inject.Singleton

import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.IntercomRepository

@Singleton
@Component(
    dependencies = [CallProvider.RemoteConfig::class, CallProvider.NotificationConfig::class, MessagingProvider::class, IntercomRepository::class, ToolProvider::class],
    modules = [CallModule::class]
)
interface CallComponent : CallProvider, ToolProvider {

    val callRepository: CallRepository
    val syncIntercoms: SyncIntercoms
    val incomingServiceDelegate: IncomingCallServiceDelegate
    val callibryBroadcastReceiver: BroadcastEventReceiver
    val feature: CallFeature
    val incomingCallNotification: IncomingCallNotification
    fun inject(activity: CallScreenActivity)
}
