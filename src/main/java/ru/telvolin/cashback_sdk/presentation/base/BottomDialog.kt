/*
 * Common show and hide contract for SDK sheets, given a FragmentManager.
 */
package ru.telvolin.cashback_sdk.presentation.base

import androidx.fragment.app.FragmentManager

internal interface BottomDialog {
    fun hide()
    fun show(fragmentManager: FragmentManager)
}
