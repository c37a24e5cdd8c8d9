/*
 * Android bound service whose onBind creates a new MtsAccountAuthenticator with this service as
 * its context and returns that authenticator's binder.
 */
package ru.telvolin.sso.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder

import ru.telvolin.sso.internal.MtsAccountAuthenticator

/**
 * Service that exposes the MTS account authenticator binder.
 */

class MtsAuthService : Service() {

    override fun onBind(intent: Intent?): IBinder {
        val mAuthenticator = MtsAccountAuthenticator(this)
        return mAuthenticator.iBinder
    }

}
