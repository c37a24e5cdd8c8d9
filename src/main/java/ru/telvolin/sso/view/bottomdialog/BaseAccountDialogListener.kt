/*
 * Gives empty bodies to cancel, account removal and the login form, and leaves auth success, add
 * account and error abstract.
 */
package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.data.SSOAccount

abstract class BaseAccountDialogListener : AccountDialogListener {
    override fun onCancel() {}

    override fun onAccountRemoved(accounts: List<SSOAccount>) {}

    override fun onShowLoginForm(url: String) {}
}
