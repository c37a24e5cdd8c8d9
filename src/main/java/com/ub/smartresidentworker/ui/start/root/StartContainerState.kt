package com.ub.smartresidentworker.ui.start.root

import com.ub.smartresidentworker.ui.start.StartScreen

/**
 * Состояние презентера для контейнера старта.
 */
data class StartContainerState(
    // Текущий отображаемый старт фрагмент
    val currentScreen: StartScreen = StartScreen.SPLASH
)
