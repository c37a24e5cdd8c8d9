/*
 * Keeps one installation uid per app in two places, a SharedPreferences cache and the user data of
 * an AccountManager account, and reports it to the server. The lazy sdkUid reads the cache first,
 * then the account, and otherwise creates a new uid; it then writes the uid to whichever copy
 * lacked it. Account writes are skipped while no account of the chosen type exists, so
 * onStorageCreated writes the uid again once the account appears. uploadUid runs at most one
 * background IO upload at a time and, on a successful response, records the upload status in both
 * stores. isUploaded reads that status from the cache only.
 */
package ru.telvolin.push.repository.uid

import android.accounts.Account
import android.accounts.AccountManager
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.util.UUID

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.telvolin.push.data.model.InstallationData
import ru.telvolin.push.data.model.PlatformToken
import ru.telvolin.push.data.network.api.UidApi
import ru.telvolin.push.data.network.uid.UidSaveRequest
import ru.telvolin.push.mps.domain.model.SdkUid
import ru.telvolin.push.mps.domain.model.UploadedSdkUid
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.getOrNull
import ru.telvolin.push.utils.extensions.set

internal class UidRepositoryImpl(
    override val appName: String,
    private val packageName: String,
    private val uidApi: UidApi,
    private val sharedPreferences: SharedPreferences,
    private val accountManager: AccountManager,
) : UidRepository {

    companion object {
        private const val TAG = "UidRepository"
        private const val MTS_ACCOUNT_NAME = "MTC"
        private const val DEV_ACCOUNT_NAME = "MTC_PUSH_SDK"
        private const val MTS_ACCOUNT_TYPE = "ru.telvolin.app"
        private const val DEV_ACCOUNT_TYPE = "ru.telvolin.push.sdk.account.type"
        /**
         * Suffix added to appName to build the account key for the upload status, so it never
         * collides with the uid key; for appName "demo" the key is "demo.uid".
         */
        private const val KEY_UID = ".uid"
    }

    private var requestNumber: Int? = null
    /**
     * Uncaught failures of the upload coroutine, such as a network exception from uidApi, are
     * logged here rather than reaching the thread's uncaught exception handler.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logging.e("$TAG ${throwable.message}")
    }
    /**
     * Starts as an already completed Job, so the first uploadUid call sees it inactive and
     * launches.
     */
    private var uploadJob: Job = Job().apply { complete() }
    /**
     * Resolved once, on first access. On a cache hit the uid is still pushed to the account, so an
     * account that appeared since the last run gets the same uid. A fresh uid is stored in both
     * places.
     */
    override val sdkUid: SdkUid by lazy {
        Logging.d("UidRepository.sdkUid started")
        var uid = getUidFromCache()
        if (uid != null) {
            setUidToStorage(uid)
        } else {
            uid = getUidFromStorage()
            if (uid != null) {
                setUidToCache(uid)
            } else {
                // A new random UUID is paired with its creation time in epoch milliseconds.
                uid = SdkUid(UUID.randomUUID().toString(), System.currentTimeMillis())
                setUidToCache(uid)
                setUidToStorage(uid)
            }
        }
        PushSdk.log("UidRepository.sdkUid finished with '$uid'")
        uid
    }
    /**
     * The two listed package names, compared case-insensitively, use the dev account and every
     * other package uses the main one. The type chosen here must match the one in
     * isStorageAvailable.
     */
    private val ssoAccount: Account by lazy {
        if (packageName.equals("ru.telvolin.pushapp", true) ||
            packageName.equals("ru.telvolin.pushsdkclient", true)
        ) {
            Account(DEV_ACCOUNT_NAME, DEV_ACCOUNT_TYPE)
        } else {
            Account(MTS_ACCOUNT_NAME, MTS_ACCOUNT_TYPE)
        }
    }

    private fun getUidFromCache(): SdkUid? {
        Logging.d("UidRepository.getUidFromCache")
        return readFromCache<SdkUid>("mps_uid")
    }

    private fun getUidFromStorage(): SdkUid? {
        return try {
            Logging.d("UidRepository.getUidFromStorage")
            // Any failure, such as a missing account permission or malformed JSON, yields null,
            // and sdkUid then falls back to creating a new uid.
            accountManager.getUserData(ssoAccount, appName)?.let {
                Gson().fromJson(it, SdkUid::class.java)
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Builds a new scope on each call, so the job held in uploadJob is the only handle to the
     * running upload.
     */
    private fun getUploadScope() = CoroutineScope(Dispatchers.IO + defaultExceptionHandler)

    /**
     * Получение UploadedState, который находится в локальном хранилище
     */
    private fun getUploadStatusFromCache(): UploadedSdkUid? {
        Logging.d("UidRepository.getUploadStatusFromCache")
        return readFromCache<UploadedSdkUid>("mps_uid_status")
    }

    /**
     * Получение UploadedState
     */
    @Deprecated("Deprecated in SDK")
    private fun getUploadStatusFromStorage(): UploadedSdkUid? {
        return try {
            Logging.d("UidRepository.getUploadStatusFromStorage")
            accountManager.getUserData(ssoAccount, appName + KEY_UID)?.let {
                Gson().fromJson(it, UploadedSdkUid::class.java)
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Проверяем аккаунт на доступность 
     */
    private fun isStorageAvailable(): Boolean {
        // Repeats the package check from ssoAccount. Both must change together, or writes will be
        // attempted against an account type that was never checked.
        val accountType =
            if (packageName.equals("ru.telvolin.pushapp", true) ||
                packageName.equals("ru.telvolin.pushsdkclient", true)
            ) {
                DEV_ACCOUNT_TYPE
            } else {
                MTS_ACCOUNT_TYPE
            }
        // Only checks that some account of this type exists, without comparing its name to
        // ssoAccount's name.
        return accountManager.getAccountsByType(accountType).isNotEmpty()
    }

    /**
     * A missing key gives null. Malformed JSON also gives null, without logging. Any other error
     * is logged and gives null. The type is reified so that Gson receives the concrete class.
     */
    private inline fun <reified T : Any> readFromCache(key: String): T? {
        return sharedPreferences.getOrNull(key, String::class)?.let {
            try {
                Gson().fromJson(it, T::class.java)
            } catch (e: JsonSyntaxException) {
                // do nothing
                null
            } catch (e: Throwable) {
                PushSdk.err("Unexpected error ${e.message}")
                null
            }
        }
    }

    private fun setUidToCache(uid: SdkUid) {
        Logging.d("UidRepository.setUidToCache")
        writeToCache(uid, "mps_uid")
    }

    /**
     * When no account of the type exists, the write is skipped and only logged. The uid then lives
     * only in the cache until onStorageCreated runs.
     */
    private fun setUidToStorage(uid: SdkUid) {
        try {
            Logging.d("UidRepository.setUidToStorage")
            if (isStorageAvailable()) {
                accountManager.setUserData(
                    ssoAccount,
                    appName,
                    Gson().toJson(uid, SdkUid::class.java)
                )
            } else {
                Logging.d("${TAG} Uid Storage not yet available")
            }
        } catch (e: Throwable) {
            PushSdk.err("UidRepository.setUidToStorage failed with '${e.message}'")
        }
    }

    /**
     * Returns Unit on success and null if serializing or writing fails.
     */
    private fun setUploadStatusToCache(uploadedSdkUid: UploadedSdkUid): Unit? {
        return try {
            Logging.d("UidRepository.setUploadStatusToCache")
            writeToCache(uploadedSdkUid, "mps_uid_status")
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Marks the uid as uploaded unless told otherwise.
     */
    private fun setUploadStatusToCache(uid: String, isUploaded: Boolean = true) {
        setUploadStatusToCache(UploadedSdkUid(uid, isUploaded))
    }

    @Deprecated("Deprecated in SDK")
    private fun setUploadStatusToStorage(uploadedSdkUid: UploadedSdkUid) {
        try {
            Logging.d("UidRepository.setUploadStatusToStorage")
            if (isStorageAvailable()) {
                accountManager.setUserData(
                    ssoAccount,
                    appName + KEY_UID,
                    Gson().toJson(uploadedSdkUid, UploadedSdkUid::class.java)
                )
            } else {
                Logging.d("${TAG} Uid Storage not yet available")
            }
        } catch (e: Throwable) {
            PushSdk.err("UidRepository.setUploadStatusToStorage failed with ${e.message}")
        }
    }

    @Deprecated("Deprecated in SDK")
    private fun setUploadStatusToStorage(uid: String, isUploaded: Boolean = true) {
        setUploadStatusToStorage(UploadedSdkUid(uid, isUploaded))
    }

    private inline fun <reified T : Any> writeToCache(value: T?, key: String) {
        val newValue = Gson().toJson(value, T::class.java)
        sharedPreferences[key] = newValue
    }

    /**
     * Reading this property resolves sdkUid, which may read or write both stores on first access.
     */
    override val installationData: InstallationData
        get() = InstallationData(sdkUid.uid, requestNumber)

    override val isUploaded: Boolean
        get() {
            Logging.d("UidRepository.isUploaded started")
            // A missing or unreadable cached status counts as not uploaded, whatever the account
            // copy holds.
            val isUploaded = getUploadStatusFromCache()?.isUploaded == true
            Logging.d("UidRepository.isUploaded finished with '$isUploaded'")
            return isUploaded
        }

    override fun onStorageCreated() {
        Logging.d("${TAG}.onStorageCreated")
        // Forces sdkUid resolution if it has not happened yet, then writes the uid to the
        // now-available account.
        setUidToStorage(sdkUid)
    }

    override fun uploadUid(tokens: List<PlatformToken>) {
        Logging.d("UidRepository.uploadUid started")
        // While an upload is still running, a new call is dropped rather than queued, so its token
        // list is never sent.
        if (!uploadJob.isActive) {
            uploadJob = getUploadScope().launch {
                Logging.d("UidRepository.uploadUid task was launched.")
                // The request is built inside the coroutine. If this is the first access to
                // sdkUid, its lazy resolution runs on an IO thread.
                val uidSaveRequest = UidSaveRequest(
                    appName,
                    InstallationData(sdkUid.uid),
                    tokens.toTypedArray()
                )
                val response = uidApi.uploadUid(uidSaveRequest)
                Logging.d("UidRepository.uploadUid got response '${response.isSuccessful}, ${response.code()}, '${response.message()}'")
                // Status is written only for a successful response. A non-2xx response leaves the
                // stored status unchanged, so a later call can try again.
                if (response.isSuccessful) {
                    setUploadStatusToCache(sdkUid.uid)
                    setUploadStatusToStorage(sdkUid.uid)
                }
            }
        } else {
            Logging.e("UidRepository.uploadUid task was canceled. Another Job is active.")
        }
    }
}
