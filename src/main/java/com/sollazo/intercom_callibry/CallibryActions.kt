/*
 * Builds explicit Intents addressed to CallibryService, one factory per control command. Each
 * factory sets one of the ACTION_ constants as the intent's action. Where a command needs data,
 * the factory attaches it under a string key: argSettings for start, argAccountInfo for register
 * and unregister, value for both mute commands, and argDtmfCode for DTMF. The receiving side has
 * to read extras with these same keys, so renaming a key here means changing the reader too.
 * @JvmStatic lets Java callers invoke the factories directly on CallibryActions.
 */
package com.sollazo.intercom_callibry

import android.content.Context
import android.content.Intent

/**
 * Collection of actions to control the service.
 */
object CallibryActions {

    //  Actions
    // Input actions
    const val ACTION_START = "com.sollazo.service.callibry.ACTION_START"
    const val ACTION_STOP = "com.sollazo.service.callibry.ACTION_STOP"
    const val ACTION_IGNORE = "com.sollazo.service.callibry.ACTION_IGNORE"
    const val ACTION_TIMEOUT = "com.sollazo.service.callibry.ACTION_TIMEOUT"
    const val ACTION_REGISTER = "com.sollazo.service.callibry.ACTION_REGISTER"
    const val ACTION_UNREGISTER = "com.sollazo.service.callibry.ACTION_UNREGISTER"
    const val ACTION_MUTE = "com.sollazo.service.callibry.ACTION_MUTE"
    const val ACTION_REMOTE_MUTE = "com.sollazo.service.callibry.ACTION_REMOTE_MUTE"
    const val ACTION_ANSWER = "com.sollazo.service.callibry.ACTION_ANSWER"
    const val ACTION_SEND_DTMF = "com.sollazo.service.callibry.ACTION_SEND_DTMF"
    const val ACTION_DECLINE_CALL = "com.sollazo.service.callibry.ACTION_DECLINE_CALL"

    /**
     * Settings goes through putExtra, so its type must match one of the Intent extra overloads for
     * this to compile.
     */
    @JvmStatic
    fun createStartIntent(context: Context, settings: Settings) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_START
        putExtra("argSettings", settings)
    }

    @JvmStatic
    fun createStopIntent(context: Context) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_STOP
    }

    @JvmStatic
    fun createIgnoreIntent(context: Context) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_IGNORE
    }

    @JvmStatic
    fun createTimeOutIntent(context: Context) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_TIMEOUT
    }

    /**
     * Register and unregister use the same argAccountInfo key, so only the action tells the
     * receiver which operation to perform.
     */
    @JvmStatic
    fun createRegisterIntent(context: Context, accountInfo: AccountInfo) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_REGISTER
        putExtra("argAccountInfo", accountInfo)
    }

    @JvmStatic
    fun createUnRegisterIntent(context: Context, accountInfo: AccountInfo) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_UNREGISTER
        putExtra("argAccountInfo", accountInfo)
    }

    /**
     * Mute and remote mute both store their Boolean under value, so the action is the only thing
     * that tells them apart.
     */
    @JvmStatic
    fun createMuteIntent(context: Context, value: Boolean) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_MUTE
        putExtra("value", value)
    }

    @JvmStatic
    fun createRemoteMuteIntent(context: Context, value: Boolean) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_REMOTE_MUTE
        putExtra("value", value)
    }

    @JvmStatic
    fun createAnswerIntent(context: Context) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_ANSWER
    }

    /**
     * The code string is attached as given; nothing here checks which characters it contains.
     */
    @JvmStatic
    fun createSendDtmfIntent(context: Context, code: String) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_SEND_DTMF
        putExtra("argDtmfCode", code)
    }

    @JvmStatic
    fun createDeclineIntent(context: Context) = Intent(context, CallibryService::class.java).apply {
        action = ACTION_DECLINE_CALL
    }
}
