/*
 * Declares the bid edit screen's view calls for Moxy: the interface-level AddToEndSingleStrategy
 * covers each method except the two photo dialogs, which override it with SkipStrategy, so they
 * are never replayed.
 */
package com.ub.smartresident.ui.chains.bid.edit

import android.net.Uri
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telvolin.vdome.core.ui.base.XBaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface BidEditView : XBaseView {

    fun showEnterDescriptionDialog(descriptionText: String)
    fun updateDescriptionText(descriptionText: String)
    fun showEmptyError(descriptionEmpty: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showPhotoPermissionDialog()
    @StateStrategyType(SkipStrategy::class)
    fun showPhotoSelectDialog()

    fun swapPhotoData(photoList: List<Uri>)
}
