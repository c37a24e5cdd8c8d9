package ru.telvolin.design

/**
 * What a modal lays over the screen behind it.
 */
enum class BackgroundState {
    DIM,
    BLUR,
}
