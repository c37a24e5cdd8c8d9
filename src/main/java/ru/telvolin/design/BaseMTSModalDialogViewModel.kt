package ru.telvolin.design

import androidx.lifecycle.ViewModel

/**
 * Keeps a modal dialog's texts and the status bar colour to restore across recreation.
 */
open class BaseMTSModalDialogViewModel : ViewModel() {

    var title: String? = null

    var message: String? = null

    var statusBarColor: Int? = null

    var isInternalDimEnabled: Boolean = false
}
