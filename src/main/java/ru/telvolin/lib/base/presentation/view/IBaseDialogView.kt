/*
 * Declares one callback, onCloseDialog, for views that handle dialog closing.
 */
package ru.telvolin.lib.base.presentation.view

interface IBaseDialogView {

    fun onCloseDialog()
}
