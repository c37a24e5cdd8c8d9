package ru.telvolin.sso.internal

import android.content.Context
import kotlinx.serialization.Serializable

/**
 * Device and application information that DeviceInfoCollector gathers; sent Base64-encoded JSON.
 */
@Serializable
data class DeviceInfo(
    val requestId: String,
    val platform: String,
    val manufacturer: String,
    val model: String,
    val deviceName: String,
    val deviceType: String,
    val timeZone: String,
    val language: String,
    val userAgent: String,
    val sdkVersion: String,
    val appName: String,
    val osVersion: String,
) {
    companion object {
        fun collectDeviceInfo(context: Context): DeviceInfo = DeviceInfoCollector.collectDeviceInfo(context)
    }
}
