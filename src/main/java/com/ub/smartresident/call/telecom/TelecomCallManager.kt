/*
 * Keeps process-wide state for one incoming intercom call and bridges it to the system
 * TelecomManager. addIncomingCall registers the self-managed account, stores the caller and
 * cameras, copies them into a Bundle and asks Telecom for a call. ResidentConnectionService then
 * reads them back through resolveCaller and resolveCameras and hands over the new connection.
 * destroyCurrent clears all three fields.
 */
package com.ub.smartresident.call.telecom

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.telecom.DisconnectCause
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.util.Log
import com.ub.smartresident.call.model.Camera
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras

/**
 * Тонкая обёртка над системным [TelecomManager]. Хранит ссылку на текущее
 * входящее соединение [currentConnection] и данные звонка.
 *
 *  * [registerPhoneAccount] — регистрирует self-managed PhoneAccount.
 *  * [addIncomingCall] — сообщает системе о новом входящем вызове.
 *  * [currentConnection] — ResidentConnection, который система отдала нам.
 */
object TelecomCallManager {

    private const val TAG = "TelecomCallManager"
    /**
     * Because this id is fixed, every handle from phoneAccountHandle names the same account, and
     * re-registering replaces it instead of adding another.
     */
    private const val PHONE_ACCOUNT_ID = "resident_intercom"
    /**
     * These are Bundle keys written in addIncomingCall and read in resolveCaller and
     * resolveCameras, so both sides must use the same strings.
     */
    private const val EXTRA_CAMERA_URL = "telecom_camera_url"
    private const val EXTRA_CALLER_NUMBER = "telecom_caller_number"
    private const val EXTRA_CALLER_NAME = "telecom_caller_name"
    private const val EXTRA_CALLER_ID = "telecom_caller_id"
    private const val EXTRA_CALLER_TYPE = "telecom_caller_type"
    private const val EXTRA_CALLER_SESSION_ID = "telecom_caller_session_id"

    /**
     * Текущее входящее соединение.
     */
    @Volatile
    var currentConnection: ResidentConnection? = null
        /**
         * Only this module assigns it. onConnectionCreated sets it, and destroyCurrent or a
         * rejecting ResidentConnection clears it.
         */
        internal set

    /**
     * Текущие данные звонка.
     */
    @Volatile
    var currentCaller: Caller? = null
        internal set
    @Volatile
    var currentCameras: Cameras? = null
        internal set

    /** [TelecomManager.registerPhoneAccount]. */
    fun registerPhoneAccount(context: Context) {
        try {
            val telecom = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            val handle = phoneAccountHandle(context)
            val account = PhoneAccount.builder(handle, context.packageName)
                .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
                .setSubscriptionAddress(Uri.parse("resident://intercom"))
                .build()
            telecom.registerPhoneAccount(account)
            Log.d(TAG, "PhoneAccount registered")
        } catch (e: Exception) {
            Log.e(TAG, "registerPhoneAccount failed", e)
        }
    }

    /**
     * Сообщает системе о входящем вызове. Данные звонка и трансляции передаются
     * через extras.
     */
    fun addIncomingCall(context: Context, caller: Caller?, cameras: Cameras?) {
        try {
            // Registration runs on every call, and its failures are only logged inside
            // registerPhoneAccount, so this method goes on.
            registerPhoneAccount(context)
            // These are stored before Telecom is asked, so the resolve methods prefer them over
            // extras; a null argument clears earlier data.
            currentCaller = caller
            currentCameras = cameras
            val telecom = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            val handle = phoneAccountHandle(context)
            val callerExtras = Bundle().apply {
                putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
                // With a null caller no caller keys are written, so resolveCaller returns null
                // unless currentCaller is set.
                caller?.let {
                    putString(EXTRA_CALLER_ID, it.id)
                    putString(EXTRA_CALLER_NUMBER, it.number)
                    putString(EXTRA_CALLER_NAME, it.name)
                    putString(EXTRA_CALLER_TYPE, it.type)
                    putString(EXTRA_CALLER_SESSION_ID, it.sessionId)
                }
                // Only the first stream URL is sent; with no cameras, no streams or a null URL the
                // key is left out.
                cameras?.streams?.firstOrNull()?.url?.let { url ->
                    putString(EXTRA_CAMERA_URL, url)
                }
            }
            telecom.addNewIncomingCall(handle, callerExtras)
            Log.d(TAG, "addNewIncomingCall requested")
        } catch (e: Exception) {
            Log.e(TAG, "addIncomingCall failed", e)
        }
    }

    /**
     * Запоминает созданный [ResidentConnection].
     * Вызывается из [ResidentConnectionService.onCreateIncomingConnection].
     */
    internal fun onConnectionCreated(connection: ResidentConnection) {
        currentConnection = connection
    }

    /**
     * Восстанавливает данные звонящего: сначала из текущего состояния,
     * иначе из extras запроса.
     */
    internal fun resolveCaller(binderExtras: Bundle?): Caller? =
        currentCaller ?: binderExtras?.let { ex ->
            Caller(
                id = ex.getString(EXTRA_CALLER_ID) ?: return null,
                number = ex.getString(EXTRA_CALLER_NUMBER).orEmpty(),
                name = ex.getString(EXTRA_CALLER_NAME).orEmpty(),
                type = ex.getString(EXTRA_CALLER_TYPE).orEmpty(),
                sessionId = ex.getString(EXTRA_CALLER_SESSION_ID).orEmpty(),
            )
        }

    /**
     * Prefers the stored cameras. Otherwise it rebuilds a one-camera Cameras from the URL extra,
     * or returns null when that extra is absent.
     */
    internal fun resolveCameras(binderExtras: Bundle?): Cameras? =
        currentCameras ?: binderExtras
            ?.getString(EXTRA_CAMERA_URL)
            ?.let { Cameras(listOf(Camera(url = it))) }

    fun destroyCurrent() {
        currentCaller = null
        currentCameras = null
        // The data is cleared even when no connection is held, and a repeat call returns here.
        val connection = currentConnection ?: return
        try {
            connection.setDisconnected(DisconnectCause(DisconnectCause.CANCELED))
            connection.destroy()
        } catch (e: Exception) {
            Log.e(TAG, "destroyCurrent failed", e)
        } finally {
            // Cleared in finally so that a failed disconnect still forgets the connection.
            currentConnection = null
        }
    }

    /**
     * Ties the account to ResidentConnectionService, so Telecom asks that service to create
     * connections for it.
     */
    fun phoneAccountHandle(context: Context): PhoneAccountHandle {
        val component = ComponentName(context, ResidentConnectionService::class.java)
        return PhoneAccountHandle(component, PHONE_ACCOUNT_ID)
    }
}
