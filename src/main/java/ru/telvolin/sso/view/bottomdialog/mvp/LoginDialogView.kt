/*
 * Operations the login dialog screen exposes: refreshing or removing account items, reporting
 * login success or errors, opening add-account or the login form, confirming deletion and
 * disabling the add button.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.internal.AccountItem

interface LoginDialogView {
    fun updateList(list: List<AccountItem>)
    fun onRemoved(items: List<AccountItem>)
    fun loginSuccess(result: AuthResult)
    fun addAccount(msisdn: String? = null)
    fun showLoginForm(url: String)
    fun setError(e: Throwable)
    fun invalidateInitialAccounts()
    fun confirmDelete(account: SSOAccount)
    fun showAccountDeletedToast()
    fun disableAddButton()
}
