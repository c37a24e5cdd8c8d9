/*
 * Declares one-shot actions for the "more" screen as nested objects and data classes, each
 * implementing SingleAction; only OpenUsers and OpenContactDevelopers carry data.
 */
package com.ub.smartresident.ui.main.moreNew.domain

import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescriptionImpl
import ru.telvolin.vdome.resident.profile.model.Profile

sealed class MoreAction : SingleAction {

    object Restart : SingleAction
    object OpenTheme : SingleAction
    object OpenFavoriteSettings : SingleAction
    object OpenMainSettings : SingleAction
    object OpenNotificationsSettings : SingleAction
    /**
     * Passes the host and admin flags as two independent Booleans.
     */
    data class OpenUsers(
        val isHost: Boolean,
        val isAdmin: Boolean,
    ) : SingleAction
    object OpenCalls : SingleAction
    object Support : SingleAction
    object LogoutClicked : SingleAction
    object SupportStart : SingleAction
    object OpenProfile : SingleAction
    object OpenSubscriptionsCenter : SingleAction
    object OpenShareApp : SingleAction
    object OpenAboutApp : SingleAction
    object OpenAllServices : SingleAction
    object OpenManagedObjects : SingleAction
    /**
     * residentFlatItem is nullable and descriptionResponse defaults to null when omitted, so
     * receivers must handle both being absent; showDialog has no default and must always be
     * passed.
     */
    data class OpenContactDevelopers(
        val profile: Profile,
        val residentFlatItem: ResidentFlatItem?,
        val descriptionResponse: GetIntercomManagementDescriptionImpl.Repository.DescriptionResponse? = null,
        val showDialog: Boolean,
    ) : SingleAction
}
