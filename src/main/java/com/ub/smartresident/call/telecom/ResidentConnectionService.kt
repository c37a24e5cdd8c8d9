/*
 * Builds the Telecom connection for each incoming intercom call. Caller and camera data come from
 * TelecomCallManager's stored state or, failing that, from the request extras, and the new
 * connection is recorded there as the current one. When Telecom cannot create the connection, the
 * stored call data and any current connection are cleared.
 */
package com.ub.smartresident.call.telecom

import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle
import android.util.Log

/**
 * [ConnectionService] системного Telecom. Создаёт [ResidentConnection]
 * для входящих вызовов домофона.
 */
class ResidentConnectionService : ConnectionService() {

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest,
    ): Connection {
        Log.d(TAG, "onCreateIncomingConnection")
        val caller = TelecomCallManager.resolveCaller(request.extras)
        val cameras = TelecomCallManager.resolveCameras(request.extras)
        val connection = ResidentConnection(applicationContext, caller, cameras)
        // Recording the connection here lets destroyCurrent disconnect it later.
        TelecomCallManager.onConnectionCreated(connection)
        return connection
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest,
    ) {
        Log.e(TAG, "onCreateIncomingConnectionFailed")
        TelecomCallManager.destroyCurrent()
        super.onCreateIncomingConnectionFailed(connectionManagerPhoneAccount, request)
    }

    companion object {
        private const val TAG = "ResidentConnectionService"
    }
}
