package ru.telvolin.design

/**
 * Called with the new text each time the input of an [InputMTSModalCard] changes.
 */
fun interface TextChangeListener {
    fun onTextChanged(text: String)
}
