/*
 * Callbacks that the account dialog sends to its host; onShowLoginForm and onHide have empty
 * defaults, so implementers may skip them.
 */
package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount

interface AccountDialogListener {
    fun onShowLoginForm(url: String) {
    }

    fun onAuthSuccess(authResult: AuthResult)

    fun onCancel()

    fun onHide() {
    }

    fun onAddAccount(msisdn: String? = null)

    fun onError(t: Throwable)

    fun onAccountRemoved(accounts: List<SSOAccount>)
}
