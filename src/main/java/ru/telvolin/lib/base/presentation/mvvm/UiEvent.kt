package ru.telvolin.lib.base.presentation.mvvm

/**
 * Event для ввода информации из вью
 * */
interface UiEvent
