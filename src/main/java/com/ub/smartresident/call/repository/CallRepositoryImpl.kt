/*
 * Keeps call-related data in a private shared-preferences file and exposes it as flows. Values are
 * stored as Gson JSON strings or a long, and each getter re-emits whenever its key changes. A
 * blank string read back becomes null, so readers see null until a setter has written something.
 * The nested Retrofit interface declares the remote endpoints for call actions, signal level and
 * unlocking.
 */
package com.ub.smartresident.call.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.tfcporciuncula.flow.FlowSharedPreferences
import com.ub.smartresident.call.model.Intercom
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.telvolin.vdome.resident.intercom.repo.mediator.model.AccountSettings
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.IntercomRepository

class CallRepositoryImpl @Inject constructor(
    context: Context,
    private val gson: Gson,
    private val intercomRepository: IntercomRepository
) : CallRepository  {

    /**
     * The file name is the package name plus "_calls", so for package "a.b" the file is
     * "a.b_calls".
     */
    private val preferences: FlowSharedPreferences = context
        .getSharedPreferences(context.packageName + "_$preferenceGroup", Context.MODE_PRIVATE)
        .let { FlowSharedPreferences(it) }

    override fun getAccountSettings(): Flow<AccountSettings?> {
        return preferences
            .getString(accountSettingsKey, "")
            .asFlow()
            .map {
                // A blank string means nothing has been written yet, so the flow emits null
                // instead of parsing.
                if (it.isBlank()) null else gson.fromJson(it, AccountSettings::class.java)
            }
    }

    override suspend fun setAccountSettings(accountSettings: AccountSettings?) {
        // Gson writes a null value as the text "null", which is not blank and which Gson parses
        // back to null.
        preferences.getString(accountSettingsKey, "").set(gson.toJson(accountSettings))
    }

    override fun getIntercoms(): Flow<List<Intercom>?> {
        return preferences
            .getString(intercomsKey)
            .asFlow()
            .map {
                // The anonymous TypeToken keeps the List element type, which a plain class literal
                // would lose to erasure.
                if (it.isBlank()) null else gson.fromJson(
                    it,
                    object : TypeToken<List<Intercom>>() {}.type
                )
            }
    }

    /**
     * Emits null both when no list is stored and when no intercom has a matching id; with
     * duplicate ids the first one wins.
     */
    override fun getIntercomById(id: String): Flow<Intercom?> =
        getIntercoms().map { intercoms -> intercoms?.firstOrNull { it.id == id } }

    override suspend fun setIntercoms(intercoms: List<Intercom>) {
        preferences.getString(intercomsKey, "").set(gson.toJson(intercoms))
    }

    override fun getLastWakeUpPushMillis(): Flow<Long?> =
        preferences.getLong(lastWakeUpKey, 0).asFlow().map { value ->
            // 0 is the default, meaning no wake-up push has been stored yet
            if (value == 0L) null else value
        }

    override suspend fun setLastWakeUpPushMillis(millis: Long) {
        // Storing 0 makes the getter emit null again.
        preferences.getLong(lastWakeUpKey, 0).set(millis)
    }


    interface RemoteCallApi {

        @POST("domofon/api/intercom/v1/calls/{intercomId}/action/{action}")
        suspend fun postAction(
            @Path("intercomId") intercomId: String,
            @Path("action") action: String,
        )

        @PUT("domofon/api/security/v1/users/{userId}")
        suspend fun putSignalLevel(
            @Path("userId") userId: String,
            @Body signalLevelRequest: SignalLevelRequest,
        )

        @POST("/vdome-smart-facade/devices/api/v1/intercoms/{intercomId}/lock")
        suspend fun unlock(
            @Path("intercomId") intercomId:String,
            @Header("X-Call-Session-ID") call: String,
            @Body action: ActionOpen = ActionOpen(),
        )

        /**
         * Sent as JSON with the key "signal_level".
         */
        class SignalLevelRequest(@SerializedName("signal_level") val signalLevel: String)
    }

    companion object {
        private const val preferenceGroup = "calls"
        private const val accountSettingsKey = "account_settings"
        private const val intercomsKey = "intercoms"
        private const val lastWakeUpKey = "last_wake_up"
    }
}
