/*
 * Rebuilds the presenter's item list under its mutex so that only the given account can be marked
 * selected or default, then passes the list to the view.
 */
package ru.telvolin.sso.internal

import kotlinx.coroutines.sync.withLock
import ru.telvolin.sso.data.SSOAccount

/**
 * Updates account list selection state.
 */
class AccountListUpdater(
    private val presenter: AccountsPresenter,
    private val account: SSOAccount,
    private val selected: Boolean,
    private val defaultFlag: Boolean
) {
    
    suspend fun update() {
        presenter.mutex.withLock {
            val newItems = presenter.items.map { item ->
                val isTarget = item.account == account
                // Every item's loading flag is cleared, and an item that is not the target always
                // ends up unselected and not default.
                item.copy(selected = isTarget && selected, loading = false, default = isTarget && defaultFlag)
            }
            presenter.items.clear()
            presenter.items.addAll(newItems)
            presenter.view?.updateList(presenter.items)
        }
    }
}
