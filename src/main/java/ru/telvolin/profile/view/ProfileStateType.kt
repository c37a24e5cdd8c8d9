package ru.telvolin.profile.view

/** Which state binder of WidgetStateRegistry draws the premium block. */
enum class ProfileStateType {
    DEFAULT, KION
}
