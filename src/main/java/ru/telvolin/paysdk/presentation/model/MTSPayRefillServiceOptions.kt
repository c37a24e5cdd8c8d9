/*
 * Optional phone or bill identifiers for a refill; either may be null.
 */
package ru.telvolin.paysdk.presentation.model

import java.io.Serializable

data class MTSPayRefillServiceOptions(
    val phone: String? = null,
    val bill: String? = null
) : Serializable
