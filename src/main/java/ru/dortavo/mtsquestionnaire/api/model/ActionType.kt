package ru.dortavo.mtsquestionnaire.api.model

/**
 * Each code repeats its constant's name, so renaming a constant leaves its code string unchanged.
 */
enum class ActionType(val code:String) {
    /**
     * Тип опроса - окно на плашке
     */
    PLATE("PLATE"),

    /**
     * Тип опроса - окно полноэкранное с возможностью закрытия
     */
    SWIPE_OFF("SWIPE_OFF")
}
