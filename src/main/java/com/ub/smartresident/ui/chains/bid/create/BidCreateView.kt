/*
 * Declares the screen state for creating an issue: the category list and the chosen category, the
 * description, errors for empty fields, the photo dialogs and the list of photos.
 */
package com.ub.smartresident.ui.chains.bid.create

import android.net.Uri
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldCategoryItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telvolin.vdome.core.ui.base.XBaseView

/**
 * AddToEndSingleStrategy is the default here, so the last call of each method is kept and replayed
 * when a view attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BidCreateView : XBaseView {
    //здесь все кроме закрытия и загрузки по типу showProgress
    fun updateCategoryList(categories: List<IssueOldCategoryItem>)
    /**
     * SkipStrategy calls are never stored, so these dialogs do not reopen after the screen is
     * recreated.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSelectCategoryDialog()
    fun markSelectedCategoryPosition(position: Int)
    fun updateCategorySelect(selectedCategoryItem: IssueOldCategoryItem?)

    fun showEnterDescriptionDialog(descriptionText: String)
    fun updateDescriptionText(descriptionText: String)

    fun showEmptyError(categoryEmpty: Boolean, descriptionEmpty: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showPhotoPermissionDialog()
    @StateStrategyType(SkipStrategy::class)
    fun showPhotoSelectDialog()

    fun swapPhotoData(photoList:MutableList<Uri>)
}
