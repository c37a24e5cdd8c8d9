/*
 * Two-case enum, THIS_APP and ANOTHER_APP, naming which app a wrong signature concerns.
 */
package ru.telvolin.sso.data

enum class WrongSignReason {
    THIS_APP,
    ANOTHER_APP
}
