/*
 * Wraps SipServiceCommand calls that start and stop the SIP service and set or query an account,
 * each sent through the given Context. An optional Logger records each step under one tag.
 * Accounts are queried by a sip:username@domain URI built from AccountSettings.
 */
package com.ub.smartresident.call.interactor.pjsip

import android.content.Context
import com.carusto.ReactNativePjSip.SipAccountData
import com.carusto.ReactNativePjSip.SipServiceCommand
import com.ub.smartresident.core.utils.Logger
import ru.telvolin.vdome.resident.intercom.repo.mediator.model.AccountSettings

const val callbackIdKey = "callback_id"

fun startSipStack(context: Context, logger: Logger? = null) {
    logger?.d("INCOMING_CALL", "Start sip service")
    SipServiceCommand.start(context)
}

fun stopSipStack(context: Context, logger: Logger? = null) {
    logger?.d("INCOMING_CALL", "Stop sip service")
    SipServiceCommand.stop(context)
}

fun checkRegistrationAccount(context: Context, account: AccountSettings, logger: Logger? = null) {
    logger?.d("INCOMING_CALL", "Registering sip account: ${account.username}@${account.domain}")
    // The URI is built the same way as in getSipAccount, so both queries address one account.
    SipServiceCommand.getRegistrationStatus(context, "sip:${account.username}@${account.domain}")
}

fun createSipAccount(context: Context, account: AccountSettings, logger: Logger? = null) {
    logger?.d("INCOMING_CALL", "Registering sip account: ${account.username}@${account.domain}")
    val data = SipAccountData().apply {
        username = account.username
        // Only the password is trimmed; whitespace around the username or domain passes through
        // unchanged.
        password = account.password.trim()
        // The domain serves as both the authentication realm and the server host.
        realm = account.domain
        host = account.domain
    }

    // Debug logging is switched on every time an account is set, before the account command is
    // sent.
    SipServiceCommand.enableSipDebugLogging(true)
    SipServiceCommand.setAccount(context, data)
}

fun getSipAccount(context: Context, account: AccountSettings) {
    SipServiceCommand.getAccount(context, "sip:${account.username}@${account.domain}")
}
