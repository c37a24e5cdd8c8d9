package ru.telvolin.design.wheel

/**
 * A wheel entry shown as its [text].
 */
data class TextItem(val text: String) : WheelItem
