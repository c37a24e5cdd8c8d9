// Stand-in for the sign-in SDK's missing account chooser steps: list the accounts, sign in with one, add one, delete one.
package ru.telvolin.sso.internal

import io.opentelemetry.context.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.data.RemoveAccountException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.view.bottomdialog.AccountsBottomDialog

/** Shows the initial accounts once, else the stored ones. */
internal fun PresenterStartRoutine(presenter: AccountsPresenter, parentContext: Context?): suspend CoroutineScope.() -> Unit = {
    val accounts = presenter.initialAccounts ?: presenter.interactor.getAccounts()
    presenter.initialAccounts = null
    presenter.view?.invalidateInitialAccounts()
    presenter.items.clear()
    presenter.items.addAll(accounts.map { AccountItem(it) })
    presenter.view?.updateList(presenter.items)
}

/** Marks the row busy and signs in with its account without a form. */
internal fun AccountSelectRoutine(parentContext: Context?, account: SSOAccount, presenter: AccountsPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.view?.updateList(presenter.items.map { it.copy(inProgress = it.account == account, disabled = it.account != account) })
    SDKSSOProvider.getSeamlessLoginRepository(presenter.settings, presenter.accountManager)
        .loginSeamless(account)
        .onSuccess { presenter.view?.loginSuccess(it) }
        .onFailure {
            presenter.view?.updateList(presenter.items)
            presenter.view?.setError(it)
        }
}

/** Closes the chooser; the dialog's listener opens the sign-in form. */
internal fun AddAccountRoutine(dialog: AccountsBottomDialog, parentContext: Context?): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Main) { dialog.dismissAllowingStateLoss() }
}

/** Removes the account from the store and from the chooser's rows. */
internal class DeleteCallback(private val account: SSOAccount, private val listener: AccountsPresenter) {
    suspend fun run(): Result<Unit> {
        try {
            listener.interactor.removeAccount(account)
        } catch (e: Exception) {
            listener.view?.setError(RemoveAccountException)
            return Result.failure(e)
        }
        val removed = listener.items.filter { it.account == account }
        listener.items.removeAll(removed)
        listener.view?.updateList(listener.items)
        listener.view?.onRemoved(removed)
        listener.view?.showAccountDeletedToast()
        return Result.success(Unit)
    }
}
