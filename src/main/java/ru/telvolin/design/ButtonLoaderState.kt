package ru.telvolin.design

/**
 * The views' loader state is the compose one.
 */
typealias ButtonLoaderState = ru.telvolin.design.compose.enums.ButtonLoaderState
