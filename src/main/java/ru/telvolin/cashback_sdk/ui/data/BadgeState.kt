/*
 * Badge content as loading, failed, or loaded with a balance string and premium flag.
 */
package ru.telvolin.cashback_sdk.ui.data

/**
 * All possible Badge internal states.
 */
internal sealed class BadgeState {

    object Loading : BadgeState()

    object Error : BadgeState()

    class Data(
        val balance: String,
        val isPremium: Boolean,
    ) : BadgeState()
}
