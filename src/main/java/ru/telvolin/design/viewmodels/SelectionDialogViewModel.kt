package ru.telvolin.design.viewmodels

import ru.telvolin.design.BaseMTSModalDialogViewModel
import ru.telvolin.design.items.SelectionItem

/**
 * ViewModel, которую имеет SelectionDialog.
 */
open class SelectionDialogViewModel : BaseMTSModalDialogViewModel() {

    /**
     * Подзаголовок
     */
    var subtitle: String? = null

    /**
     * Список [SelectionItem] для рендеринга в диалоге
     */
    var selectionItems: ArrayList<SelectionItem>? = null

    /**
     * Признак множественного выбора
     */
    var multipleSelection: Boolean? = null
}
