package ru.telvolin.design.models

/**
 * Модель данных для сборки текстовой строки с обработчиком
 */

data class ClickableString(val text: String, val action: () -> Unit)
