/*
 * Adapts an IFeature to an Android ViewModel, exposing its states and actions and running each
 * UiEvent in viewModelScope.
 */
package ru.telvolin.lib.base.presentation.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * Родительский ViewModel для всех остальных ViewModel+Feature
 * */
abstract class BaseViewModel constructor(
    private val feature: IFeature,
) : ViewModel() {

    private var arg: BaseArgument? = null

    val states = feature.states
    val actions = feature.actions

    fun setArg(arg: BaseArgument?) {
        this.arg = arg
        feature.arg = arg
    }

    /**
     * Each event gets its own coroutine; the returned Job lets a caller wait for or cancel that
     * event.
     */
    fun handleEvent(event: UiEvent): Job {
        return viewModelScope.launch {
            feature.handleEvent(event)
        }
    }

    /**
     * Subscriptions live in viewModelScope, which is cancelled when the ViewModel is cleared.
     */
    init {
        feature.setInternalSubscriptions(viewModelScope)
    }
}
