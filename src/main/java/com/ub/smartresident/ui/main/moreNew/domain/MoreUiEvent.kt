/*
 * Lists the user events the "more" screen can raise as a sealed hierarchy, so a when over
 * MoreUiEvent can cover every case; every event except ContactDevelopersClicked is a stateless
 * singleton.
 */
package com.ub.smartresident.ui.main.moreNew.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.resident.profile.model.Profile

sealed class MoreUiEvent : UiEvent {

    object Update : MoreUiEvent()

    object ThemeClicked : MoreUiEvent()

    object FavoriteSettingsClicked : MoreUiEvent()

    object MainSettingsClicked : MoreUiEvent()

    object NotificationsSettingsClicked : MoreUiEvent()

    object UsersClicked : MoreUiEvent()

    object CallsClicked : MoreUiEvent()

    object SupportClicked : MoreUiEvent()

    object AboutAppClicked : MoreUiEvent()

    object ShareAppClicked : MoreUiEvent()

    object ProfileClicked : MoreUiEvent()

    object ManagedObjectsClicked : MoreUiEvent()

    object SubscriptionsCenterClicked : MoreUiEvent()

    object AllServicesClicked : MoreUiEvent()

    /**
     * LogoutClicked, ConfirmLogout and CancelLogout are separate events, so a logout click and its
     * later confirmation or cancellation reach the handler as distinct steps.
     */
    object LogoutClicked : MoreUiEvent()

    object ConfirmLogout : MoreUiEvent()

    object CancelLogout : MoreUiEvent()

    object RefreshSubscriptionsVisibility : MoreUiEvent()

    data class ContactDevelopersClicked(
        val profile: Profile,
    ) : MoreUiEvent()

}
