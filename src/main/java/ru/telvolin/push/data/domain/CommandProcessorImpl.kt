/*
 * Routes each Command to its own handler. RefreshToken fetches a new FCM token through
 * PushSdkClient and saves it locally through TokensInteractor, and only if that save succeeds does
 * it upload all tokens. GetInfo uploads the notification settings, and Unknown is only logged.
 * PushSdk.useRemoteWorker decides whether uploads use the remote-worker variants or the direct
 * calls.
 */
package ru.telvolin.push.data.domain

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.telvolin.push.data.model.Command
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.utils.Logging

internal class CommandProcessorImpl(
    private val pushSdkClient: PushSdkClient,
    private val tokensInteractor: TokensInteractor,
    private val notificationSettingsRepository: NotificationSettingsRepository
) : CommandProcessor {

    companion object {
        private const val LOG_PREFIX = "Command processor has got"
    }

    /**
     * Each branch smart-casts the command, so the call resolves to the private overload for that
     * subtype instead of recursing into this method.
     */
    override suspend fun process(command: Command) = when (command) {
        is Command.RefreshToken -> process(command)
        is Command.GetInfo -> process(command)
        is Command.Unknown -> process(command)
    }

    private suspend fun process(command: Command.RefreshToken) {
        Logging.d("$LOG_PREFIX $command command")
        // The coroutine stays suspended until refreshFcmToken calls one of its two callbacks. The
        // success callback resumes with the result of the local save, and the error callback
        // resumes with false.
        val isTokenRefreshed = suspendCoroutine { continuation ->
            pushSdkClient.refreshFcmToken({ fcmToken ->
                val isSuccess = tokensInteractor.updateFcmTokenLocal(fcmToken, pushSdkClient.appName)
                continuation.resume(isSuccess)
            }, { errorMessage ->
                Logging.e("Command $command failed with '$errorMessage'")
                continuation.resume(false)
            })
        }
        // If the token refresh fails or the local save returns false, the upload is skipped
        // entirely.
        if (isTokenRefreshed) {
            if (PushSdk.useRemoteWorker) {
                tokensInteractor.uploadAllTokensWithRemoteWorker(pushSdkClient.appName)
            } else {
                tokensInteractor.uploadAllTokens(pushSdkClient.appName)
            }
        }
    }

    private fun process(command: Command.GetInfo) {
        Logging.d("$LOG_PREFIX $command command")
        if (PushSdk.useRemoteWorker) {
            notificationSettingsRepository.uploadSettingsWithRemoteWorker()
        } else {
            notificationSettingsRepository.uploadSettings()
        }
    }

    private fun process(command: Command.Unknown) {
        Logging.d("$LOG_PREFIX ${command::class.simpleName} command")
    }

}
