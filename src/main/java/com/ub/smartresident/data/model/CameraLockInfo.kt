/*
 * Describes one lock by its number, name and permanent-open flag.
 */
package com.ub.smartresident.data.model

data class CameraLockInfo(
    val number: Int,
    val name: String,
    val isPermanentlyOpen: Boolean
)
