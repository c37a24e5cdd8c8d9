package ru.telvolin.lib.base.presentation.mvvm

/**
 * Одноразовые события, для отображения на вью
 * */
interface SingleAction
