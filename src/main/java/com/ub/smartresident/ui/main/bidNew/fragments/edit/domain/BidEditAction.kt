/*
 * Lists one-shot commands the edit screen sends to its view. They cover picking an image, setting
 * a step, and controlling the save button and the dialog.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class BidEditAction: SingleAction {
    object PickImage: SingleAction
    data class SetStep(val step: Int): SingleAction
    data class ActivateSaveButton(val isEnable: Boolean): SingleAction
    object ShowSaveButton: SingleAction
    object CloseDialog: SingleAction

}
