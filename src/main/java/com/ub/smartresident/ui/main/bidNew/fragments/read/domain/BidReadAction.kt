/*
 * One-shot actions the bid read screen sends to its view: toolbar setup, the edit dialog data,
 * deletion, image taps and closing the dialog.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class BidReadAction: SingleAction {
    data class SetToolBar(val bidId: String) : BidReadAction()
    data class EditBid(val bidId: String, val bidNum: Long?, val text: String, val companyName: String) : BidReadAction()
    object DeleteBid : BidReadAction()
    object CloseDialog : BidReadAction()
    data class OnClickImage(val imgUrl: String) : BidReadAction()
}
