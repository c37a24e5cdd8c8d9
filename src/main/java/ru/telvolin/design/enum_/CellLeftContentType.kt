package ru.telvolin.design.enum_

/**
 * Тип левого содержимого ячейки, задается атрибутом cellDrawableType.
 */
enum class CellLeftContentType {
    EMPTY,
    AVATAR,
    ICON,
    ICON_WITH_BG,
    IMAGE,
    APP_ICON;

    companion object {
        fun valueOf(value: Int): CellLeftContentType = entries.firstOrNull { it.ordinal == value } ?: EMPTY
    }
}
