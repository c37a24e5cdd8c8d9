package ru.telvolin.paysdk.presentation.model

import java.io.Serializable

/**
 * Opens the SDK for a payment session created by the merchant.
 */
data class MTSPaySessionOptions(
    val sessionId: String
) : Serializable
