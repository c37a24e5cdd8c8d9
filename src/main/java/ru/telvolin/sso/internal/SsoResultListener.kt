package ru.telvolin.sso.internal

/**
 * Fills its part of the device fields that go with each event.
 */
interface SsoResultListener {
    fun onResult(value: DeviceInfoPayload)
}
