package ru.telvolin.design

/**
 * Применение выбранной даты
 */
const val CALENDAR_APPLY_DATE = "apply_date"

/**
 * Закрыть без сохранения результата
 */
const val CALENDAR_CANCEL = "cancel"

/**
 * Переключение на следующий месяц
 */
const val CALENDAR_NEXT_MONTH = "next_month"

/**
 * Сброс выбора
 */
const val CALENDAR_RESET = "reset"

/**
 * Переключение на предыдущий месяц
 */
const val CALENDAR_PREV_MONTH = "prev_month"

/**
 * переключение в календаре к выбору года и месяца
 */
const val CALENDAR_SWITCH_TO_PICKER = "to_picker"

/**
 * переключение в календаре от выбора года и месяца к дням месяца
 */
const val CALENDAR_SWITCH_TO_DAYS = "to_days"

/**
 * Применение выбранного месяца
 */
const val CALENDAR_APPLY_MONTH = "apply_month"
