/*
 * Maps each app theme to its string value.
 */
package ru.telvolin.push.data.model

enum class AppTheme(val theme: String) {
    Light("light"),
    /**
     * Night uses the string "dark", not "night".
     */
    Night("dark"),
    System("system")
}
