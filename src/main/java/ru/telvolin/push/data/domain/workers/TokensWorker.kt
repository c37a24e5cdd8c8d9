/*
 * Runs as a WorkManager worker in a separate process: it reads a JSON TokensBundle and an action
 * name from its input data, then either saves the bundle's tokens on the server for one push
 * platform or asks the server to delete them. Dependencies are injected inside doRemoteWork, so
 * the lateinit fields must not be used before that call. After a successful save, the locally
 * stored bundle under "key_tokens" is updated under a lock on the shared PreferencesHelper. Server
 * rejections return retry, while bad input or any thrown error returns failure.
 */
package ru.telvolin.push.data.domain.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import com.google.gson.Gson
import javax.inject.Inject
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle
import ru.telvolin.push.data.network.api.TokensBundleApi
import ru.telvolin.push.data.network.token.DeleteTokenRequest
import ru.telvolin.push.data.network.token.TokenSaveRequest
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.PreferencesHelper
import ru.telvolin.push.utils.extensions.TypeNotSupportedException
import ru.telvolin.push.utils.extensions.getOrNull
import ru.telvolin.push.utils.extensions.set

class TokensWorker(
    context: Context, parameters: WorkerParameters
) : RemoteCoroutineWorker(context, parameters) {

    /**
     * These three fields are set only by SdkInjector.inject in doRemoteWork, not by the
     * constructor, so any code path that runs before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var tokensBundleApi: TokensBundleApi

    @Inject
    internal lateinit var preferencesHelper: PreferencesHelper

    @Inject
    internal lateinit var uidRepository: UidRepository

    /**
     * Actions travel as their names under KEY_ACTION and are parsed with valueOf, so renaming a
     * constant makes work already enqueued under the old name fail.
     */
    enum class Action {
        Upload,
        Delete
    }

    override suspend fun doRemoteWork(): Result {
        return try {
            // A missing tokens or action key returns failure directly, with no retry and no error
            // log.
            val json = inputData.getString(KEY_TOKENS) ?: return Result.failure()
            val actionName = inputData.getString(KEY_ACTION) ?: return Result.failure()
            // An unknown name makes valueOf throw IllegalArgumentException, which the catch below
            // turns into failure.
            val action = Action.valueOf(actionName)
            val tokensBundle = Gson().fromJson(json, TokensBundle::class.java)

            // Injection runs only after the input has parsed, so malformed input never reaches the
            // injector.
            SdkInjector.inject(this)

            val executeResult = when (action) {
                Action.Upload -> {
                    // Only Upload needs KEY_PLATFORM; Delete ignores it.
                    val platformName = inputData.getString(KEY_PLATFORM)
                        ?: throw IllegalArgumentException(ERROR_PLATFORM)
                    val platform = Platform.valueOf(platformName)
                    upload(tokensBundle, platform)
                }
                Action.Delete -> delete(tokensBundle)
            }

            // Any false result, including a request that could not be built from the bundle, asks
            // WorkManager to retry later.
            if (executeResult) Result.success()
            else Result.retry()
        } catch (e: Throwable) {
            // When the exception has no message, the log reads "null".
            PushSdk.err(e.message.toString())
            Result.failure()
        }
    }

    private suspend fun upload(tokensBundle: TokensBundle, platform: Platform): Boolean {
        return when (platform) {
            Platform.FCM -> {
                val uploadFcmBundle = uploadFcmBundle(tokensBundle)
                PushSdk.log("$TAG.uploadFcmBundle was finished ${if (uploadFcmBundle) LOG_SUCCESS else LOG_FAILED}")
                uploadFcmBundle
            }
            Platform.MPS -> {
                val uploadMpsBundle = uploadMpsBundle(tokensBundle)
                PushSdk.log("$TAG.uploadMpsBundle was finished ${if (uploadMpsBundle) LOG_SUCCESS else LOG_FAILED}")
                uploadMpsBundle
            }
            // HSM throws instead of returning false, so it ends in failure rather than an endless
            // retry.
            Platform.HSM -> throw IllegalArgumentException("${platform.name} not supported")
        }
    }

    private suspend fun delete(tokensBundle: TokensBundle): Boolean {
        // A null request, meaning the bundle and installation data could not form one, returns
        // false and leads to a retry.
        val deleteTokenRequest = DeleteTokenRequest.fromTokenBundle(
            tokensBundle, uidRepository.installationData
        ) ?: return false
        // The class name serves only as a label in the log lines below.
        val request = DeleteTokenRequest::class.simpleName
        val response = tokensBundleApi.requestDeleteToken(deleteTokenRequest)
        val responseResult = response.isSuccessful
        PushSdk.log("$TAG.delete was finished ${if (responseResult) LOG_SUCCESS else LOG_FAILED}")
        if (responseResult) {
            PushSdk.log(String.format("%s was completed successfully", request))
        } else {
            PushSdk.err(
                String.format(
                    "%s was finished with error: code %d, report: '%s'",
                    request,
                    response.code(),
                    response.body()?.toString()
                )
            )
        }
        return responseResult
    }

    /**
     * On a successful save, the tokens just sent are copied into the locally stored bundle, marked
     * as uploaded.
     */
    private suspend fun uploadFcmBundle(remoteTokensBundle: TokensBundle): Boolean {
        val tokenSaveRequest = TokenSaveRequest.fromTokensBundle(
            remoteTokensBundle, Platform.FCM, uidRepository.installationData
        ) ?: return false
        val request = TokenSaveRequest::class.simpleName
        val response = tokensBundleApi.requestSaveToken(tokenSaveRequest)
        val responseResult = response.isSuccessful
        if (responseResult) {
            // Locking the helper serializes this read-modify-write of "key_tokens" with the same
            // block in uploadMpsBundle, as long as both use the same helper instance in this
            // process.
            synchronized(preferencesHelper) {
                // When getOrNull throws TypeNotSupportedException for this type, the value is read
                // as JSON instead.
                val localBundle = try {
                    preferencesHelper.preferences.getOrNull("key_tokens", TokensBundle::class)
                } catch (e: TypeNotSupportedException) {
                    preferencesHelper.getFromJson("key_tokens", TokensBundle::class)
                }
                val clientAppName = remoteTokensBundle.clientAppName
                // The remote tokens replace the local ones as they are; if the remote bundle has a
                // null idToken, the stored bundle's idToken also becomes null.
                val idToken = remoteTokensBundle.idToken?.copy(isUploaded = true)
                val fcmToken = remoteTokensBundle.fcmToken?.copy(isUploaded = true)
                // If nothing is stored yet, localBundle is null, nothing is written, and the call
                // still counts as a success.
                val localBundleCopy = localBundle?.copy(
                    idToken = idToken,
                    fcmToken = fcmToken,
                    clientAppName = clientAppName
                )
                // The write uses the same fallback as the read: preferences.set first, then
                // helper.put when the type is not supported.
                localBundleCopy?.let {
                    val helper = preferencesHelper
                    try {
                        helper.preferences.set("key_tokens", localBundleCopy)
                    } catch (e: TypeNotSupportedException) {
                        helper.put("key_tokens", localBundleCopy, TokensBundle::class)
                    }
                }
            }
            PushSdk.log(String.format("%s was completed successfully", request))
        } else {
            // The HTTP status code is looked up in TokenSaveRequest.errors, so a code not listed
            // there, such as 418, logs the generic message.
            val errors = TokenSaveRequest.errors[response.code()] ?: "Unknown error occurred"
            PushSdk.err(
                String.format(
                    "%s was finished with error: code %d, report: '%s'",
                    request, response.code(), errors
                )
            )
        }
        return responseResult
    }

    /**
     * Mirrors uploadFcmBundle but replaces mpsToken and leaves the stored fcmToken as it was.
     */
    private suspend fun uploadMpsBundle(tokensBundle: TokensBundle): Boolean {
        PushSdk.log("$TAG.uploadMpsBundle")
        val tokenSaveRequest = TokenSaveRequest.fromTokensBundle(
            tokensBundle, Platform.MPS, uidRepository.installationData
        ) ?: return false
        val request = TokenSaveRequest::class.simpleName
        val response = tokensBundleApi.requestSaveToken(tokenSaveRequest)
        val responseResult = response.isSuccessful
        if (responseResult) {
            synchronized(preferencesHelper) {
                val localBundle = try {
                    preferencesHelper.preferences.getOrNull("key_tokens", TokensBundle::class)
                } catch (e: TypeNotSupportedException) {
                    preferencesHelper.getFromJson("key_tokens", TokensBundle::class)
                }
                val clientAppName = tokensBundle.clientAppName
                val idToken = tokensBundle.idToken?.copy(isUploaded = true)
                val mpsToken = tokensBundle.mpsToken?.copy(isUploaded = true)
                val localBundleCopy = localBundle?.copy(
                    idToken = idToken,
                    mpsToken = mpsToken,
                    clientAppName = clientAppName
                )
                localBundleCopy?.let {
                    val helper = preferencesHelper
                    try {
                        helper.preferences.set("key_tokens", localBundleCopy)
                    } catch (e: TypeNotSupportedException) {
                        helper.put("key_tokens", localBundleCopy, TokensBundle::class)
                    }
                }
            }
            PushSdk.log(String.format("%s was completed successfully", request))
        } else {
            val errors = TokenSaveRequest.errors[response.code()] ?: "Unknown error occurred"
            PushSdk.err(
                String.format(
                    "%s was finished with error: code %d, report: '%s'",
                    request, response.code(), errors
                )
            )
        }
        return responseResult
    }

    companion object {
        private const val TAG = "TokensWorker"
        private const val LOG_SUCCESS = "successfully"
        private const val LOG_FAILED = "unsuccessfully"
        private const val ERROR_PLATFORM = "Can't upload tokens without platform name."
        /**
         * These three keys are public so the code that enqueues this worker can build matching
         * input data.
         */
        const val KEY_TOKENS = "worker_tokens"
        const val KEY_PLATFORM = "worker_platform"
        const val KEY_ACTION = "worker_action"
    }
}
