/*
 * Enumerates three states, Content, Loading and Refresh, with no attached data.
 */
package ru.telvolin.cashback_sdk.ui.model

internal enum class LastState {
    Content, Loading, Refresh
}
