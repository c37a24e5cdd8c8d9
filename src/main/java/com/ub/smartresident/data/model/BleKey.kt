/*
 * Immutable holder for one key record belonging to a flat.
 */
package com.ub.smartresident.data.model

/**
 * handsFree defaults to true when omitted.
 */
data class BleKey(
    val flatId: String,
    val keyId: String,
    val vendorType: String,
    val aesKey: String,
    val config: String,
    val enabled: Boolean,
    val handsFree: Boolean = true
)
