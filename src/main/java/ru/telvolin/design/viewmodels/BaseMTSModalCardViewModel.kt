package ru.telvolin.design.viewmodels

import ru.telvolin.design.BaseMTSModalDialogViewModel

/**
 * Keeps a modal card's button texts across recreation.
 */
open class BaseMTSModalCardViewModel : BaseMTSModalDialogViewModel() {

    var primaryText: String? = null

    var cancelText: String? = null
}
