package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

/**
 * A support screen: its name (the fragment tag and back-stack entry name) and the factory that
 * builds its fragment when the screen is shown.
 */
internal class NavigationTarget(
    val name: String,
    val factory: () -> Fragment
)
