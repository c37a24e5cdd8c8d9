/*
 * Immutable value holder for one access point, tied to a panel and a flat.
 */
package com.ub.smartresident.data.model

/**
 * Camera id and preview URL may be null.
 */
data class AccessPointItem(
    val id: String,
    val panelId: String,
    val flatId: String,
    val category: String,
    val lockNumber: Int,
    val name: String,
    val isPermanentlyOpen: Boolean,
    val panelName: String,
    val addresses: List<String>,
    val cameraId: String?,
    val previewUrl: String?
)
