/*
 * Keeps one TokensBundle in preferences under "key_tokens" and sends it to the backend for saving
 * or deletion. Each send is either a block handed to OneShotWorker or a WorkManager request for
 * TokensWorker that carries the bundle as JSON. get, put and clear each run under one lock shared
 * by every instance, and the post-upload merge takes the same lock. After a successful save, the
 * stored bundle is re-read under that lock and merged with the sent tokens, which are flagged as
 * uploaded. Deletion first stores the bundle without its idToken, so later FCM or MPS uploads are
 * skipped until a new idToken is put.
 */
package ru.telvolin.push.repository.token

import androidx.work.Data
import androidx.work.WorkManager

import com.google.gson.Gson

import javax.inject.Inject

import ru.telvolin.push.data.domain.workers.TokensWorker
import ru.telvolin.push.data.domain.workers.WorkerHelper
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle
import ru.telvolin.push.data.network.api.TokensBundleApi
import ru.telvolin.push.data.network.token.DeleteTokenRequest
import ru.telvolin.push.data.network.token.TokenSaveRequest
import ru.telvolin.push.repository.AppInfoUseCase
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.OneShotWorker
import ru.telvolin.push.utils.PreferencesHelper
import ru.telvolin.push.utils.extensions.TypeNotSupportedException
import ru.telvolin.push.utils.extensions.getOrNull
import ru.telvolin.push.utils.extensions.set

internal class TokensRepositoryImpl @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val tokensBundleApi: TokensBundleApi,
    private val worker: OneShotWorker,
    private val appInfoUseCase: AppInfoUseCase,
    private val workManager: WorkManager,
    private val uidRepository: UidRepository
) : TokensRepository {

    /**
     * Non-null incoming tokens are flagged as uploaded and replace the cached ones. Null incoming
     * tokens keep the cached values. clientAppName always comes from the update.
     */
    private fun update(current: TokensBundle?, update: TokensBundle): TokensBundle? {
        // Example: cached fcm A (not uploaded), mps M, id I, merged with an update holding fcm B,
        // mps null and id null, gives fcm B (uploaded), mps M with its own flag, and id I.
        val updFcmToken = update.fcmToken?.copy(isUploaded = true)
        val updHmsToken = update.mpsToken?.copy(isUploaded = true)
        val updIdToken = update.idToken?.copy(isUploaded = true)
        return if (current != null) {
            current.copy(
                fcmToken = updFcmToken ?: current.fcmToken,
                idToken = updIdToken ?: current.idToken,
                mpsToken = updHmsToken ?: current.mpsToken,
                clientAppName = update.clientAppName
            )
        } else {
            update.copy(
                fcmToken = updFcmToken,
                idToken = updIdToken,
                mpsToken = updHmsToken
            )
        }
    }

    private suspend fun uploadTokensBundle(tokensBundle: TokensBundle, platform: Platform) {
        TokenSaveRequest.fromTokensBundle(tokensBundle, platform, uidRepository.installationData)
            ?.let { request ->
                PushSdk.log("TokenRepository.uploadTokensBundle started for ${platform.name} platform")
                val requestClassName = TokenSaveRequest::class.simpleName
                // The name includes the platform, so FCM and MPS uploads are enqueued under
                // different names; the network call happens inside the block given to the worker,
                // not directly in this method.
                worker.enqueue("${TAG}_upload_for_${platform.name}", "tag_tokens") {
                    val response = tokensBundleApi.requestSaveToken(request)
                    if (response.isSuccessful) {
                        // The stored bundle is read again under the lock instead of reusing
                        // tokensBundle, so tokens put while the request was in flight are merged
                        // rather than overwritten.
                        synchronized(lock) {
                            val cachedBundle = try {
                                preferencesHelper.preferences.getOrNull("key_tokens", TokensBundle::class)
                            } catch (e: TypeNotSupportedException) {
                                preferencesHelper.getFromJson("key_tokens", TokensBundle::class)
                            }
                            // If nothing is stored any more, for example because clear ran
                            // meanwhile, no merge happens and nothing is written or logged as
                            // success.
                            cachedBundle
                                ?.let { update(it, tokensBundle) }
                                ?.also {
                                    try {
                                        preferencesHelper.preferences.set("key_tokens", it)
                                    } catch (e: TypeNotSupportedException) {
                                        preferencesHelper.put("key_tokens", it, TokensBundle::class)
                                    }
                                }
                                ?.also { PushSdk.log("$requestClassName was completed successfully") }
                        }
                    } else if (!response.isSuccessful) {
                        // HTTP codes missing from TokenSaveRequest.errors fall back to a generic
                        // report.
                        val msg = TokenSaveRequest.errors.get(response.code()) ?: "Unknown error occurred"
                        PushSdk.err(
                            String.format(
                                "%s was finished with error: code %d, report: '%s'",
                                requestClassName, response.code(), msg
                            )
                        )
                    }
                }
            }
    }

    private fun uploadTokensBundleWithRemoteWorker(tokensBundle: TokensBundle, platform: Platform) {
        when (platform) {
            // Same rule as in uploadTokens: a bundle lacking idToken or the platform's own token
            // is not sent, and HSM is never sent.
            Platform.FCM -> if (tokensBundle.idToken == null || tokensBundle.fcmToken == null) return
            Platform.MPS -> if (tokensBundle.idToken == null || tokensBundle.mpsToken == null) return
            Platform.HSM -> return
        }
        // The bundle travels to TokensWorker as a JSON string next to platform and action keys,
        // since work Data holds only simple values.
        val tokenJson = Gson().toJson(tokensBundle)
        val data = Data.Builder()
            .putString("worker_tokens", tokenJson)
            .putString("worker_platform", platform.name)
            .putString("worker_action", "Upload")
            .build()
        // The request is built from the host app's package name, the data and the TokensWorker
        // class.
        val request = WorkerHelper.buildOneTimeWorkRemoteWorkRequest(appInfoUseCase.appInfo.packageName, data, TokensWorker::class.java)
        workManager.enqueue(request)
    }

    /**
     * clientAppName is replaced only on the copy being sent. The stored bundle takes the new name
     * only when a successful save merges it. Nothing happens when no bundle is stored.
     */
    override suspend fun uploadTokens(clientAppName: String, platform: Platform) {
        Logging.d("$TAG.uploadTokens platform:${platform.name}")
        get()
            ?.copy(clientAppName = clientAppName)
            ?.let { tokenBundle ->
                when (platform) {
                    Platform.FCM -> if (tokenBundle.idToken != null && tokenBundle.fcmToken != null) {
                        uploadTokensBundle(tokenBundle, platform)
                    }
                    Platform.MPS -> if (tokenBundle.idToken != null && tokenBundle.mpsToken != null) {
                        uploadTokensBundle(tokenBundle, platform)
                    }
                    Platform.HSM -> Logging.d("Platform ${platform.name} not supported")
                }
            }
    }

    override fun uploadTokensWithRemoteWorker(clientAppName: String, platform: Platform) {
        get()
            ?.copy(clientAppName = clientAppName)
            ?.let { tokenBundle ->
                when (platform) {
                    // Only FCM goes on to the remote worker from here; MPS and HSM only log.
                    Platform.FCM -> {
                        uploadTokensBundleWithRemoteWorker(tokenBundle, platform)
                    }
                    Platform.MPS -> {
                        Logging.d("Platform ${platform.name} is temporarily disabled")
                    }
                    Platform.HSM -> {
                        Logging.d("Platform ${platform.name} not supported")
                    }
                }
            }
    }

    override suspend fun deleteToken(clientAppName: String) {
        Logging.d("$TAG.deleteToken")

        // With an idToken present, the stored bundle is rewritten without it, and the bundle for
        // the request also carries the caller's clientAppName. With no idToken there is nothing to
        // delete, and the method returns.
        val tokenBundleForDelete = get()?.run {
            when {
                idToken != null -> {
                    // обновим данные в SharedPreferences, только если необходимо удалить старые токены
                    this.copy(idToken = null).also { put(it) }.copy(
                        idToken = null, clientAppName = clientAppName
                    )
                }
                else -> {
                    null
                }
            }
        } ?: return

        // No task is enqueued if DeleteTokenRequest.fromTokenBundle returns null.
        DeleteTokenRequest.fromTokenBundle(tokenBundleForDelete, uidRepository.installationData)
            ?.let { request ->
                val requestClassName = DeleteTokenRequest::class.simpleName
                // Unlike the upload path, a successful delete writes nothing to storage, because
                // the idToken was already removed before the call.
                worker.enqueue("${TAG}_delete", "tag_tokens") {
                    val response = tokensBundleApi.requestDeleteToken(request)
                    if (response.isSuccessful) {
                        PushSdk.log("$requestClassName was completed successfully")
                    } else if (!response.isSuccessful) {
                        // The report here is the response body's text, not a lookup in an error
                        // table.
                        PushSdk.err(
                            String.format(
                                "%s was finished with error: code %d, report: '%s'",
                                requestClassName, response.code(), response.body()?.toString()
                            )
                        )
                    }
                }
            }
    }

    override fun deleteTokenWithRemoteWorker(clientAppName: String) {
        Logging.d("$TAG.deleteTokenWithRemoteWorker")

        // Same idToken handling as deleteToken: storage is updated at once, before any remote work
        // runs.
        val tokenBundleForDelete = get()?.run {
            when {
                idToken != null -> {
                    this.copy(idToken = null).also { put(it) }.copy(
                        idToken = null, clientAppName = clientAppName
                    )
                }
                else -> {
                    null
                }
            }
        } ?: return

        // No platform key is written for deletion, only the bundle JSON and the Delete action.
        val tokenJson = Gson().toJson(tokenBundleForDelete)
        val data = Data.Builder()
            .putString("worker_tokens", tokenJson)
            .putString("worker_action", "Delete")
            .build()
        val request = WorkerHelper.buildOneTimeWorkRemoteWorkRequest(appInfoUseCase.appInfo.packageName, data, TokensWorker::class.java)
        workManager.enqueue(request)
    }

    /**
     * Takes the shared lock so removal can't interleave with the merge in uploadTokensBundle.
     */
    override fun clear() = synchronized(lock) {
        preferencesHelper.remove("key_tokens")
        // Unit makes the expression body return Unit as the interface requires, whatever remove
        // returns.
        Unit
    }

    override fun put(tokensBundle: TokensBundle) = synchronized(lock) {
        // Types the preferences can't store directly are saved as JSON
        try {
            preferencesHelper.preferences.set("key_tokens", tokensBundle)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("key_tokens", tokensBundle, TokensBundle::class)
        }
        Unit
    }

    override fun get(): TokensBundle? = synchronized(lock) {
        try {
            // On TypeNotSupportedException the value is read back from JSON, which matches how put
            // stores such bundles.
            preferencesHelper.preferences.getOrNull("key_tokens", TokensBundle::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("key_tokens", TokensBundle::class)
        }
    }

    companion object {
        private const val TAG = "TokensRepository"
        /**
         * Held in the companion object, so every instance in the process shares one lock over
         * "key_tokens".
         */
        private val lock = Any()
    }
}
