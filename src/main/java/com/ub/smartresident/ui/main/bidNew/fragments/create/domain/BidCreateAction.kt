/*
 * Lists the one-shot events the bid creation screen sends to its view. Some events carry an enable
 * flag or a step number.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class BidCreateAction : SingleAction {
    object ShowSaveButton : SingleAction
    object PickImage : SingleAction
    object CloseDialog : SingleAction
    object ShowDemoInstruction : SingleAction
    object ShowDemoToast : SingleAction
    data class EnableSaveButton(val isEnable: Boolean) : SingleAction
    data class SetStep(val step: Int) : SingleAction
    data class ActivateSaveButton(val isEnable: Boolean) : SingleAction


}
