/*
 * Turns an AuthorizationEvent into a SessionPayload by combining it with the stored account, the
 * shared device fields and the package name. buildEvent reads the account, lets the header
 * contributor act on the device fields, then copies event and device values into the payload. The
 * ActiveSessions map holds the start time that later confirmed or rejected events use to compute a
 * duration.
 */
package ru.telvolin.sso.internal

import android.content.Context
import kotlinx.coroutines.withContext
import ru.telvolin.sso.data.SSOAccount

internal class EventBuilder(
    val context: Context,
    val accountProvider: LocalAccountStorage,
    val eventListener: CompositeHeaderContributor
){
    /**
     * Created once per builder and reused by every buildEvent call.
     */
    val fields = DeviceInfoPayload()

    suspend fun buildEvent(
        event: AuthorizationEvent
    ) : SessionPayload {
        // The account is read on the io dispatcher; with no account, operator and realm are null
        // and accountType is "".
        val accountData = withContext(CoroutineDispatchers.io){
            accountProvider.getSmartAccount()
        }
        val sdkAccount = accountData?.let { SSOAccount(it) }
        // Called before the fields are read below, so any values it sets on them appear in this
        // payload.
        eventListener.onResult(fields)
        return SessionPayload(
            mobileOperator = sdkAccount?.operator,
            phone = event.value ?: event.label,
            smartState = event.action,
            clientId = sdkAccount?.realm,
            pkgName = context.packageName,
            totalNumberPhones = event.extra,
            accountType = sdkAccount?.type ?: "",
            accountName = event.description,
            actionDuration = if(event.action == "confirmed" ||
                event.action == "rejected"){
                (ActiveSessions.sessions["EVENT"] as Long?)?.let {
                    // Example: a start stored at 1000 and a confirmation at 4500 give 3500 ms;
                    // with no stored start the duration is null, and the start is not cleared.
                    System.currentTimeMillis() - it
                }
            } else {
                // Any other action overwrites the EVENT start time, restarting the measurement.
                ActiveSessions.sessions["EVENT"] = System.currentTimeMillis()
                null
            },
            categoryId = event.detail,
            state = event.param,
            otpDelivery = event.screen,
            trusted = fields.trusted,
            deviceModel = fields.deviceModel,
            systemVersion = fields.osVersion,
            sdkVersion = fields.appVersion,
            buildNumber = fields.buildNumber,
            logCategory = event.logCategory?.category,
            secureId = fields.deviceId,
            bindId = fields.installId
        )
    }
}
