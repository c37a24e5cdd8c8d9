/*
 * Implements the MPS repository on top of a remote API, shared preferences and WorkManager. The
 * token is kept as JSON under the "mps_token" key: getMpsToken reads it, and
 * requestOrUpdateMpsToken writes it. fetchMessages and ackMessages use the stored token first and
 * only ask the server for one when none can be read. Acknowledgements are not sent here but handed
 * to a unique one-time worker together with the token. Each suspend method catches its exceptions
 * with runCatching and returns them as a failed Result.
 */
package ru.telvolin.push.mps.domain.repository

import android.content.SharedPreferences
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import ru.telvolin.push.mps.data.network.api.MpsApi
import ru.telvolin.push.mps.data.network.entities.GetMpsTokenRequest
import ru.telvolin.push.mps.data.network.entities.GetMpsTokenResponse
import ru.telvolin.push.mps.data.network.entities.MessageFetchRequest
import ru.telvolin.push.mps.data.network.entities.MessageFetchResponse
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker
import ru.telvolin.push.mps.domain.model.MpsFetchedMessage
import ru.telvolin.push.mps.domain.model.MpsToken
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.getOrNull
import ru.telvolin.push.utils.extensions.set

internal class MpsRepositoryImpl(
    private val mpsApi: MpsApi,
    private val uidRepository: UidRepository,
    private val workManager: WorkManager,
    private val sharedPreferences: SharedPreferences
) : MpsRepository {

    private fun checkNotExpired(token: String, date: Long): Boolean {
        return true
    }

    private inline fun <reified T> writeToCache(value: T?, key: String) {
        sharedPreferences[key] = Gson().toJson(value, T::class.java)
    }

    private inline fun <reified T> readFromCache(key: String): T? =
        sharedPreferences.getOrNull(key, String::class)
            ?.let {
                try {
                    Gson().fromJson(it, T::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }

    /**
     * Writes the token as JSON under the same key that getMpsToken reads, replacing any earlier
     * value.
     */
    private fun setMpsToken(mpsToken: MpsToken?) {
        sharedPreferences["mps_token"] = Gson().toJson(mpsToken, MpsToken::class.java)
    }

    /**
     * Succeeds once the work is enqueued, not when the server confirms. Because of
     * ExistingWorkPolicy.KEEP, if work with the same unique name is still pending or running, this
     * request and its ids are dropped.
     */
    override suspend fun ackMessages(ids: List<String>): Result<Unit> {
        return runCatching {
            // If no token is stored, a network request is made. If that also fails, error throws
            // an IllegalStateException, which runCatching turns into a failed Result.
            val mpsToken = getMpsToken()?.token
                ?: requestOrUpdateMpsToken().getOrNull()
                ?: error("Has no valid mpsToken.")

            val data = Data.Builder()
                .putStringArray("ids", ids.toTypedArray())
                .putString("token", mpsToken)
                .build()
            val request = OneTimeWorkRequest.Builder(OneTimeAckMessagesWorker::class.java)
                .setConstraints(OneTimeAckMessagesWorker.getConstraints())
                .setInputData(data)
                .build()
            workManager.beginUniqueWork(
                OneTimeAckMessagesWorker.getUniqueName(),
                ExistingWorkPolicy.KEEP,
                request
            ).enqueue()
            Unit
        }
    }

    override suspend fun fetchMessages(): Result<List<MpsFetchedMessage>> {
        return runCatching {
            val mpsToken = getMpsToken()?.token ?: requestOrUpdateMpsToken().getOrNull()
            ?: error("Has no valid mpsToken.")
            // A successful response with no body or no messages gives an empty list rather than a
            // failure.
            val response = mpsApi.fetchMessages(MessageFetchRequest(mpsToken))
            if (response.isSuccessful) {
                response.body()?.messages.orEmpty()
            } else {
                val code = response.code()
                // Codes missing from the map fall back to the generic text, so an unmapped 418
                // becomes "Unknown error occurred with code 418".
                val errorDescription = MessageFetchResponse.errors[code] ?: UNKNOWN_ERROR
                throw RuntimeException("$errorDescription with code $code")
            }
        }
    }

    /**
     * A value that fails to parse is treated like a missing token, so isFirstStart then returns
     * true and callers fetch a new one.
     */
    override fun getMpsToken(): MpsToken? = sharedPreferences.getOrNull("mps_token", String::class)
                ?.let {
                    try {
                        Gson().fromJson(it, MpsToken::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                }

    // true, если токен не сохранён или не читается.
    override fun isFirstStart(): Boolean = getMpsToken() == null

    override suspend fun requestOrUpdateMpsToken(): Result<String> {
        return runCatching {
            Logging.d("started")
            val oldMpsToken = getMpsToken()?.token
            // The current token, or null, is sent so the server can renew it instead of issuing a
            // fresh one.
            val mpsTokenRequest = GetMpsTokenRequest(
                uidRepository.appName,
                uidRepository.sdkUid.uid,
                oldMpsToken
            )
            val response = mpsApi.requestOrUpdateMpsToken(mpsTokenRequest)
            if (response.isSuccessful) {
                val body: GetMpsTokenResponse? = response.body()
                // A successful status with no token still counts as a failure.
                val newMpsToken: String = body?.mpsToken ?: throw Exception(ILLEGAL_RESPONSE_ERROR)
                // The token is saved only when it changes, so its stored timestamp still shows
                // when it was first received.
                if (newMpsToken != oldMpsToken) {
                    setMpsToken(MpsToken(newMpsToken, System.currentTimeMillis()))
                }
                newMpsToken
            } else {
                val code = response.code()
                val errorDescription = GetMpsTokenResponse.errors[code] ?: UNKNOWN_ERROR
                throw RuntimeException("$errorDescription with code $code")
            }
        }
    }

    companion object {
        private const val ILLEGAL_RESPONSE_ERROR = "Illegal response body"
        private const val UNKNOWN_ERROR = "Unknown error occurred"
    }
}
