package ru.telvolin.design

/**
 * Значение таймера для отображения снекбара по умолчанию
 */
private const val SNACKBAR_TIMER_DEFAULT_DURATION: Int = 5

/**
 * Интервал таймера в миллисекундах
 */
private const val SNACKBAR_COUNTDOWN_INTERVAL = 1000L

/**
 * Максимально возможное значение продолжительности отображения снекбара
 */
private const val SNACKBAR_MAX_DURATION = 99
