package ru.telvolin.design

private const val NAV_BAR_SEARCH_DEFAULT_CANCEL_TEXT = "Отмена"
private const val NAV_BAR_SEARCH_DEFAULT_HINT = "Поиск"
private const val NAV_BAR_DEFAULT_ANIMATION_DURATION = 100L
private const val NAV_BAR_MAX_MENU_ITEM_SIZE = 2
/**
 * This equals 3, one more than the menu item limit.
 */
private const val NAV_BAR_RIGHT_LABEL_BIG_THRESHOLD = NAV_BAR_MAX_MENU_ITEM_SIZE + 1
private const val NAV_BAR_TITLE_MAX_SYMBOLS_IN_LINE = 20
private const val NAV_BAR_TITLE_SUBTITLE_MAX_LINES = 2
private const val NAV_BAR_HALF_ALPHA = 0.5f
private const val NAV_BAR_MAX_ALPHA = 1f

/**
 * This is full alpha as an integer on the 0 to 255 scale, matching NAV_BAR_MAX_ALPHA.
 */
internal const val NAV_BAR_MAX_ALPHA_INT = 255
