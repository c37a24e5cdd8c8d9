/*
 * One-shot actions the users screen receives from its feature: toolbar contents, closing the
 * screen, toasts, opening the add-user screen and asking to confirm a deletion.
 */
package com.ub.smartresident.ui.main.more.fragments.domain

import androidx.annotation.StringRes
import com.ub.smartresident.ui.main.more.fragments.fragments.AddUserArgument
import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class UsersAction : SingleAction {
    data class ShowToolBar(val street: String, val isHost: Boolean): UsersAction()

    object OnClose: UsersAction()
    class ShowToast(@StringRes val textRes: Int): UsersAction()
    class ShowSuccessfulDeletionToast(@StringRes val toastTextRes: Int): UsersAction()
    class ShowAddUserScreen(val argument: AddUserArgument? = null): UsersAction()
    /**
     * The dialog hands the chosen user's id back through confirmDeletionCallback, which the
     * feature links to its deletion handler.
     */
    class ShowConfirmUserDeleteDialog(val userFullName: String, val userId: Long, val confirmDeletionCallback: suspend (Long) -> Unit): UsersAction()
}
