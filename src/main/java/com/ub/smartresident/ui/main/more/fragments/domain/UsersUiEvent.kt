/*
 * Closed set of events the users screen can send: add, refresh, choose an address string, delete a
 * User or tap a UsersUserData entry, so handlers can match them all.
 */
package com.ub.smartresident.ui.main.more.fragments.domain

import com.ub.smartresident.repositories.user.model.User
import com.ub.smartresident.ui.main.more.fragments.data.UsersUserData
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class UsersUiEvent : UiEvent {

    object AddUserClicked : UsersUiEvent()

    object Update : UsersUiEvent()

    class SelectedAddress(
        val address: String,
    ) : UsersUiEvent()

    class DeleteUserClicked(
        val user: User,
    ) : UsersUiEvent()

    class UserClicked(
        val user: UsersUserData,
    ) : UsersUiEvent()
}
