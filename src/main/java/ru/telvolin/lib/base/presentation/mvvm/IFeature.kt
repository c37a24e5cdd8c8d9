/*
 * Contract driven by BaseViewModel: state and action streams, an argument slot and a suspending
 * event handler.
 */
package ru.telvolin.lib.base.presentation.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.lib.base.presentation.utils.BaseArgument

interface IFeature {
    val states: StateFlow<UiState>
    val actions: Flow<SingleAction>

    var arg: BaseArgument?

    suspend fun handleEvent(event: UiEvent)

    /**
     * Does nothing unless overridden to launch collectors in the supplied scope.
     */
    fun setInternalSubscriptions(scope: CoroutineScope) {}
}
