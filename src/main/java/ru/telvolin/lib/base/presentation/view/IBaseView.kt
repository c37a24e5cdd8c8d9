package ru.telvolin.lib.base.presentation.view

import ru.telvolin.lib.base.presentation.mvvm.UiState

/**
 * BaseFragment calls initView once per view, then handleState for each state.
 */
interface IBaseView {

    /** Проинициализировать view */
    fun initView()

    /** Обработать UI состояния */
    fun handleState(state: UiState)
}
