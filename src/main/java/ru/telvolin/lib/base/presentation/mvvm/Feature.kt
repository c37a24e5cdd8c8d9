package ru.telvolin.lib.base.presentation.mvvm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * Реализация логики взаимодействия и обработки изменений состояния и выдачи событий
 * @param <E extends UiEvent> - Event для ввода информации из вью
 * @param <U extends UiState> - UiState для отображения информации на вью
 * @param <S extends SingleAction> - Action одноразовые события, для отображения на вью
 * */
abstract class Feature<out E : UiEvent, U : UiState, S : SingleAction> constructor(
    initial: U,
) : IFeature {

    // дополнительные аргументы для фичи
    override var arg: BaseArgument? = null

    private val _stateFlow = MutableStateFlow(initial)
    /**
     * Actions emitted with no active collector are lost; with a slow collector only the newest one
     * is buffered, so tryEmit never suspends.
     */
    private val _actionChannel = MutableSharedFlow<S>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A state equal to the current one is not re-emitted, because StateFlow skips equal values.
     */
    open fun setState(state: U) {
        _stateFlow.value = state
    }

    open fun sendSingleAction(action: S) {
        _actionChannel.tryEmit(action)
    }

    abstract suspend fun reload()

    override val states: StateFlow<U>
        get() = _stateFlow.asStateFlow()

    override val actions: Flow<S> = _actionChannel

    /**
     * Runs action on the main thread and suspends until it returns.
     */
    suspend fun main(action: () -> Unit) {
        withContext(Dispatchers.Main) {
            action()
        }
    }
}
