package com.ub.smartresident.data.repository.mapper

/* ---------- JSON-модель для хранения в ResidentFlatEntity ---------- */

internal data class PartData(
    val id: String,
    val name: String,
    val displayName: String,
    val estatePartType: String,
    val buildingId: String
)
