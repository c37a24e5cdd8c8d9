package ru.telvolin.sso.internal

/**
 * Device fields that the SsoResultListener contributors fill before an event is built.
 */
class DeviceInfoPayload {
    @JvmField var brand: String? = null
    @JvmField var model: String? = null
    @JvmField var deviceModel: String? = null
    @JvmField var osVersion: String? = null
    @JvmField var appVersion: String? = null
    @JvmField var buildNumber: String? = null
    @JvmField var vpnConnected: Boolean? = null
    @JvmField var networkType: String? = null
    @JvmField var trusted: Boolean? = null
    @JvmField var uuid: String? = null
    @JvmField var deviceId: String? = null
    @JvmField var installId: String? = null
}
