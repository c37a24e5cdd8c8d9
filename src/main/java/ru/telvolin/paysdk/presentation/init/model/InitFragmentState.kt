package ru.telvolin.paysdk.presentation.init.model

/**
 * Whether the start screen is loading, and what.
 */
class InitFragmentState(
    val inProgress: Boolean,
    val progressType: InitFragmentProgressType
)
