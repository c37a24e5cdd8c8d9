package ru.telvolin.design.viewmodels

import ru.telvolin.design.BaseMTSModalDialogViewModel
import ru.telvolin.design.items.ActionItem

/**
 * ViewModel, которую имеет ActionDialog.
 */
open class ActionDialogViewModel : BaseMTSModalDialogViewModel() {

    /**
     * Подзаголовок
     */
    var subtitle: String? = null

    /**
     * Список [ActionItem] для рендеринга в диалоге
     */
    var actionItems: List<ActionItem>? = null

    /**
     * Кнопка отмены
     */
    var negativeActionItem: ActionItem? = null
}
