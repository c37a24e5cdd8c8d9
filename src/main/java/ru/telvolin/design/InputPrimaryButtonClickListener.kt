package ru.telvolin.design

/**
 * Called with the entered text when the primary button of an [InputMTSModalCard] is clicked.
 */
fun interface InputPrimaryButtonClickListener {
    fun onPrimaryButtonClick(text: String)
}
