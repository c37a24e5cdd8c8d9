/*
 * Sealed set of one-shot SingleAction events for a user-editing screen, each carrying what is
 * needed for a toast, a dialog or navigation.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class AddUserAction : SingleAction {
    /**
     * Data class, so two instances with the same flags are equal.
     */
    data class ShowDeleteButton(
        val showDelete: Boolean,
        val showSave: Boolean
    ) : AddUserAction()

    class ShowToast(val message: String?) : AddUserAction()

    class ShowPickObjectDialog(
        val pickedObjectsAddresses: List<String>,
    ) : AddUserAction()

    /**
     * The callback suspends, so it must be invoked from a coroutine.
     */
    class ShowConfirmObjectDeleteDialog(
        val objectAddress: String,
        val confirmDeletionCallback: suspend (objectAddress: String) -> Unit,
    ) : AddUserAction()

    class ShowConfirmUserDeleteDialog(
        val userFullName: String,
        val userId: String,
        val confirmDeletionCallback: suspend (userId: String) -> Unit,
    ) : AddUserAction()

    /**
     * Singleton with no payload.
     */
    object ShowContactsScreen : AddUserAction()

    class ShowSuccessfulToastAndCloseScreen(val toastTextRes: Int) : AddUserAction()
}
