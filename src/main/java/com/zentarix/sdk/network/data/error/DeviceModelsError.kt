package com.zentarix.sdk.network.data.error

/**
 * The device model could not be recognized from its QR code or name.
 */
sealed class DeviceModelsError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage) {

    class UnrecognizedFormat(httpCode: Int, codeName: String, originMessage: String) :
        DeviceModelsError(httpCode, codeName, originMessage)

    class UnsupportedDevice(httpCode: Int, codeName: String, originMessage: String) :
        DeviceModelsError(httpCode, codeName, originMessage)
}
