/*
 * Pairs an intercom id with the list of locks it controls.
 */
package com.ub.smartresident.data.model

data class CameraIntercomInfo(
    val id: String,
    val locks: List<CameraLockInfo>
)
