/*
 * Describes one estate part by its type, linked to a building through buildingId.
 */
package com.ub.smartresident.data.model

data class Part(
    val id: String,
    val name: String,
    val displayName: String,
    val estatePartType: EstatePartType,
    val buildingId: String
)
