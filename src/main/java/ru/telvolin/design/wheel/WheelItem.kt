package ru.telvolin.design.wheel

/**
 * An entry of a [ru.telvolin.design.wheel.view.WheelView].
 */
interface WheelItem
