package ru.telvolin.cashback_sdk.ui.data

/**
 * The entity is used to manage the appearance of the SDK.
 */
enum class CashbackSDKTheme {

    /**
     * Theme that always use dark palette of colors.
     */
    DARK,

    /**
     * Theme that always use light palette of colors.
     */
    LIGHT,
}
