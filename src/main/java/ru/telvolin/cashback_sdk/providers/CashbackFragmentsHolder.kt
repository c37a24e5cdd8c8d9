/*
 * Tracks open bottom dialogs so they can all be hidden at once.
 */
package ru.telvolin.cashback_sdk.providers

import ru.telvolin.cashback_sdk.presentation.base.BottomDialog

internal object CashbackFragmentsHolder {

    val listOfFragments = mutableListOf<BottomDialog>()

    fun closeAll() {
        val fragmentsCopy = mutableListOf<BottomDialog>()
        // The loop runs over a copy, so listOfFragments can change during hide() without
        // disturbing it.
        fragmentsCopy.addAll(listOfFragments)
        fragmentsCopy.forEach { it.hide() }
    }
}
