/*
 * Immutable pair of full and short address text.
 */
package com.ub.smartresident.data.model

/**
 * Two instances are equal only when both texts match.
 */
data class Address(val fullAddress: String, val shortAddress: String)
