/*
 * Connects to the SIP intercom through the Callibry service and waits for an incoming call. invoke
 * syncs the signal level, reads the stored account settings, sends a start intent and then a
 * register intent, and suspends on the shared event flow until a call reaches the INCOMING state.
 * unregister sends the same start intent, then an unregister intent, then a stop intent. Server
 * addresses for the start intent come from companion fields shared by all instances.
 */
package com.ub.smartresident.call.interactor

import android.content.Context

import com.sollazo.intercom_callibry.AccountInfo
import com.sollazo.intercom_callibry.CallibryActions
import com.sollazo.intercom_callibry.CallibryWrapper
import com.sollazo.intercom_callibry.Settings
import com.ub.smartresident.call.model.Call
import com.ub.smartresident.call.model.SipServer
import com.ub.smartresident.call.model.WEBRTS
import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.call.service.PjEvent
import com.ub.smartresident.core.utils.Logger

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

import ru.telvolin.vdome.resident.intercom.repo.mediator.model.AccountSettings

internal class SetupIncomingCallConnectionImpl @Inject constructor(
    private val context: Context,
    private val callRepository: CallRepository,
    @WsUri private val wsUri: String,
    @CallibryEvents private val events: Flow<PjEvent>,
    private val syncSignalLevel: SyncSignalLevel,
    private val logger: Logger

) : SetupIncomingCallConnection {

    override suspend fun invoke(): Call {
        syncSignalLevel()
        val accountSettings = callRepository.getAccountSettings()
            .firstOrNull()
        // Only the first emission of the settings flow is read; an empty flow or a null value
        // throws AuthCredentialsMissing.
        if (accountSettings == null) throw SetupIncomingCallConnection.AuthCredentialsMissing
        else {
            startCallibry(accountSettings = accountSettings)
            registerSipAccount(accountSettings = accountSettings)
        }
        // Events are collected only after both intents are sent; other event types and states are
        // skipped until the first INCOMING call arrives.
        return events.filterIsInstance<PjEvent.PjSipCallStateChanged>()
            .first { it.call.stateText == "INCOMING" }
            .call
    }

    /**
     * With no stored settings this does nothing; otherwise it starts Callibry with the current
     * server data before unregistering, then asks the service to stop.
     */
    override suspend fun unregister() {
        val accountSettings = callRepository.getAccountSettings()
            .firstOrNull()
        if (accountSettings == null) {
        } else {
            startCallibry(accountSettings = accountSettings)
            unRegisterSipAccount(accountSettings = accountSettings)
            CallibryWrapper.setContext(context)
            val startService = context.startService(CallibryActions.createStopIntent(context))
            if (startService == null) {
            }
        }
    }

    /**
     * Builds AccountInfo from the same settings fields as registerSipAccount and sends it in an
     * unregister intent.
     */
    private fun unRegisterSipAccount(accountSettings: AccountSettings) {
        val accountInfo = AccountInfo(
            identifier = accountSettings.username,
            secret = accountSettings.password,
            host = accountSettings.domain
        )
        logger.d(
            tag = "INCOMING_CALL",
            message = "Callibry register $accountInfo"
        )
        context.startService(CallibryActions.createUnRegisterIntent(context, accountInfo))
    }

    private fun registerSipAccount(accountSettings: AccountSettings) {
        val accountInfo = AccountInfo(
            identifier = accountSettings.username,
            secret = accountSettings.password,
            host = accountSettings.domain
        )
        logger.d(
            tag = "INCOMING_CALL",
            message = "Callibry register $accountInfo"
        )
        context.startService(CallibryActions.createRegisterIntent(context, accountInfo))
    }

    private fun startCallibry(accountSettings: AccountSettings) {
        CallibryWrapper.setContext(context)
        // A null companion field is sent as an empty string; wsUri is only logged and never goes
        // into Settings.
        val settings = Settings(
            sipIp = sipServerData?.ip ?: "",
            wRTS = webrts?.ws ?: ""
        )
        logger.d(
            tag = "INCOMING_CALL",
            message = "Callibry starting $accountSettings $wsUri"
        )
        context.startService(CallibryActions.createStartIntent(context, settings))
    }

    /**
     * Mutable process-wide state read by startCallibry, so it must hold the server data before
     * invoke or unregister runs.
     */
    companion object {
        var sipServerData: SipServer? = null
        var webrts: WEBRTS? = null
    }
}
