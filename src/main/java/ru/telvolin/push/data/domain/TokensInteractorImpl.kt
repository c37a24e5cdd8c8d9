/*
 * Keeps one bundle of FCM, ID and MPS push tokens for a client app in a repository, and decides
 * locally whether a new token value must be stored. The three update*Local methods read the
 * current bundle, replace one token and return whether anything was written. The upload and
 * invalidate methods pass each request to the repository, either as a suspending call or through
 * its remote-worker path. This class holds no state of its own; every read and write goes through
 * tokensRepository.
 */
package ru.telvolin.push.data.domain

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import ru.telvolin.push.data.model.CachedToken
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle
import ru.telvolin.push.repository.token.TokensRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging

internal class TokensInteractorImpl @Inject constructor(
        private val tokensRepository: TokensRepository
) : TokensInteractor {

    override fun get(): TokensBundle? {
        return tokensRepository.get()
    }

    override suspend fun invalidateTokens(clientAppName: String) {
        Logging.d("$TAG.invalidateTokens")
        tokensRepository.deleteToken(clientAppName = clientAppName)
    }

    override fun invalidateTokensWithRemoteWorker(clientAppName: String) {
        Logging.d("$TAG.invalidateTokensWithRemoteWorker")
        tokensRepository.deleteTokenWithRemoteWorker(clientAppName = clientAppName)
    }

    override fun put(tokensBundle: TokensBundle) {
        tokensRepository.put(tokensBundle = tokensBundle)
    }

    override fun updateFcmTokenLocal(fcmToken: String, clientAppName: String): Boolean {
        Logging.d("$TAG.updateFcmTokenLocal")
        val currentTokens = get()
        // A token counts as unchanged only when the stored data matches and isUploaded is set. If
        // the stored token is "abc" with isUploaded false and "abc" arrives again, the token is
        // still rewritten and true is returned.
        if (currentTokens?.fcmToken?.data == fcmToken && currentTokens.fcmToken.isUploaded) {
            // no change
            return false
        }

        // update tokens with the new token
        val token = CachedToken(fcmToken)
        // With no stored bundle, a new one holds only this token and clientAppName. Otherwise copy
        // keeps the other two tokens and the stored clientAppName, so the clientAppName argument
        // is ignored.
        put(
                currentTokens?.copy(fcmToken = token) ?: TokensBundle(
                        clientAppName = clientAppName,
                        fcmToken = token
                )
        )
        return true
    }

    override fun updateIdTokenLocal(idToken: String, clientAppName: String): Boolean {
        Logging.d("$TAG.updateIdTokenLocal")
        val currentTokens = get()
        // The same unchanged rule as for the FCM token applies to the ID token.
        if (currentTokens?.idToken?.data == idToken && currentTokens.idToken.isUploaded) {
            // no change
            return false
        }

        // update tokens with the new token
        val token = CachedToken(idToken)
        // The same create-or-copy step as for the FCM token; the stored clientAppName wins over
        // the argument.
        put(
                currentTokens?.copy(idToken = token) ?: TokensBundle(
                        clientAppName = clientAppName,
                        idToken = token
                )
        )
        return true
    }

    override fun updateMpsTokenLocal(mpsToken: String, clientAppName: String): Boolean {
        Logging.d("$TAG.updateMpsTokenLocal")
        val currentTokens = get()
        // The same unchanged rule applies to the MPS token.
        if (currentTokens?.mpsToken?.data == mpsToken && currentTokens.mpsToken.isUploaded) {
            // no change
            return false
        }

        // update tokens with the new token
        val token = CachedToken(mpsToken)
        put(
                currentTokens?.copy(mpsToken = token) ?: TokensBundle(
                        clientAppName = clientAppName,
                        mpsToken = token
                )
        )
        return true
    }

    override suspend fun uploadAllTokens(clientAppName: String) {
        PushSdk.log("$TAG.uploadAllTokens for all platforms")

        try {
            // coroutineScope returns only after every launched upload finishes. If one child
            // throws, its siblings are cancelled and that failure is rethrown into the catch
            // below.
            coroutineScope {
                Platform.entries.forEach { platform ->
                    launch {
                        tokensRepository.uploadTokens(
                                clientAppName = clientAppName,
                                platform = platform
                        )
                    }
                }
            }
        } catch (ex: Throwable) {
            // Upload failures are logged and not rethrown, so callers do not see them.
            // Cancellation is logged and rethrown.
            if (ex is CancellationException) {
                PushSdk.err("$TAG.uploadAllTokens was canceled")
                // Rethrowing keeps cancellation moving up to the caller's scope; swallowing it
                // would let the caller carry on after being cancelled.
                throw ex
            }
            PushSdk.err("$TAG.uploadAllTokens failed: $ex")
        }
    }

    override fun uploadAllTokensWithRemoteWorker(clientAppName: String) {
        // Each Platform entry is handed to the worker path in declaration order. This runs without
        // logging and without suspending.
        Platform.entries.forEach { platform ->
            tokensRepository.uploadTokensWithRemoteWorker(
                    clientAppName = clientAppName,
                    platform = platform
            )
        }
    }

    override suspend fun uploadPlatformToken(clientAppName: String, platform: Platform) {
        PushSdk.log("$TAG.uploadPlatformToken for '${platform.name}'")

        // Unlike uploadAllTokens, this call has no catch, so upload failures and cancellation both
        // reach the caller.
        tokensRepository.uploadTokens(
                clientAppName = clientAppName,
                platform = platform
        )
    }

    override fun uploadPlatformTokenWithRemoteWorker(clientAppName: String, platform: Platform) {
        PushSdk.log("$TAG.uploadPlatformTokenWithRemoteWorker for '${platform.name}'")

        tokensRepository.uploadTokensWithRemoteWorker(
                clientAppName = clientAppName,
                platform = platform
        )
    }

    companion object {
        private const val TAG = "TokensInteractor"
    }
}
