/*
 * Background job that acknowledges fetched messages to the server. The caller passes the token and
 * the message ids as input data under KEY_MPS_TOKEN and KEY_MESSAGES_IDS. It should apply
 * getConstraints so the job waits for a connection, and it can use getUniqueName so that separate
 * acknowledgement batches do not replace one another.
 */
package ru.telvolin.push.mps.domain.interactors.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters

import java.util.UUID

import javax.inject.Inject

import ru.telvolin.push.data.domain.TokensInteractor
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.mps.data.network.api.MpsApi
import ru.telvolin.push.mps.domain.model.MessageAckRequest
import ru.telvolin.push.utils.PreferencesHelper

internal class OneTimeAckMessagesWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Set by SdkInjector.inject at the start of doWork; reading these fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mpsApi: MpsApi

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var tokensInteractor: TokensInteractor

    override suspend fun doWork(): Result {
        val inputData = inputData

        // Indicate whether the work finished successfully with the Result
        SdkInjector.inject(this)

        val messagesIds = inputData.getStringArray(KEY_MESSAGES_IDS)
        val mpsToken = inputData.getString(KEY_MPS_TOKEN)

        // A missing token, a missing id array or an empty array cannot be fixed by retrying, so
        // the work fails for good.
        if (mpsToken == null || messagesIds == null || messagesIds.isEmpty()) {
            return Result.failure()
        }

        val ackRequest = MessageAckRequest(mpsToken, messagesIds.toList())
        // Exceptions from this call, such as an IO error, are not caught here; WorkManager marks a
        // worker whose doWork throws as failed.
        val ackResponse = mpsApi.ackMessages(ackRequest)
        if (ackResponse.isSuccessful) {
            return Result.success()
        }

        // Any non-2xx status, such as 500, returns retry, so WorkManager reschedules the job with
        // its backoff policy and the same input data.
        return Result.retry()
    }

    companion object {
        internal const val KEY_MESSAGES_IDS = "ids"
        internal const val KEY_MPS_TOKEN = "token"

        @JvmName("getUniqueName")
        fun getUniqueName(): String {
            // The random UUID suffix yields a new name on each call, so work enqueued under it
            // never collides with earlier batches.
            return "ru.telvolin.push:${UUID.randomUUID()}"
        }

        @JvmName("getConstraints")
        fun getConstraints(): Constraints {
            // CONNECTED accepts any working network, metered or not.
            return Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }
    }
}
