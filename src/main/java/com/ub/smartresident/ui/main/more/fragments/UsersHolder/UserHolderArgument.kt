/*
 * Parcelable screen argument with the host and admin flags that the users holder reads to decide
 * which tabs show an add-user button.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder

import kotlinx.parcelize.Parcelize

import ru.telvolin.lib.base.presentation.utils.BaseArgument

@Parcelize
data class UserHolderArgument(
    val isHost: Boolean,
    val isAdmin: Boolean
): BaseArgument()
