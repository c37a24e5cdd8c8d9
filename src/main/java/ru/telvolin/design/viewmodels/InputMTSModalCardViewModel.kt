package ru.telvolin.design.viewmodels

/**
 * Keeps the hint and the entered text of an input card across recreation.
 */
open class InputMTSModalCardViewModel : BaseMTSModalCardViewModel() {

    var hint: String? = null

    var editableText: String? = null
}
