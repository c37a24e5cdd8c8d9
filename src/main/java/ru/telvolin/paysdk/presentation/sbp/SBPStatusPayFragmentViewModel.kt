/*
 * Contract between the SBP status fragment and its view model: user actions, status polling, link
 * events.
 */
package ru.telvolin.paysdk.presentation.sbp

import androidx.lifecycle.LiveData

/**
 * Интерфейс SBPStatusPayFragmentViewModel
 */
interface SBPStatusPayFragmentViewModel {
    fun onBackPressed()
    fun onRepeatPressed()
    fun onClosePressed()
    fun onStart()
    val repeatCallAction: LiveData<String>
}
